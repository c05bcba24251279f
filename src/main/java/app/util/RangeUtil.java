package app.util;

import app.util.rand.RandomUtils;

public class RangeUtil {
    public static int randomInRange(int start, int end) {
        return RandomUtils.randomInt(start, end);
    }

    // True with the given percent (e.g. the wheel's coin_rate).
    public static boolean isValidRange(int percent) {
        return RandomUtils.chance(percent);
    }
}
