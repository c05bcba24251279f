/*
 * Encrypts a string with AES in CBC mode and returns single-line Base64, or logs the error and
 * returns null on any failure. The input is zero-filled to a whole number of cipher blocks by
 * hand, because the cipher adds no padding of its own.
 */
package com.zalmelia.insight.utils;

import android.util.Base64;

import com.tornerel.ads.core.api.utils.LogUtil;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AESUtil {
    public static String encrypt(String content, String key, String iv) {
        try {
            Cipher instance = Cipher.getInstance("AES/CBC/NoPadding");
            int blockSize = instance.getBlockSize();
            byte[] bytes = content.getBytes();
            int length = bytes.length;
            int remainder = length % blockSize;
            // zero-pad up to a full block, since the cipher uses no padding
            if (remainder != 0) {
                // For AES the block size is 16. A 20-byte input leaves remainder 4 and grows to 32
                // bytes, and the extra 12 bytes stay zero from the new array.
                length += blockSize - remainder;
            }
            byte[] padded = new byte[length];
            System.arraycopy(bytes, 0, padded, 0, bytes.length);
            // Mode 1 is encrypt mode. The key must be 16, 24 or 32 bytes and the IV 16 bytes, or
            // init throws and the catch returns null.
            instance.init(1, new SecretKeySpec(key.getBytes("UTF-8"), "AES"), new IvParameterSpec(iv.getBytes()));
            // Flag 2 is Base64.NO_WRAP, so the output has no embedded line breaks.
            return Base64.encodeToString(instance.doFinal(padded), 2).trim();
        } catch (Exception e) {
            LogUtil.e(null, "encrypt error : " + e);
            return null;
        }
    }
}
