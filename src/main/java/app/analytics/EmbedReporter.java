/*
 * Thin wrappers over EmbedSDK. init2 sets an event blacklist and then initialises the SDK with its
 * Umeng and AppsFlyer integrations enabled. The report methods either call a dedicated SDK method
 * or build a small string map and send it as a custom event. The coin and reward helpers share the
 * keys source, value and item_type. setUserToken and reportBeInvited set event properties rather
 * than sending events.
 */
package app.analytics;

import android.content.Context;

import com.quateto.money.billionaire.App;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import we.studio.embed.EmbedSDK;

public class EmbedReporter {
    public static final void reportCustomEvent(
            Context context, String eventName, Map<String, String> params) {
        EmbedSDK.reportCustomEvent(context, eventName, params);

    }
    public static void reportCoinUsed(
            Context context, String source, String value,String itemType) {

        HashMap<String, String> p = new HashMap<>();
        p.put("source", source);
        p.put("value", value);
        p.put("item_type", itemType);
        reportCustomEvent(context,"w_coin_used",p);

    }

    public static final void init2() {

       // The blacklist is handed to EmbedSDK before init runs on the next lines.
       List<String> blackList = Arrays.asList(
                "w_ad_request",
                "w_ad_fill"
        );
        EmbedSDK.setBlacklist(blackList);
        EmbedSDK.getInstance().enableUmeng(true).enableAppsFlyer(true).init(App.getAppInstance().getApplicationContext());
    }

    public static final void reportLogin(
            Context context, String errorMsg, int status, String channel) {
        // Only status 1 counts as success; any other value, including 0, is reported as a failure
        // with errorMsg.
        if (status == 1) {
            EmbedSDK.reportLogInSuccess(context, channel);
        } else {
            EmbedSDK.reportLogInFailed(context, channel, errorMsg);
        }

    }

    public static final void reportRewardObtained(
            Context context, String source, String value) {

        HashMap<String, String> p = new HashMap<>();
        p.put("source", source);
        p.put("value", value);
        // item_type is still sent, as an empty string, so this map has the same keys as the coin
        // events.
        p.put("item_type", "");
      EmbedReporter.reportCustomEvent(context,"w_reward_abtained",p);
    }

    public static final void reportCoinAcquired(
            Context context, String source, String value,String itemType) {
        HashMap<String, String> p = new HashMap<>();
        p.put("source", source);
        p.put("value", value);
        p.put("item_type", itemType);
        EmbedReporter.reportCustomEvent(context,"w_coin_aquired",p);

    }

    /**
     * 被邀请，并填写邀请码
     */
    public static void reportBeInvited(final Context context) {
        EmbedSDK.setEventProperty(context, "be_invited", "yes");
    }

    /**
     * 设置上报唯一标识
     */
    public static void setUserToken(final Context context, final String userToken) {
        EmbedSDK.setEventProperty(context, "user_token", userToken);
    }

}
