package app.util;

import android.text.TextUtils;

public class StringUtil {
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isEqual(CharSequence a, CharSequence b) {
        return TextUtils.equals(a, b);
    }

    public static boolean containsText(String text, String part) {
        return text != null && part != null && text.contains(part);
    }
}
