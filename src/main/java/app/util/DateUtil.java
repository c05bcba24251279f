package app.util;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {
    // One day pattern for every day mark that is written and read back.
    public static final String DATE_PATTERN = "yyyy-MM-dd";
    public static final String DAY_PATTERN = DATE_PATTERN;
    public static final String pattern = DATE_PATTERN;
    public static final String TIME_PATTERN = "HH.mm";
    public static final String HOUR_MINUTE_PATTERN = TIME_PATTERN;
    public static final String CURRENT_KEY = TIME_PATTERN;
    public static final String hourFormat = "HH";
    public static final DateFormat DATE_FORMAT = of(DATE_PATTERN);
    public static final DateFormat DEFAULT_FORMAT = DATE_FORMAT;
    public static final DateFormat REPORT_FORMAT = DATE_FORMAT;
    public static final DateFormat DATE_TIME_FORMAT = of("yyyy-MM-dd HH:mm:ss");
    public static final DateFormat DISPLAY_FORMAT = of("MM月dd日 HH:mm");

    private static DateFormat of(String p) {
        return new SimpleDateFormat(p.isEmpty() ? DATE_PATTERN : p, Locale.getDefault());
    }

    public static Date now() {
        return new Date();
    }

    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    public static long currentMillis() {
        return System.currentTimeMillis();
    }

    public static long getNowMillis() {
        return System.currentTimeMillis();
    }

    public static long getTimestamp() {
        return System.currentTimeMillis();
    }

    public static Date toDate(long millis) {
        return new Date(millis);
    }

    public static long toMillis(Date date) {
        return date.getTime();
    }

    public static Date shiftDate(Date date, long n, int unitMs) {
        return shiftDate(date.getTime(), n, unitMs);
    }

    public static Date shiftDate(long millis, long n, int unitMs) {
        return new Date(millis + n * unitMs);
    }

    public static String format(Date date, DateFormat f) {
        synchronized (f) {
            return f.format(date);
        }
    }

    public static String format(DateFormat f) {
        return format(now(), f);
    }

    public static String format(String p) {
        return format(now(), of(p));
    }

    public static String formatDate(Date date, String p) {
        return format(date, of(p));
    }

    public static String formatDate(String p) {
        return format(p);
    }

    public static String formatDate(DateFormat f) {
        return format(f);
    }

    public static String formatDate(Date date) {
        return format(date, DATE_TIME_FORMAT);
    }

    public static Date parseDate(String text) {
        return parseDate(text, DATE_TIME_FORMAT);
    }

    public static Date parseDate(String text, DateFormat f) {
        try {
            synchronized (f) {
                return f.parse(text);
            }
        } catch (Exception e) {
            return null;
        }
    }

    public static String formatNow(DateFormat f) {
        return format(f);
    }

    public static String getNowString(DateFormat f) {
        return format(f);
    }

    public static String getDateText(DateFormat f) {
        return format(f);
    }

    public static String formatToday(String p) {
        return format(p);
    }

    public static String getDateString(String p) {
        return format(p);
    }

    public static String currentDate() {
        return format(DATE_FORMAT);
    }

    public static String formatTime(long millis) {
        return format(new Date(millis), DATE_TIME_FORMAT);
    }

    public static String formatTime(long millis, DateFormat f) {
        return format(new Date(millis), f);
    }

    public static long string2Millis(String text, DateFormat f) {
        Date date = parseDate(text, f);
        return date == null ? 0L : date.getTime();
    }

    public static long parseTime(String text, String p, int unit) {
        Date date = parseDate(text, of(p));
        return date == null ? 0L : date.getTime() / unit;
    }

    public static String formatOffsetDate(long offsetUnits, long unitMs) {
        return formatDate(new Date(currentTimeMillis() + offsetUnits * unitMs));
    }
}
