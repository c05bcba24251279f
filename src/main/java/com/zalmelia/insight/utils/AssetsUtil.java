/*
 * Reads an app asset fully into a string, and closes streams so that a failure in close never
 * escapes.
 */
package com.zalmelia.insight.utils;

import android.content.Context;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;

public class AssetsUtil {

    /**
     * Both exceptions and errors from close are swallowed, so cleanup cannot replace the caller's
     * result. A null resource is a no-op.
     */
    public static void closeQuietly(Closeable resource) {
        if (resource == null) {
            return;
        }
        try {
            resource.close();
        } catch (Exception | Error e) {
        }
    }

    public static String readString(Context context, String path) {
        BufferedInputStream inputStream = null;
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try {
            try {
                inputStream = new BufferedInputStream(context.getAssets().open(path));
                byte[] buffer = new byte[4096];
                // Reads in 4096-byte chunks until read returns 0 or -1. The collected bytes are
                // then decoded with the platform default charset.
                while (true) {
                    int read = inputStream.read(buffer);
                    if (read > 0) {
                        byteArrayOutputStream.write(buffer, 0, read);
                    } else {
                        String result = byteArrayOutputStream.toString();
                        closeQuietly(inputStream);
                        return result;
                    }
                }
            } catch (Exception | Error e) {
                // A missing asset or a read failure is logged, and the bytes read so far are
                // returned, so a file that fails to open yields an empty string rather than null.
                Log.e("", "IOException :" + e.getMessage());
                closeQuietly(inputStream);
                return byteArrayOutputStream.toString();
            }
        } catch (Throwable t) {
            // Only throwables that are neither Exception nor Error reach here; the stream is
            // closed and the throwable rethrown.
            closeQuietly(inputStream);
            throw t;
        }
    }
}
