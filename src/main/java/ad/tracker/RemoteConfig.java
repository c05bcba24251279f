package ad.tracker;

public class RemoteConfig {
    /** No remote switch list reaches this build, so no event is switched off. */
    public static boolean isFlagDisabled(String eventName) {
        return false;
    }
}
