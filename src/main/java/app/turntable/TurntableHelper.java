/*
 * Runs a daily turntable lottery per activity from cloud config, keeping the day's draw count and
 * each award's win count in PrefsStore. A draw starts at getAwardOfLottery: it finds the activity
 * day, ensures the day count is cached, enforces the daily limit, then queries user data whose
 * reply reaches drawAwardFromConfig through AwardResultCallback. That method picks a config entry
 * by coin tier, day and draw number and passes the result through riskControlInterceptor. A drawn
 * award counts only after submitAward succeeds, when AwardSubmitCallback updates both counts and
 * reports it. simulateAward replays the selection without ApiClient calls or counter writes.
 */
package app.turntable;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.quateto.money.billionaire.App;

import ads.nativeview.ApiClient;
import app.turntable.cache.CacheKeys;
import app.turntable.config.CloudAward;
import app.turntable.config.CloudConfigHelper;
import app.turntable.config.LotteryAwardConfig;
import app.turntable.config.TurntableCloudConfig;
import app.api.model.UserProfileStore;
import app.util.DateUtils;
import app.util.PrefsStore;
import app.util.rand.RandomUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class TurntableHelper {
    /**
     * submitAward uses this as a completion signal: null means the submit succeeded, and any other
     * text is the failure reason.
     */
    public interface ErrorCallback {
        void onError(String msg);
    }

    /**
     * On every failure path here the award is null and msg explains why; on success msg is null.
     */
    public interface AwardCallback {
        void onAward(CloudAward award, String msg);
    }

    /** 获取每日最大抽奖次数 */
    public static int getMaxTimesPerDay() {
        // getAwardOfLottery refuses a draw once the cached day count reaches this value, so draw
        // numbers run from 1 to 12.
        return 12;
    }
    /** 获取抽奖冷却时间，无配置时为 10 分钟 */
    public static int getCooldown(String activityName) {
        TurntableCloudConfig cfg = CloudConfigHelper.getInstance().getConfigObject(activityName, TurntableCloudConfig.class);
        return cfg != null ? cfg.getLotteryCoolingTime() : 10 * 60 * 1000;
    }
    public static Date getExchangeEndTime(String activityName) {
        TurntableCloudConfig cfg = CloudConfigHelper.getInstance().getConfigObject(activityName, TurntableCloudConfig.class);
        return cfg != null ? cfg.getExchangeEndDate() : null;
    }
    public static Date getExchangeStartTime(String activityName) {
        TurntableCloudConfig cfg = CloudConfigHelper.getInstance().getConfigObject(activityName, TurntableCloudConfig.class);
        return cfg != null ? cfg.getExchangeStartDate() : null;
    }

    public static Date getLotteryEndTime(String activityName) {
        TurntableCloudConfig cfg = CloudConfigHelper.getInstance().getConfigObject(activityName, TurntableCloudConfig.class);
        return cfg != null ? cfg.getLotteryEndDate() : null;
    }

    public static Date getLotteryStartTime(String activityName) {
        TurntableCloudConfig cfg = CloudConfigHelper.getInstance().getConfigObject(activityName, TurntableCloudConfig.class);
        return cfg != null ? cfg.getLotteryStartDate() : null;
    }

    public static boolean isDrawEnabled(String activityName) {
        TurntableCloudConfig cfg = CloudConfigHelper.getInstance().getConfigObject(activityName, TurntableCloudConfig.class);
        return cfg != null && cfg.isNeedNotLookVideoAndConsumeCoin();
    }

    /** 上报奖励 */
    public static void reportAward(CloudAward award, String activityName, int count) {
        reportAwardToServer(award, activityName, count);
    }

    /** 获取当前天已抽奖次数 */
    public static int getTimesToday(String activityName) {
        // With no config the day index is -1 and the key is built for that index; an uncached
        // count reads as 0.
        int dayIndex = getCurLotteryDayIndex(activityName);
        final String timesKey = CacheKeys.getDayTimesKey(dayIndex, activityName);
        int cachedTimes = PrefsStore.getInt2(timesKey, 0);
        return cachedTimes;
    }
    /** 获取某奖品已抽中的次数 */
    public static int getTimesUsed(String awardId, String activityName) {
        // incrementTimes raises this after each successful submit; riskControlInterceptor compares
        // it with 9 and reportAwardToServer with 10.
        return PrefsStore.getInt2(CacheKeys.getChipsCountKey(awardId, activityName), 0);
    }
    /** 根据配置抽取奖品 */
    public static void drawAward(AwardCallback awardCallback, int numOfCoins, int today, int times, boolean ready, TurntableCloudConfig conf, String activityName) {
        drawAwardFromConfig(awardCallback, numOfCoins, today, times, ready, conf, activityName);
    }

    /**
     * Replays the draw for days 1 to 5 and draw numbers 1 to 12 with ready false, so 60 cases in
     * total, and counts how often each award id comes out. Null results are skipped. Entries below
     * 100 percent go through RandomUtils.chance, so counts can differ between calls.
     */
    public static Map<String, Integer> getAwardDistributionOf(int numOfCoins, String activityName) {
        final HashMap<String, Integer> hashMap = new HashMap<>();
        TurntableCloudConfig config = CloudConfigHelper.getInstance().getConfigObject(activityName, TurntableCloudConfig.class);
        if (null == config) {
            return hashMap;
        }
        for (int i = 1; i < 6; ++i) {
            for (int j = 1; j < 13; ++j) {
                final CloudAward simulateAward = simulateAward(numOfCoins, i, j, false, config, activityName);
                if (null == simulateAward) {
                    continue;
                }
                final Integer n = hashMap.get(simulateAward.awardId);
                hashMap.put(simulateAward.awardId, (n != null) ? (n + 1) : 1);
            }
        }
        return hashMap;
    }

    /** 获取当前玩家第几天 */
    public static int getCurLotteryDayIndex(String activityName) {
        TurntableCloudConfig config = CloudConfigHelper.getInstance().getConfigObject(activityName, TurntableCloudConfig.class); // 从云端读取活动信息
        if (null == config) {
            Log.d("=devuser=", "(TurntableHelper.getCurLotteryDayIndex): 活动=" + activityName + " 第X天=" + -1);
            return -1;
        }
        int day = config.findLotteryDay(DateUtils.getToday());
        Log.d("=devuser=", "(TurntableHelper.getCurLotteryDayIndex): 活动=" + activityName + " 第X天=" + day);
        return day;
    }

    public static void checkTimesSynced(int day, String activityName, SyncResultCallback listener) {
        final String timesKey = CacheKeys.getDayTimesKey(day, activityName);
        // -1 marks a day count that was never cached. Any other value, including 0, is used as is,
        // and the listener is called synchronously with null.
        int cachedTimes = PrefsStore.getInt2(timesKey, -1);
        boolean tcp = cachedTimes == -1;
        if (tcp) {
            // The day key is also the server query key; AwardTimesCallback stores the returned
            // record count and answers through the same listener.
            ApiClient.getInstance().fetchDaysReward(App.getAppInstance(), timesKey, 1, new AwardTimesCallback(activityName, day, timesKey, listener));
        } else {
            Log.d("=devuser=", "(TurntableHelper.lotteryTimesSyncCheck): 获取活动(" + activityName + ")第" + day + "天已抽奖的次数=" + cachedTimes);
            listener.onSyncResult(null);
        }
    }

    public static void recordTimesUsed(String awardId, String activityName) {
        incrementTimes(awardId, activityName);
    }

    interface SyncResultCallback {
        void onSyncResult(String msg);
    }

    /**
     * Config is nested as coin tier, then day, then a group of three draws, then a list of
     * entries. Each lookup that misses ends the draw with a message to listener rather than an
     * exception.
     */
    public static void drawAwardFromConfig(final AwardCallback listener, final int numOfCoins, final int today, final int times, final boolean ready, final TurntableCloudConfig conf, final String activityName) {
        final Map<Integer, Map<Integer, Map<Integer, List<LotteryAwardConfig>>>> lotteryArrayConfigs = conf.lotteryConfigs;
        if (null == lotteryArrayConfigs || lotteryArrayConfigs.isEmpty()) {
            listener.onAward(null, "加载活动配置失败, 请您退出页面重试");
            return;
        }
        int dis = -1;
        // The first key is always taken. A later key replaces it only if it is above numOfCoins
        // and the kept key is either below numOfCoins or larger than it. Example with keys 1000,
        // 5000, 10000 in that order: 3000 coins ends at 5000; 5000 coins ends at 10000; 20000
        // coins keeps 1000.
        for (final Integer n : conf.lotteryConfigs.keySet()) {
            if ((n - numOfCoins <= 0 || (dis - numOfCoins <= n - numOfCoins && dis - numOfCoins >= 0)) && dis != -1) {
                continue;
            }
            dis = n;
        }
        if (dis == -1) {
            listener.onAward(null, "活动配置无效或已失效");
            return;
        }
        final Map<Integer, Map<Integer, List<LotteryAwardConfig>>> map = conf.lotteryConfigs.get(dis);
        if (null == map) {
            listener.onAward(null, "活动配置无效或已失效");
            return;
        }
        final Map<Integer, List<LotteryAwardConfig>> map2 = map.get(today);
        if (null == map2) {
            listener.onAward(null, "活动配置无效或已失效");
            return;
        }
        int percentFixedIndex = 0;
        int lotteryTodayTimes = times;

        // Draws are grouped in threes: 1-3 use list 3, 4-6 list 6, 7-9 list 9 and 10-12 list 12,
        // with an offset of 0 to 2 inside the group. Draw 5 gives list 6, offset 1. Above 12, the
        // defaults keep offset times and list 0.
        if (times <= 3) {
            lotteryTodayTimes = times - 1;
            percentFixedIndex = 3;
        } else if (times <= 6) {
            lotteryTodayTimes = times - 4;
            percentFixedIndex = 6;
        } else if (times <= 9) {
            lotteryTodayTimes = times - 7;
            percentFixedIndex = 9;
        } else if (times <= 12) {
            lotteryTodayTimes = times - 10;
            percentFixedIndex = 12;
        }

        final List<LotteryAwardConfig> list = map2.get(percentFixedIndex);
        if (null == list) {
            listener.onAward(null, "活动配置无效或已失效");
            return;
        }
        // Adding the absolute CRC32 of the user id gives each user a fixed start in the list, so
        // the same user, day and draw number always land on the same entry. Example: hash 7,
        // offset 1, size 4 gives index 8 % 4 = 0.
        final int n2 = lotteryTodayTimes + Math.abs(RandomUtils.crc32Hash(UserProfileStore.getUser().userId));
        LotteryAwardConfig lotteryAwardConfig = null;
        try {
            lotteryAwardConfig = list.get(n2 % list.size());
        } catch (Exception ex) {
            Log.d("=devuser=", "(TurntableHelper.doGetAwardFromConfig): error=" + ex.getLocalizedMessage());
        }
        if (null == lotteryAwardConfig) {
            listener.onAward(null, "活动配置无效或已失效");
            return;
        }
        String awardId;
        // RandomUtils.chance is skipped only when both percentages are at least 100. Otherwise
        // ready rolls percentHasPreWin and not-ready rolls percent, and a failed roll falls back
        // to defaultAwardsId.
        if (lotteryAwardConfig.percent >= 100 && lotteryAwardConfig.percentHasPreWin >= 100) {
            awardId = lotteryAwardConfig.awardsId;
        } else if (ready && RandomUtils.chance(lotteryAwardConfig.percentHasPreWin)) {
            awardId = lotteryAwardConfig.awardsId;
        } else if (!ready && RandomUtils.chance(lotteryAwardConfig.percent)) {
            awardId = lotteryAwardConfig.awardsId;
        } else {
            awardId = lotteryAwardConfig.defaultAwardsId;
        }
        if (TextUtils.isEmpty(awardId)) {
            listener.onAward(null, "活动配置无效或已失效");
            return;
        }

        // 风控判断
        riskControlInterceptor(awardId, conf.defaultAwardId, activityName, (awardId2, msg) -> {
            // The risk check may keep the drawn id, swap it for conf.defaultAwardId, or return a
            // message. Only an empty message leads to resolving the id into a CloudAward.
            if (TextUtils.isEmpty(msg)) {
                CloudAward award = CloudConfigHelper.getInstance().getAward(awardId2, activityName);
                listener.onAward(award, null);
            } else {
                listener.onAward(null, msg);
            }
        });
    }

    interface RiskCheckCallback {
        void onRiskResult(String awardId, String msg);
    }

    public static void riskControlInterceptor(String awardId, String defaultAwardId, String activityName, RiskCheckCallback listener) {
        int times = getTimesUsed(awardId, activityName);
        // The counter holds past wins, so 9 or more means this draw would be the 10th or later.
        // Only then is the server quota queried through PrizeStatusCallback; otherwise the id is
        // returned at once.
        if (times >= 9) { // 当前是第10次
            ApiClient.getInstance().fetchPrizeInfo(App.getAppInstance(), CacheKeys.getPrizeKey(awardId, activityName), new PrizeStatusCallback(awardId, listener, defaultAwardId));
        } else {
            Log.d("=devuser=", "(TurntableHelper.riskControlInterceptor): " + awardId + "不作风险控制");
            listener.onRiskResult(awardId, null);
        }
    }

    public static void getAwardOfLottery(Context context, String activityName, AwardCallback awardCallback) {
        if (null == awardCallback) {
            Log.d("=devuser=", "TurntableHelper.getAwardOfLottery: params error: listener == null");
            return;
        }

        final int day = getCurLotteryDayIndex(activityName); // 从云端获取第几天
        if (day == -1) {
            awardCallback.onAward(null, "活动暂未开启");
            return;
        }
        // The limit check needs the cached day count, so the rest runs inside the sync callback,
        // which may run synchronously or after a network reply.
        checkTimesSynced(day, activityName, msg -> { // 已抽奖次数同步校验
            if (!TextUtils.isEmpty(msg)) {
                awardCallback.onAward(null, msg);
                return;
            }
            final String timesKey = CacheKeys.getDayTimesKey(day, activityName);
            int times = PrefsStore.getInt2(timesKey, 0);
            if (day == -1 || times == -1) {
                awardCallback.onAward(null, "参数错误: day == -1 || times == -1");
                return;
            }
            // With a limit of 12, counts 0 to 11 may draw, and the draw number passed on is times
            // + 1, from 1 to 12.
            if (times >= getMaxTimesPerDay()) {
                awardCallback.onAward(null, "很抱歉,您今天已无抽奖次数");
                return;
            }
            int numOfCoins = UserProfileStore.getCoin(); // 当前包含的金币数
            TurntableCloudConfig config = CloudConfigHelper.getInstance().getConfigObject(activityName, TurntableCloudConfig.class); // 从云端读取活动信息
            String prizeKey = "com_act_user_win_a_prize";
            // Whether this query returns non-empty data decides the ready flag in
            // AwardResultCallback.
            ApiClient.getInstance().queryUserData(context, prizeKey, new AwardResultCallback(config, awardCallback, numOfCoins, day, times + 1, activityName));
        });
    }

    /**
     * Second half of a draw, called with the drawn id. The server must accept the submit before
     * AwardSubmitCallback changes any cached count.
     */
    public static void submitAward(String awardId, String activityName, ErrorCallback listener) {
        final int today = getCurLotteryDayIndex(activityName);
        if (today == -1) {
            if (listener != null) {
                listener.onError("活动暂未开启");
            }
            return;
        }
        CloudAward award = CloudConfigHelper.getInstance().getAward(awardId, activityName);
        if (award == null) {
            if (listener != null) {
                listener.onError("参数错误");
            }
            return;
        }

        final String recordKey = CacheKeys.getDayTimesKey(today, activityName);
        // If no day count is cached, 13 is used, so the callback stores 14, which is at least
        // getMaxTimesPerDay and blocks further draws that day.
        int times = PrefsStore.getInt2(recordKey, 13);
        ApiClient.getInstance().submitTask(App.getAppInstance(), recordKey, 0, 0, new AwardSubmitCallback(today, times, award, activityName, recordKey, awardId, listener));
    }

    public static void incrementTimes(String awardId, String activityName) {
        // An award with no cached count starts at 0, so its first win stores 1.
        int times = PrefsStore.getInt2(CacheKeys.getChipsCountKey(awardId, activityName), 0);
        PrefsStore.putInt(CacheKeys.getChipsCountKey(awardId, activityName), times + 1);
    }
    /**
     * Runs after incrementTimes in AwardSubmitCallback, so the counter read below already includes
     * this win. The report is sent only when CacheKeys yields a non-empty key, with chipCount
     * passed twice and echoed in AwardReportCallback's log.
     */
    public static void reportAwardToServer(CloudAward award, String activityName, final int chipCount) {
        // 处理领取奖励或风控
        int chips = getTimesUsed(award.awardId, activityName);
        // Only the exact 10th win sends claimPrize, and with no callback; later wins do not send
        // it again.
        if (chips == 10) { // 第10片
            // 风控上传
            ApiClient.getInstance().claimPrize(App.getAppInstance(), CacheKeys.getPrizeKey(award.awardId, activityName), null);
        }
        String fragKey = CacheKeys.getReportKey(award.awardId, activityName);
        if (!TextUtils.isEmpty(fragKey)) {
            ApiClient.getInstance().submitTask(App.getAppInstance(),
                    fragKey, chipCount, chipCount, new AwardReportCallback(award, chipCount));
        }
    }

    /**
     * Same selection as drawAwardFromConfig, but synchronous, with no risk check, and returning
     * null instead of a message on every failure. Here percent at 100 or more alone forces
     * awardsId, whatever ready is.
     */
    public static CloudAward simulateAward(final int numOfCoins, final int day, final int times, final boolean ready, final TurntableCloudConfig conf, final String activityName) {
        final Map<Integer, Map<Integer, Map<Integer, List<LotteryAwardConfig>>>> lotteryArrayConfigs = conf.lotteryConfigs;
        if (null == lotteryArrayConfigs || lotteryArrayConfigs.isEmpty()) {
            return null;
        }
        int dis = -1;
        for (final Integer n2 : conf.lotteryConfigs.keySet()) {
            if ((n2 - numOfCoins <= 0 || (dis - numOfCoins <= n2 - numOfCoins && dis - numOfCoins >= 0)) && dis != -1) {
                continue;
            }
            dis = n2;
        }
        if (dis == -1) {
            return null;
        }
        final Map<Integer, Map<Integer, List<LotteryAwardConfig>>> map = conf.lotteryConfigs.get(dis);
        if (null == map) {
            return null;
        }
        final Map<Integer, List<LotteryAwardConfig>> map2 = map.get(day);
        if (null == map2) {
            return null;
        }
        int n4;
        int n3;

        if (times <= 3) {
            n4 = times - 1;
            n3 = 3;
        } else if (times <= 6) {
            n4 = times - 4;
            n3 = 6;
        } else if (times <= 9) {
            n4 = times - 7;
            n3 = 9;
        } else if (times <= 12) {
            n4 = times - 10;
            n3 = 12;
        } else {
            n3 = 0;
            n4 = times;
        }

        final List<LotteryAwardConfig> list = map2.get(n3);
        if (null == list) {
            return null;
        }
        final int n5 = n4 + Math.abs(RandomUtils.crc32Hash(UserProfileStore.getUser().userId));
        LotteryAwardConfig lotteryAwardConfig = null;
        try {
            lotteryAwardConfig = list.get(n5 % list.size());
        }
        catch (Exception ex) {
            Log.d("=devuser=", "(TurntableHelper.doGetAwardFromConfig): error=" + ex.getLocalizedMessage());
        }
        if (null == lotteryAwardConfig) {
            return null;
        }
        String str;
        if (lotteryAwardConfig.percent >= 100) {
            str = lotteryAwardConfig.awardsId;
        }
        else if (ready && RandomUtils.chance(lotteryAwardConfig.percentHasPreWin)) {
            str = lotteryAwardConfig.awardsId;
        }
        else if (!ready && RandomUtils.chance(lotteryAwardConfig.percent)) {
            str = lotteryAwardConfig.awardsId;
        }
        else {
            str = lotteryAwardConfig.defaultAwardsId;
        }
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        Log.d("=devuser=", "(TurntableHelper.testDoGetAwardFromConfig): 测试抽奖结果,金币档位=" + dis + " 天数=" + day + " 次数=" + times + " 抽中奖品=" + str);
        return CloudConfigHelper.getInstance().getAward(str, activityName);
    }
}
