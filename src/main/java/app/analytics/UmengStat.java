package app.analytics;

import android.app.Activity;
import android.content.Context;

import com.quateto.money.billionaire.App;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.Map;

// 友盟统计
public class UmengStat {
    public static void init(Context context) {
        UMConfigure.init(context, "", App.getChannel(), UMConfigure.DEVICE_TYPE_PHONE, "");
    }

    public static void onResume(Activity activity) {
        MobclickAgent.onResume(activity);
    }

    public static void onPause(Activity activity) {
        MobclickAgent.onPause(activity);
    }

    public static void onEvent(Context context, String eventName) {
        MobclickAgent.onEvent(context, eventName);
    }

    public static void onEventLabel(Context context, String eventName, String label) {
        MobclickAgent.onEvent(context, eventName, label);
    }

    public static void onEventMap(Context context, String eventName, Map<String, String> map) {
        MobclickAgent.onEvent(context, eventName, map);
    }

    public static void onEventValue(Context context, String eventName, Map<String, String> map, int value) {
        MobclickAgent.onEventValue(context, eventName, map, value);
    }
}
