/*
 * Records the time between ad shows and reports each gap as a coarse bucket through
 * AnalyticsManager. Timestamps live in static fields that every caller shares. lastShowTime serves
 * reportAdShowInterval, while lastAnyShowTime and the per-title sameAdLastTimes map serve
 * reportShowInterval, so the two report methods keep separate clocks. The first call to either
 * method only stores a timestamp, and events are sent from the second call on. toIntervalBucket
 * turns every gap into a label.
 */
package app.analytics;

import app.util.StringUtil;

import java.util.HashMap;

// 广告显示相关的
public class AdShowTracker {

    /**
     * Last show time for each non-empty title, in epoch milliseconds; each new show overwrites its
     * entry and entries are never removed.
     */
    public static HashMap<String, Long> sameAdLastTimes = new HashMap<>();
    /**
     * Zero means no show recorded yet, so the first reportShowInterval call sends no overall gap
     * event.
     */
    public static long lastAnyShowTime = 0;


    /**
     * 记录两次广告展示数据间隔
     */
    public static void reportAdShowInterval() {

        // Any exception thrown inside is caught and ignored, so the caller never sees it.
        try {

            long current = System.currentTimeMillis();
            if (lastShowTime != 0) {

                long t = current - lastShowTime;
                String interval = toIntervalBucket(t);
                HashMap<String, String> map = new HashMap<>();
                map.put("interval", interval);
                AnalyticsManager.getInstance().trackEventWithParams("ad_show_interval_v2", map); //广告展示间隔
            }

            lastShowTime = current;
        } catch (Exception e) {


        }

    }


    public static void reportShowInterval(String title) {
        try {

            long current = System.currentTimeMillis();

            // An empty title never gets a per-title gap, because it is neither looked up here nor
            // stored below.
            boolean containSameAdLastShowTime = !StringUtil.isEmpty(title) && sameAdLastTimes.containsKey(title);

            if (containSameAdLastShowTime) {// 是否已经统计过
                long last = sameAdLastTimes.get(title);
                {
                    long t = current - last;
                    String interval = toIntervalBucket(t);
                    HashMap<String, String> map = new HashMap<>();
                    map.put("title", title);
                    map.put("interval", interval);
                    AnalyticsManager.getInstance().trackEventWithParams("fl_show_interval_for_same_ad_v2", map); // 两次相同的广告展示间隔
                }


            }

            if (!StringUtil.isEmpty(title)) {
                sameAdLastTimes.put(title, current);
            }

            // 不管展示什么，两次广告展示的间隔
            if (lastAnyShowTime != 0L) {
                long t = current - lastAnyShowTime;
                String interval = toIntervalBucket(t);
                HashMap<String, String> map = new HashMap<>();
                // Empty titles are reported under a fixed placeholder label instead.
                String title2 = StringUtil.isEmpty(title) ? "未知" : title;

                map.put("title", title2);
                map.put("interval", interval);
                AnalyticsManager.getInstance().trackEventWithParams("fl_show_interval_v2", map); // 全屏广告展示间隔

            }


            lastAnyShowTime = current;
        } catch (Exception e) {

        }

    }

    // 把毫秒间隔归入按秒划分的区间
    public static String toIntervalBucket(long t) {

        // Thresholds are checked from the largest down, so each lower bound is inclusive: 3000 ms
        // gives 3_10, 2999 ms gives 0_3, and anything from 300000 ms up gives 300_.
        if (t >= 300000){
            return "300_";
        }else if (t >= 60000) {
            return "60_300";
        } else if (t >= 30000) {
            return "30_60";

        } else if (t >= 20000) {
            return "20_30";

        } else if (t >= 10000) {
            return "10_20";

        } else if (t >= 3000) {
            return "3_10";

        } else if (t >= 0) {

            return "0_3";
        } else {
            // Only a negative gap reaches this branch, for example when the system clock moved
            // backwards between two calls.
            return "未定义";
        }
    }

    /**
     * Stays at its default of zero until the first reportAdShowInterval call stores a time.
     */
    public static long lastShowTime;

}
