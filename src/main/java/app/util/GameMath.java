package app.util;

import java.math.BigDecimal;
import java.text.DecimalFormat;

import app.util.rand.RandomUtils;

// Quiz experience and bonus amounts: a level needs 100 * level experience, a right answer gives 10 * level.
public class GameMath {
    public static float baseAmount(int level) {
        return 100f * level;
    }

    public static int levelCost(int level) {
        return 10 * level;
    }

    public static double add(float a, float b) {
        return new BigDecimal(Float.toString(a)).add(new BigDecimal(Float.toString(b))).doubleValue();
    }

    public static String formatAmount(float amount) {
        return new DecimalFormat("0.#").format(amount);
    }

    public static int randomBonusSmall() {
        return RandomUtils.randomInt(10, 30);
    }

    public static int randomBonusMedium() {
        return RandomUtils.randomInt(30, 60);
    }

    public static int randomBonusLarge() {
        return RandomUtils.randomInt(100, 200);
    }
}
