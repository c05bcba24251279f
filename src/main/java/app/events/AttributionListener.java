/*
 * Takes install attribution data, reads its status and media source, lowercases each value and
 * sets it as a global analytics property. An entry event is tracked only when the value differs
 * from the one cached in preferences. So a repeat delivery with the same value updates the
 * property but sends no new event. The other callbacks do nothing.
 */
package app.events;

import android.text.TextUtils;

import app.analytics.AnalyticsManager;
import app.analytics.TalkingDataTracker;
import app.util.PrefsStore;

import com.quateto.money.billionaire.App;

import java.util.Locale;
import java.util.Map;

public class AttributionListener implements com.appsflyer.AppsFlyerConversionListener {
    public final App app;

    public AttributionListener(App app) {
        this.app = app;
    }

    @Override

    public void onInstallConversionDataLoaded(Map<String, String> afDataMap) {
        // A null map does nothing; a missing key or an empty value leaves that field unused and
        // skips its branch.
        if (afDataMap != null) {
            String afStatus = null;
            if (afDataMap.containsKey("af_status")) {
                afStatus = afDataMap.get("af_status");
            }
            String mediaSource = null;
            if (afDataMap.containsKey("media_source")) {
                mediaSource = afDataMap.get("media_source");
            }
            if (!TextUtils.isEmpty(afStatus)) {
                // Lowercasing uses the device locale, so Organic is stored and compared as
                // organic.
                afStatus = afStatus.toLowerCase(Locale.getDefault());
            }
            if (!TextUtils.isEmpty(afStatus)) {
                String afStatus_cache = PrefsStore.getString2("sp_af_status", null);
                // If the cache read gives null, equals is false, so the value counts as changed.
                if (!afStatus.equals(afStatus_cache)) {
                    PrefsStore.putString("sp_af_status", afStatus);
                    AnalyticsManager.getInstance().trackEventWithLabel("af_status", "af_attribution", afStatus);
                }
                // Set on every delivery, even when the value matches the cache.
                TalkingDataTracker.setGlobalProperty("afStatus", afStatus);
            }
            if (!TextUtils.isEmpty(mediaSource)) {
                mediaSource = mediaSource.toLowerCase(Locale.getDefault());
            }
            if (!TextUtils.isEmpty(mediaSource)) {
                String mediaSource_cache = PrefsStore.getString2("sp_media_source", null);
                if (!mediaSource.equals(mediaSource_cache)) {
                    PrefsStore.putString("sp_media_source", mediaSource);
                    AnalyticsManager.getInstance().trackEventWithLabel("af_media_source", "af_attribution", mediaSource);
                }
                TalkingDataTracker.setGlobalProperty("mediaSource", mediaSource);
            }
        }
    }

    @Override
    public void onInstallConversionFailure(String errorMessage) {
    }

    @Override
    public void onAppOpenAttribution(Map<String, String> attributionData) {
    }

    @Override
    public void onAttributionFailure(String errorMessage) {
    }
}
