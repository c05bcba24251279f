/*
 * Reports how long the app was used in a session. The given milliseconds become whole seconds, and
 * each call fires one bucketed event plus one event carrying the exact seconds. A PrefsStore flag
 * limits the first_use_app events to the call made while that preference is unset. When
 * inviteStartTime holds a positive timestamp, the same session length is also reported under
 * invite-code events, together with the time elapsed since that timestamp. The field is then reset
 * to -1, so those invite events go out once per timestamp set.
 */
package app.analytics;

import app.util.PrefsStore;

import java.util.HashMap;

public class AppUsageTracker {

    /**
     * Epoch milliseconds at which an invite code was entered, or -1 while none is pending; only
     * values above zero trigger the invite reports.
     */
    public static long inviteStartTime = -1L;

    public static void reportUseApp (long ms) {
        // Integer division truncates, so 3999 ms becomes 3 s and lands in the 0_3 bucket.
        long time = ms / 1000;



        boolean hasRecordFirstUseApp = PrefsStore.getBoolean2("has_record_first_use_time", false);

        if (!hasRecordFirstUseApp) { // 首次使用，记录
            // The flag is written before any event is sent, so an exception while sending still
            // leaves first use marked as recorded.
            PrefsStore.putBoolean("has_record_first_use_time", true);
            // Bucket upper bounds are inclusive seconds: 10 s gives 3_10, 11 s gives 10_30, and
            // anything above 1800 s gives 1800_.
            if (time <= 3) {
                AnalyticsManager.getInstance().trackEvent("first_use_app_0_3");
            } else if (time <= 10) {
                AnalyticsManager.getInstance().trackEvent("first_use_app_3_10");
            } else if (time <= 30) {
                AnalyticsManager.getInstance().trackEvent("first_use_app_10_30");
            }
            else if (time <= 60) {
                AnalyticsManager.getInstance().trackEvent("first_use_app_30_60");
            }
            else if (time <= 180) {
                AnalyticsManager.getInstance().trackEvent("first_use_app_60_180");
            }
            else if (time <= 600) {
                AnalyticsManager.getInstance().trackEvent("first_use_app_180_600");
            }
            else if (time <= 1800) {
                AnalyticsManager.getInstance().trackEvent("first_use_app_600_1800");
            }else {
                AnalyticsManager.getInstance().trackEvent("first_use_app_1800_");
            }
            HashMap<String, String> map = new HashMap<>();
            map.put("time", time + "");

            AnalyticsManager.getInstance().trackEventWithParams("first_use_app_time", map);

        }

        // Runs on every call, including the first, so the first session is counted in both the
        // first_use and use_app event families.
        if (time <= 3) {
            AnalyticsManager.getInstance().trackEvent("use_app_0_3");
        } else if (time <= 10) {
            AnalyticsManager.getInstance().trackEvent("use_app_3_10");
        } else if (time <= 30) {
            AnalyticsManager.getInstance().trackEvent("use_app_10_30");
        }
        else if (time <= 60) {
            AnalyticsManager.getInstance().trackEvent("use_app_30_60");
        }
        else if (time <= 180) {
            AnalyticsManager.getInstance().trackEvent("use_app_60_180");
        }
        else if (time <= 600) {
            AnalyticsManager.getInstance().trackEvent("use_app_180_600");
        }
        else if (time <= 1800) {
            AnalyticsManager.getInstance().trackEvent("use_app_600_1800");
        }else {
            AnalyticsManager.getInstance().trackEvent("use_app_1800_");
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("time", time + "");

        AnalyticsManager.getInstance().trackEventWithParams("use_app_time", map); // 使用多长时间记录一波

        // 看是否输入过邀请码，是的话
        if (inviteStartTime > 0) {
            if (time <= 3) {
                AnalyticsManager.getInstance().trackEvent("input_invite_code_use_app_0_3");
            } else if (time <= 10) {
                AnalyticsManager.getInstance().trackEvent("input_invite_code_use_app_3_10");
            } else if (time <= 30) {
                AnalyticsManager.getInstance().trackEvent("input_invite_code_use_app_10_30");
            }
            else if (time <= 60) {
                AnalyticsManager.getInstance().trackEvent("input_invite_code_use_app_30_60");
            }
            else if (time <= 180) {
                AnalyticsManager.getInstance().trackEvent("input_invite_code_use_app_60_180");
            }
            else if (time <= 600) {
                AnalyticsManager.getInstance().trackEvent("input_invite_code_use_app_180_600");
            }
            else if (time <= 1800) {
                AnalyticsManager.getInstance().trackEvent("input_invite_code_use_app_600_1800");
            }else {
                AnalyticsManager.getInstance().trackEvent("input_invite_code_use_app_1800_");
            }
            HashMap<String, String> m2 = new HashMap<>();
            m2.put("time", time + "");

            AnalyticsManager.getInstance().trackEventWithParams("input_invite_code_use_app_time", m2);

            // Measures wall-clock time since the invite timestamp, independent of the ms argument.
            long useTime = System.currentTimeMillis() - inviteStartTime;
            // Cleared before the stay events are sent, so a later call does not report the same
            // invite again.
            inviteStartTime = -1;

            long time2 = useTime / 1000;

            if (time2 <= 3) {
                AnalyticsManager.getInstance().trackEvent("input_invite_code_stay_app_0_3");
            } else if (time2 <= 10) {
                AnalyticsManager.getInstance().trackEvent("input_invite_code_stay_app_3_10");
            } else if (time2 <= 30) {
                AnalyticsManager.getInstance().trackEvent("input_invite_code_stay_app_10_30");
            }
            else if (time2 <= 60) {
                AnalyticsManager.getInstance().trackEvent("input_invite_code_stay_app_30_60");
            }
            else if (time2 <= 180) {
                AnalyticsManager.getInstance().trackEvent("input_invite_code_stay_app_60_180");
            }
            else if (time2 <= 600) {
                AnalyticsManager.getInstance().trackEvent("input_invite_code_stay_app_180_600");
            }
            else if (time2 <= 1800) {
                AnalyticsManager.getInstance().trackEvent("input_invite_code_stay_app_600_1800");
            }else {
                AnalyticsManager.getInstance().trackEvent("input_invite_code_stay_app_1800_");
            }
            HashMap<String, String> m3 = new HashMap<>();
            m3.put("time", time2 + "");

            AnalyticsManager.getInstance().trackEventWithParams("input_invite_code_stay_app_time", m3);



        }


    }

}
