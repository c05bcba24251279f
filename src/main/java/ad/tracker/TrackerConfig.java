package ad.tracker;

public class TrackerConfig {
    public static boolean debugEnabled;
    public static boolean mediationEnabled;
    public static boolean sdkEnabled;
    public static boolean loggingEnabled;
    public static boolean testMode;

    /** Delay of the first session report and upper bound of a reported session. */
    public static long getIntervalSeconds() {
        return 30;
    }

    /** Period of the running-time report. */
    public static long getMaxIntervalSeconds() {
        return 600;
    }

    /** Delay of the backup session report and upper bound of a reported backup session. */
    public static long getBackupIntervalSeconds() {
        return 60;
    }
}
