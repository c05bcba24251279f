/*
 * Converts strings to and from Base64, using UTF-8 for the text bytes. If UTF-8 is reported
 * unsupported, the result is the literal "err".
 */
package com.zalmelia.insight.utils;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

public class Base64Util {

    public static String decode(String str) {
        // Base64.DEFAULT tolerates line breaks in the input. Malformed Base64 makes Android's
        // decode throw IllegalArgumentException, which is not caught here and reaches the caller.
        byte[] re_byte = Base64.decode(str, Base64.DEFAULT);
        String re = "err";
        try {
            re = new String(re_byte, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return re;
    }

    public static String encode(String str) {
        String re = "err";
        try {
            byte[] str_byte = str.getBytes("UTF-8");
            // DEFAULT wraps the output every 76 characters and ends it with a newline; pass a flag
            // such as NO_WRAP to the two-argument overload to avoid this.
            re = Base64.encodeToString(str_byte, Base64.DEFAULT);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return re;
    }

    /**
     * Same as decode(String), with the caller choosing the Base64 flags.
     */
    public static String decode(String str, int flags) {
        byte[] re_byte = Base64.decode(str, flags);
        String re = "err";
        try {
            re = new String(re_byte, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return re;
    }

    public static String encode(String str, int flags) {
        String re = "err";
        try {
            byte[] str_byte = str.getBytes("UTF-8");
            re = Base64.encodeToString(str_byte, flags);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return re;
    }
}
