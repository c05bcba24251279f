/*
 * Reads an entire character stream into one string and closes it.
 */
package com.tornerel.ads.exchange.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

public class StreamUtil {

    /**
     * Lines are joined with a single '\n' between them, so "\r\n" endings become "\n" and the
     * final line ending is dropped. An empty stream gives an empty string, and any exception or
     * error is logged and yields null.
     */
    public static String readToString(InputStream inputStream, Charset charset) {
        InputStreamReader inputStreamReader = null;
        String result = null;
        try {
            inputStreamReader = new InputStreamReader(inputStream, charset);
            StringBuilder sb = new StringBuilder();
            String line;
            BufferedReader reader = new BufferedReader(inputStreamReader);
            line = reader.readLine();
            while (line != null) {
                sb.append(line);
                line = reader.readLine();
                if (line != null) {
                    sb.append('\n');
                }
            }
            result = sb.toString();
        } catch (Exception | Error ex) {
            Logger.logError("InputStreamUtil", ex.toString());
            ex.printStackTrace();
        } finally {
            // Closing the reader also closes the caller's input stream.
            if (inputStreamReader != null) {
                try {
                    inputStreamReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }
}
