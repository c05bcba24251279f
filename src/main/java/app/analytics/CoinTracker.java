/*
 * Reports each coin gain and each multiplied coin gain as analytics events built from one
 * parameter map. reportGetCoin adds install and activation dates to the map, then sends three
 * events in turn: a once-only event guarded by a PrefsStore flag, a once-per-process event guarded
 * by firstSessionCoin, and the general get_coin event. reportGetDoubleCoin follows the same
 * pattern with its own flag. Exceptions in both methods are caught and printed.
 */
package app.analytics;

import app.api.model.UserProfileStore;
import app.util.AppInfo;
import app.util.DateUtil;
import app.util.PrefsStore;
import app.util.StringUtil;

import java.util.HashMap;

// 金币统计相关的
public class CoinTracker {
    /**
     * True until the first reportGetCoin call in this process; because it is static and not
     * persisted, it starts true again when the class is next loaded.
     */
    public static boolean firstSessionCoin = true;

    public static void reportGetCoin(int coin, String coinDesc, String fromTask) {
        try {
            // 记录每次获得的金币
            HashMap<String, String> map = new HashMap<>();
            {
                map.put("coin", coin + "");
                map.put("desc", coinDesc);
                map.put("from_task", fromTask);

                String installAt = AppInfo.formatInstallTime(DateUtil.REPORT_FORMAT);

                // Missing dates are replaced by a placeholder label, so the install_at parameter
                // is always present.
                installAt = StringUtil.isEmpty(installAt) ? "未知" : installAt;
                map.put("install_at", installAt);

                // Taken from the stored profile's installed_at, falling back to the device install
                // time; see UserProfileStore.getInstalledDate.
                String activeAt = UserProfileStore.getInstalledDateText(DateUtil.REPORT_FORMAT);
                activeAt = StringUtil.isEmpty(activeAt) ? "未知" : activeAt;
                map.put("active_at", activeAt);
            }

            // Persistent flag, unlike firstSessionCoin: it survives restarts, so first_get_coin
            // fires only while this preference is unset.
            boolean hasFirstGetCoin = PrefsStore.getBoolean2("has_record_first_get_coin", false);
            if (!hasFirstGetCoin) { // 没记录过，记录
                PrefsStore.putBoolean("has_record_first_get_coin", true);
                AnalyticsManager.getInstance().trackEventWithParams("first_get_coin", map);
            }

            if (firstSessionCoin) {
                firstSessionCoin = false;
                AnalyticsManager.getInstance().trackEventWithParams("first_get_coin_by_session", map);
            }

            // 凡是增加金币的方式全部记录下来
            AnalyticsManager.getInstance().trackEventWithParams("get_coin", map);



        } catch (Exception e) {
            e.printStackTrace();
        }



    }


    public static void reportGetDoubleCoin(int coin, int multiple,  String coinDesc, String fromTask) {
        try {
            HashMap<String, String> map = new HashMap<>();
            {
                map.put("coin", coin + "");
                // This method uses the key task where reportGetCoin uses from_task.
                map.put("task", fromTask);

                map.put("desc", coinDesc);

                map.put("multiple", multiple + "");



            }

            // The general event is sent before the first-time check, the reverse of the order in
            // reportGetCoin.
            AnalyticsManager.getInstance().trackEventWithParams("get_coin_double", map);


            boolean hasFirstGetDoubleCoin = PrefsStore.getBoolean2("has_record_first_get_double_coin", false);
            if (!hasFirstGetDoubleCoin) { // 没记录过，记录
                PrefsStore.putBoolean("has_record_first_get_double_coin", true);
                AnalyticsManager.getInstance().trackEventWithParams("first_get_coin_double", map);
            }



        } catch (Exception e) {
            e.printStackTrace();
        }




    }
}
