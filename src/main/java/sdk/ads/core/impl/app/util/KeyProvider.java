package sdk.ads.core.impl.app.util;

import android.content.Context;

import com.tornerel.ads.core.api.TorneRelAds;

import java.math.BigInteger;
import java.security.MessageDigest;

public class KeyProvider {
    private static String hex = "";

    public static void init(Context context) {
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(String.valueOf(TorneRelAds.getDefault().getAppId()).getBytes("UTF-8"));
            hex = String.format("%032x", new BigInteger(1, md5));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String getKey(Context context) {
        return hex.substring(0, 16);
    }

    public static String getIv(Context context) {
        return hex.substring(16);
    }
}
