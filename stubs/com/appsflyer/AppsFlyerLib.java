// Stand-in for the AppsFlyer attribution SDK (com.appsflyer:af-android-sdk): keeps its settings and logs the
// events it is given; no attribution server is reached, so no conversion data is ever delivered.
package com.appsflyer;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import java.util.Map;

public class AppsFlyerLib {
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();
    public String devKey, outOfStore;
    public boolean collectOaid, collectAndroidId, collectImei, tracking;
    public AppsFlyerConversionListener listener;

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    public void setOutOfStore(String store) {
        outOfStore = store;
    }

    public void setCollectOaid(boolean b) {
        collectOaid = b;
    }

    public void setCollectAndroidID(boolean b) {
        collectAndroidId = b;
    }

    public void setCollectIMEI(boolean b) {
        collectImei = b;
    }

    public AppsFlyerLib init(String key, AppsFlyerConversionListener l, Context context) {
        devKey = key;
        listener = l;
        return this;
    }

    public void startTracking(Application application) {
        tracking = true;
    }

    public void trackEvent(Context context, String eventName, Map<String, Object> values) {
        Log.d("AppsFlyer", eventName + " " + values);
    }
}
