package app.util;

import android.util.Base64;

import java.math.BigInteger;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CryptoUtil {
    public static String decrypt(String text, String key) throws Exception {
        String md5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(key.getBytes("UTF-8"))));
        Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(md5.substring(0, 16).getBytes("UTF-8"), "AES"),
                new IvParameterSpec(md5.substring(16).getBytes("UTF-8")));
        return new String(cipher.doFinal(Base64.decode(text, Base64.NO_WRAP)), "UTF-8").trim();
    }
}
