/*
 * Wraps TCAgent for initialisation, global key-value properties, and events with or without a
 * parameter map.
 */
package app.analytics;

import android.content.Context;

import com.tendcloud.tenddata.TCAgent;

import java.util.Map;

public class TalkingDataTracker {


    /**
     * TalkingData sdk init
     *
     */
    public static void initTalkingData(Context context) {
        TCAgent.init(context);

    }

    /**
     * 设置全局事件属性
     */
    public static void setGlobalProperty(String keyName, String value) {
        TCAgent.setGlobalKV(keyName, value);
    }

    /**
     * 带参数的事件
     */
    public static void trackTalkingDataEvent(Context context, String eventName, Map<String, String> eventParams) {
        // The label argument is passed as an empty string, so only the event name and the
        // parameter map set events apart.
        TCAgent.onEvent(context, eventName, "", eventParams);
    }

    /**
     * 不带参数的事件
     */
    public static void trackTalkingDataSimple(Context context, String eventName) {
        TCAgent.onEvent(context, eventName);
    }

}
