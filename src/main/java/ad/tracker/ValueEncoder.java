package ad.tracker;

/** Cuts long values the way the reporter does for its other fields (at 99 chars). */
public class ValueEncoder {
    public static String encodeFirst(String value) {
        return value.length() > 100 ? value.substring(0, 99) : value;
    }

    public static String encodeSecond(String value) {
        return encodeFirst(value);
    }
}
