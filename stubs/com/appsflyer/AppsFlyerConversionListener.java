// Stand-in for the AppsFlyer SDK's conversion listener (com.appsflyer:af-android-sdk).
package com.appsflyer;

import java.util.Map;

public interface AppsFlyerConversionListener {
    void onInstallConversionDataLoaded(Map<String, String> data);

    void onInstallConversionFailure(String error);

    void onAppOpenAttribution(Map<String, String> data);

    void onAttributionFailure(String error);
}
