package app.util;

import java.util.Calendar;
import java.util.Locale;

public class CountdownFormatter {
    public static String format(long millis) {
        long s = millis / 1000;
        return String.format(Locale.getDefault(), "%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60);
    }

    public static String formatCountdown(long millis) {
        return format(millis);
    }

    // Start of the current punch window: today's 00:00.
    public static Long getCurrentWindow() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }
}
