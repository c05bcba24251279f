/*
 * Static helpers for random picks, a percent chance and a string hash. Every random method makes a
 * new Random per call, and the pick methods reject empty input with IllegalArgumentException.
 */
package app.util.rand;

import android.text.TextUtils;

import java.util.List;
import java.util.Random;
import java.util.zip.CRC32;

public class RandomUtils {
    public static final int randomInt(int start, int end) {
        if (end < start) {
            throw new IllegalArgumentException("start must less than end");
        }
        if (start == end) {
            return start;
        }
        // Both bounds are inclusive, for example randomInt(3, 5) is nextInt(3) + 3, one of 3, 4 or
        // 5; a range too wide for int overflows, as (MIN_VALUE, MAX_VALUE) gives a bound of 0, and
        // nextInt throws.
        return new Random().nextInt(end - start + 1) + start;
    }

    public static final <T> T randomFromArray(T... arrays) {
        if (arrays == null || arrays.length <= 0) {
            throw new IllegalArgumentException("params error: arrays is empty");
        }
        // A single element is returned directly without drawing a random number.
        if (arrays.length == 1) {
            return arrays[0];
        }
        return arrays[new Random().nextInt(arrays.length)];
    }

    public static final <T> T randomFromList(List<T> lists) {
        if (lists == null || lists.size() <= 0) {
            throw new IllegalArgumentException("params error: arrays is empty");
        }
        if (lists.size() == 1) {
            return lists.get(0);
        }
        return lists.get(new Random().nextInt(lists.size()));
    }

    /**
     * 按百分比几率返回 true
     */
    public static final boolean chance(int percent) {
        if (percent >= 100) {
            return true;
        }
        if (percent <= 0) {
            return false;
        }
        // nextInt(100) + 1 gives 1 to 100, so a percent of 30 returns true for 30 of the 100
        // values.
        return new Random().nextInt(100) + 1 <= percent;
    }

    /**
     * 字符串的 crc32 值取绝对值后作为 hash
     */
    public static int crc32Hash(String val) {
        // Null and empty strings both hash to 0.
        if (TextUtils.isEmpty(val)) {
            return 0;
        }
        // getBytes uses the platform default charset, so non-ASCII strings may hash differently on
        // another charset.
        byte[] bytes = val.getBytes();
        CRC32 crc32 = new CRC32();
        crc32.update(bytes);
        long crc = crc32.getValue();
        // The CRC is an unsigned 32-bit value held in a long; intValue keeps its low 32 bits, so
        // 4294967295 becomes -1 and then 1, and a CRC of 2147483648 stays negative because its abs
        // overflows.
        return Math.abs(new Long(crc).intValue());
    }
}
