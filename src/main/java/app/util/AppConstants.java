package app.util;

public class AppConstants {
    // Energy maximum: set from the remote "default_tili" at splash, read wherever the maximum is shown or capped.
    public static int defaultTili = 10;
    // Daily coin-quiz count: set from the remote "coin_dati_day_num" in DatiFragment.
    public static int dailyCoinNum = 10;
}
