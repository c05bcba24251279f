/*
 * Reads a stream in a given charset into one string without line breaks, and rewrites one
 * substring in text.
 */
package com.zalmelia.insight.utils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

public class InputStreamUtil {
    public static final String TAG = "InputStreamUtil";

    /**
     * Returns null on a read failure. The finally block closes the InputStreamReader, which also
     * closes the caller's stream, so that stream cannot be reused afterwards.
     */
    public static String readString(InputStream inputStream, Charset charset) {
        StringBuilder responseStringBuilder = null;
        InputStreamReader isrNet = null;
        BufferedReader brNet = null;
        try {
            isrNet = new InputStreamReader(inputStream, charset);
            responseStringBuilder = new StringBuilder();
            brNet = new BufferedReader(isrNet);
            String line = null;
            while ((line = brNet.readLine()) != null) {
                responseStringBuilder.append(line);
            }
            return responseStringBuilder.toString();
        } catch (Exception | Error e) {
            e.printStackTrace();
            return null;
        } finally {
            if (isrNet != null) {
                try {
                    isrNet.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Replaces every literal "cat", including inside longer words, so "concat" becomes
     * "concat_remove". Applying it twice turns "cat_remove" into "cat_remove_remove", and a null
     * origin throws.
     */
    public static String removeCat(String origin) {
        String result = origin.replace("cat", "cat_remove");
        return result;
    }
}
