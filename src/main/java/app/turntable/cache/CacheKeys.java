/*
 * Builds cache key strings for activity data by joining an activity id, and for per-user keys a
 * uid, with fixed text. The four session-key getters instead return ad unit ids read from
 * AdUnitManager.adUnit and do not use actId.
 */
package app.turntable.cache;

import app.ad.unit.AdUnitManager;
import app.turntable.config.CloudAward;

/**
 * 活动相关的缓存key
 */
public class CacheKeys
{
    public final static String getPrimaryLotterySessionKey(String actId)
    {
        return AdUnitManager.adUnit.getPrimaryLotteryUnitId();
    }

    public final static String getLotterySessionKey(String actId)
    {
        return AdUnitManager.adUnit.getLotteryUnitId();
    }

    public static String getVideoSessionKey(String actId)
    {
        return AdUnitManager.adUnit.getVideoUnitId();
    }

    public static final String getVideoSessionKeyFallback(String actId)
    {
        return AdUnitManager.adUnit.getVideoUnitId();
    }

    public static final String getDayTimesKey(int day, String actId)
    {
        // The day number sits between the fixed parts: getDayTimesKey(3, "a1") gives
        // "a1_summer_activity_day_3_times".
        return actId + "_summer_activity_day_" + day + "_times";
    }

    public static final String getIncreaseSchoolLotteryKey(String actId)
    {
        return actId + "_increase_school_lottery";
    }

    public static final String getPrizeKey(String actId, String uid)
    {
        // The uid comes first here and in getReportKey, so uid "u9" and actId "a1" give
        // "u9_a1_prize", while getChipsCountKey puts actId before uid.
        return uid + "_" + actId + "_prize";
    }

    public static final String getReportKey(String actId, String uid)
    {
        return uid + "_" + actId + "_report";
    }

    public static final String getAwardExchangeKey(CloudAward ca, String actId)
    {
        // Reads ca.awardId, so ca must not be null; award "w2" in activity "a1" gives
        // "a1_w2_exchange".
        return actId + "_" + ca.awardId + "_exchange";
    }

    public static String getChipsCountKey(String actId,String uid)
    {
        return "summer_activity_chips_count_" + actId + "_" + uid;
    }

    public static String getExchangeCacheKey(String actId)
    {
        return actId + "_summer_exchange_cache";
    }
}
