// Stand-in for the Sensors Data analytics SDK (com.sensorsdata.analytics.android.sdk): events are written to the
// log (tag "SensorsData"); no data server is reached.
package com.sensorsdata.analytics.android.sdk;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

public class SensorsDataAPI {
    private static SensorsDataAPI instance;

    public static synchronized SensorsDataAPI sharedInstance(Context context) {
        if (instance == null) {
            instance = new SensorsDataAPI();
        }
        return instance;
    }

    public void track(String eventName, JSONObject properties) {
        Log.d("SensorsData", eventName + (properties == null ? "" : " " + properties));
    }
}
