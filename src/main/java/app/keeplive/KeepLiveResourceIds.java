package app.keeplive;

public final class KeepLiveResourceIds {

    // Generated resource id.
    public static final int novioce = 2131689477;
}
