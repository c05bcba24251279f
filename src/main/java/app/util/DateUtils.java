package app.util;

import java.util.Calendar;
import java.util.Date;

public class DateUtils {
    private static Date today = DateUtil.now();

    public static void refresh() {
        today = DateUtil.now();
    }

    public static Date now() {
        return DateUtil.now();
    }

    public static Date getCurrentDate() {
        return DateUtil.now();
    }

    public static Date getToday() {
        return today;
    }

    public static String getNow() {
        return DateUtil.formatDate(now());
    }

    public static String formatNow(String pattern) {
        return DateUtil.format(pattern);
    }

    public static double getProgress(String pattern) {
        return Double.parseDouble(formatNow(pattern));
    }

    public static boolean isSameDay(Date a, Date b) {
        Calendar ca = Calendar.getInstance();
        ca.setTime(a);
        Calendar cb = Calendar.getInstance();
        cb.setTime(b);
        return ca.get(Calendar.YEAR) == cb.get(Calendar.YEAR) && ca.get(Calendar.DAY_OF_YEAR) == cb.get(Calendar.DAY_OF_YEAR);
    }

    public static boolean isNotExpired(Date now, Date end) {
        return now.before(end);
    }
}
