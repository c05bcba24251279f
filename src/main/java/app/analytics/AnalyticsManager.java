/*
 * Fans analytics calls out to several tracker classes through one lazily created shared instance.
 * initSdks starts UmengStat, TalkingDataTracker and SensorsTracker with the application context
 * from App. The track methods then forward the same event name and parameters to a chosen subset
 * of trackers: four trackers for trackEventWithParams and trackEvent, fewer for the others, and
 * UmengStat alone for the two Umeng methods. Most track methods catch and print exceptions, so one
 * failing tracker skips the remaining forwards in that call but does not reach the caller.
 */
package app.analytics;

import android.app.Activity;
import android.content.Context;

import com.quateto.money.billionaire.App;

import java.util.Map;

public class AnalyticsManager {
    public static AnalyticsManager instance;

    /**
     * 页面统计
     */
    public void onPagePause(Activity activity) {
        UmengStat.onPause(activity);
    }

    /**
     * 页面统计
     */
    public void onPageResume(Activity activity) {
        UmengStat.onResume(activity);
    }

    /**
     * Checks without a lock first and enters the synchronized createInstance only while no
     * instance exists; createInstance checks again under its lock before constructing.
     */
    public static AnalyticsManager getInstance() {
        if (instance == null) {
            createInstance();
        }

        return instance;
    }

    public static synchronized void createInstance() {
        if (instance == null) {
            instance = new AnalyticsManager();
        }

    }

    /**
     * Initialises three of the trackers used by the track methods; AppsFlyerTracker is not set up
     * here.
     */
    public void initSdks() {
        UmengStat.init(App.getAppInstance().getApplicationContext());

        TalkingDataTracker.initTalkingData(App.getAppInstance().getApplicationContext());

        // 初始化神策
        SensorsTracker.init(App.getAppInstance().getApplicationContext());

    }

    /**
     * 只上报到友盟
     */
    public void trackUmengEvent(String eventName, Map<String, String> map) {

        try {
            UmengStat.onEventMap(App.getAppInstance().getApplicationContext(), eventName, map);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 上报带参数的事件
     *
     * @param eventName 事件名
     * @param map       事件参数
     */
    public void trackEventWithParams(String eventName, Map<String, String> map) {
        // Forwarding order is fixed: UmengStat, AppsFlyerTracker, TalkingDataTracker, then
        // SensorsTracker. An exception from one skips every tracker after it.
        try {
            UmengStat.onEventMap(App.getAppInstance().getApplicationContext(), eventName, map);
            AppsFlyerTracker.trackEventWithParams(App.getAppInstance().getApplicationContext(), eventName, map);

            //  TalkingData 支持自定义事件参数
            TalkingDataTracker.trackTalkingDataEvent(App.getAppInstance().getApplicationContext(), eventName, map);
            //神策 支持自定义事件参数
            SensorsTracker.trackEventWithParams(App.getAppInstance().getApplicationContext(), eventName, map);

        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    /**
     * iid goes to UmengStat as the label and to AppsFlyerTracker as the entry_point value. There
     * is no try/catch here, so failures reach the caller.
     */
    public void trackEventWithLabel(String eventName, String extra, String iid) {
        UmengStat.onEventLabel(App.getAppInstance().getApplicationContext(), eventName, iid);
        AppsFlyerTracker.trackEventWithEntryPoint(App.getAppInstance().getApplicationContext(), eventName, iid);

    }

    public void trackEvent(String eventName) {
        try {
            UmengStat.onEvent(App.getAppInstance().getApplicationContext(), eventName);
            AppsFlyerTracker.trackEvent2(App.getAppInstance().getApplicationContext(), eventName);
            TalkingDataTracker.trackTalkingDataSimple(App.getAppInstance().getApplicationContext(), eventName);
            SensorsTracker.trackEvent(App.getAppInstance().getApplicationContext(), eventName);


        } catch (Exception e) {

            e.printStackTrace();
        }

    }

    /**
     * Static, unlike the other track methods, so the caller supplies the context; the int is
     * passed through as the event value.
     */
    public static void trackUmengEventWithType(Context context, String eventName, Map<String, String> map, int i) {
        UmengStat.onEventValue(context, eventName, map, i);
    }

    public void trackAppsFlyerEvent(String eventName) {
        try {
            AppsFlyerTracker.trackEvent2(App.getAppInstance().getApplicationContext(), eventName);
        } catch (Exception e) {

            e.printStackTrace();
        }
    }


}
