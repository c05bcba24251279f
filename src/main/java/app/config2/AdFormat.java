/*
 * Enumerates ad formats, each with a numeric id used in config JSON and a display label; fromId
 * turns a parsed id back into a constant, and both AdUnitConfig and LineItem use it for their
 * ad_type fields.
 */
package app.config2;

public enum AdFormat {
    Unknown(0, "unknown"),
    Banner(1, "Banner"),
    Interstitial(2, "Interstitial"),
    Native(3, "Native"),
    RewardedVideo(4, "RewardedVideo"),
    MixView(5, "MixView"),
    MixFullScreen(6, "MixFullScreen"),
    Splash(7, "Splash"),
    FeedList(8, "FeedList");

    public final int id;
    public final String label;

    AdFormat(int id, String label) {
        this.id = id;
        this.label = label;
    }

    /**
     * Maps ids 1 to 8 to their constants; 0, a negative or any unlisted id yields Unknown, so a
     * missing ad_type (optInt gives 0) never fails.
     */
    public static AdFormat fromId(int id) {
        switch (id) {
            case 1:
                return Banner;
            case 2:
                return Interstitial;
            case 3:
                return Native;
            case 4:
                return RewardedVideo;
            case 5:
                return MixView;
            case 6:
                return MixFullScreen;
            case 7:
                return Splash;
            case 8:
                return FeedList;
            default:
                return AdFormat.Unknown;
        }
    }

    public String getLabel() {
        return label;
    }

    public int getId() {
        return id;
    }
}
