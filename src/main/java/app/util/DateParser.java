package app.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateParser {
    private static final String[] PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd'T'HH:mm:ssXXX", "yyyy-MM-dd'T'HH:mm:ss.SSSXXX", "yyyy-MM-dd'T'HH:mm:ss"};

    public static Date parse(String text) {
        for (String p : PATTERNS) {
            try {
                return new SimpleDateFormat(p, Locale.US).parse(text);
            } catch (Exception ignored) {
            }
        }
        return null;
    }
}
