package ad.tracker;

import android.content.Context;

public interface AnalyticsApi {
    void sendStartEvent(Context context);

    void forwardPairToSdk(Context context, String key, String value);

    void reportDeviceToken(Context context);

    void forwardToSdkWithContext(Context context, String value);

    void forwardSingleToSdk(Context context, String key);

    void sendPairEvent(Context context, String key, String value);

    void sendStatusEvent(Context context, String value);

    void sendValueEvent(Context context, String value);

    void sendDetailedEvent(Context context, String name, String category, String subCategory, String value, String roundedPrice, String currency);

    void sendMessageEvent(Context context, String value);

    void sendExtendedEvent(Context context, String name, String category, String subCategory, String value, String roundedPrice, String currency);

    void sendPingEvent(Context context);

    void refreshSdkVersion(Context context);

    void sendFlushEvent(Context context);

    void sendTaggedEvent(Context context, String value);

    void sendCompleteEvent(Context context, String name, String category, String subCategory, String value, String roundedPrice, String currency);

    void sendKeyedEvent(Context context, String value);

    void sendAdvancedEvent(Context context, String name, String category, String subCategory, String value, String roundedPrice, String currency);

    void sendRichEvent(Context context, String name, String category, String subCategory, String value, String roundedPrice, String currency);

    void sendNamedPairEvent(Context context, String key, String value);

    void sendTripleEvent(Context context, String key, String value, String objective);

    void sendKeyedPairEvent(Context context, String key, String value);

    void sendFieldsEvent(Context context, String name, String key, String value, String currency, String roundedPrice, String objective);

    void sendTrackedEvent(Context context, String key, String value, String objective);

    void sendSecondaryEvent(Context context, String name, String category, String subCategory, String value, String roundedPrice, String currency);
}
