/*
 * Turns the user's coin count into a tier of activity settings and reads rewards, switches and
 * refresh times from that tier. loadCurrentConfig looks the coin count up in the cached current
 * rules and asks CloudPolicyManager again on a miss. If there is still no match it uses
 * loadDefaultConfig, which searches the default rules and otherwise takes their last rule. Plain
 * getters take an ActivityConfig and read one field or draw a random value from a two-element
 * range. Each OrDefault wrapper tries the current tier, then the default tier, then a fixed value.
 * The two static RuleConfig fields are the only shared state.
 */
package ads.nativeview;

import app.ad.data.ActivityConfig;
import app.ad.data.RuleConfig;
import app.api.model.UserProfileStore;
import app.util.DateUtil;
import app.util.RangeUtil;
import app.util.StringUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 配置工具类，从缓存中加载配置
 * 带 OrDefault 的方法先读取当前配置，失败时读取默认配置，再失败时返回默认值
 */
public class AdConfigHelper {

    /**
     * Default coin-tier rules: filled lazily by findConfigAt the first time it sees null. Once
     * non-null it is kept for the rest of the process, since no shown code resets it.
     */
    public static RuleConfig cachedConfig;
    /**
     * Current coin-tier rules: replaced by loadCurrentConfig whenever a fetch after a cache miss
     * returns non-null, otherwise the previous rules stay in place.
     */
    public static RuleConfig currentConfig;

    /**
     * 获取转盘第二开关是否开启
     * @return 是否开启
     */
    public static boolean isWheelSecondEnabled(ActivityConfig config) {
        // Only the exact text "yes" turns a switch on; any other value gives false. The same rule
        // holds for every yes/no switch in this class.
        if (StringUtil.isEqual(config.wheel.doubleForRedpack, "yes")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 获取打卡数值
     * @return 打卡数值
     */
    public static int getPunchValue(ActivityConfig config) {
        // Reads the field directly. A missing punch section throws NullPointerException, which
        // getPunchValueOrDefault catches before trying the default tier.
        return config.punch.coinForReach;
    }

    /**
     * 获取签到是否开启
     * @return 是否开启
     */
    public static boolean isSignInEnabled(ActivityConfig config) {
        if (StringUtil.isEqual(config.signIn.doubleText, "yes")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 获取分享的第一个数值
     * @return 数值
     */
    public static int getShareFirstValue(ActivityConfig config ) {
        // No range check on dailyCount; a missing share section throws and is caught by the
        // OrDefault wrapper.
        return config.share.dailyCount;
    }

    /**
     * 获取卡片是否开启
     * @return 是否开启
     */
    public static boolean isCardDoubleEnabled(ActivityConfig config) {
        if (StringUtil.isEqual(config.card.doubleText, "yes")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 获取新人次数
     * @return 新人次数
     */
    public static int getNewComerCount(ActivityConfig config) {
        return config.newComer.coin;
    }

    /**
     * 获取分享的第二个数值
     * @return 数值
     */
    public static int getShareSecondValue(ActivityConfig config) {
        return config.share.coin;
    }

    /**
     * 获取定时宝箱范围内的随机值
     * @return 随机值
     */
    public static int getTimedBoxRange(ActivityConfig config) {
        // coins[0] and coins[1] are the bounds handed to RangeUtil.randomInRange. A list with
        // fewer than two entries throws IndexOutOfBoundsException. Every call draws afresh, so two
        // calls can return different values.
        return RangeUtil.randomInRange(config.timedBox.coins.get(0), config.timedBox.coins.get(1));
    }

    /**
     * 获取定时宝箱在指定日期之后的下一个时间
     * @return 时间
     */
    public static Date getTimedBoxDate(ActivityConfig config, Date date) {
        // parseDates anchors each time string to today, then findNextDate picks the first one
        // after date. For example, times 10:00 and 22:00 with date at 15:00 today give 22:00
        // today.
        List<Date> dates = parseDates(config.timedBox.times);
        return findNextDate(dates, date.getTime());
    }

    /**
     * 获取成语是否开启
     * @return 是否开启
     */
    public static boolean isIdiomDoubleEnabled(ActivityConfig config ) {
        if (StringUtil.isEqual(config.idiom.doubleText, "yes")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 获取成语金币，前若干次使用大额范围
     * @return 金币
     */
    public static int getIdiomCoins(ActivityConfig config , int pos) {
        // pos is compared with coinForLargeCount. With a count of 3, positions 0, 1 and 2 draw
        // from coinsForLarge and position 3 onward from coins. A count of 0 or less means no
        // position uses the large range.
        if (pos < config.idiom.coinForLargeCount) {
            return RangeUtil.randomInRange(config.idiom.coinsForLarge.get(0), config.idiom.coinsForLarge.get(1));
        } else {
            return RangeUtil.randomInRange(config.idiom.coins.get(0), config.idiom.coins.get(1));
        }
    }

    /**
     * 获取成语红包是否开启
     * @return 是否开启
     */
    public static boolean isIdiomRedpackEnabled(ActivityConfig config ) {
        if (StringUtil.isEqual(config.idiom.doubleForRedpack, "yes")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 获取成语红包金币范围内的随机值
     * @return 红包金币
     */
    public static int getIdiomRedpackCoins(ActivityConfig config ) {
        // Draws between coinsForRedpack[0] and coinsForRedpack[1]; like every range list here, it
        // needs at least two entries.
        return RangeUtil.randomInRange(config.idiom.coinsForRedpack.get(0), config.idiom.coinsForRedpack.get(1));
    }

    /**
     * 获取成语次数
     * @return 成语次数
     */
    public static int getIdiomCount(ActivityConfig config ) {
        return config.idiom.count;
    }

    /**
     * 获取成语刷新时间
     * @param date 日期
     * @return 时间
     */
    public static Date getIdiomRefreshDate(ActivityConfig config , long date) {
        // refreshTimes are read as times of day on today's date, whatever day date falls on. So a
        // timestamp from yesterday resolves to today's first refresh time after it.
        List<Date> dates = parseDates(config.idiom.refreshTimes);
        return findNextDate(dates, date);
    }

    /**
     * 成语刷新时间是否到期
     * @param date 日期
     * @return 是否到期
     */
    public static boolean isIdiomRefreshExpired(ActivityConfig config, long date) {
        // A zero or negative timestamp counts as expired without reading the config, so a stored
        // value of 0 triggers a refresh.
        if (date <= 0) return true;
        Date refreshDate = getIdiomRefreshDate(config, date);
        // Expired once the clock has passed the next refresh after date. With refresh times 00:00
        // and 12:00 and date at 09:00 today, the next refresh is 12:00, and the result turns true
        // just after 12:00.
        return (System.currentTimeMillis() - refreshDate.getTime()) > 0;
    }

    /**
     * 获取转盘第一开关是否开启
     * @return 是否开启
     */
    public static boolean isWheelFirstEnabled(ActivityConfig config ) {
        if (StringUtil.isEqual(config.wheel.doubleText, "yes")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 获取打卡是否开启
     * @return 是否开启
     */
    public static boolean isPunchEnabled(ActivityConfig config) {
        if (StringUtil.isEqual(config.punch.doubleText, "yes")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 获取打卡AD次数范围内的随机值
     * @return AD次数
     */
    public static int getPunchAdCountRange(ActivityConfig config ) {
        // Draws between coinForPatch[0] and coinForPatch[1].
        return RangeUtil.randomInRange(config.punch.coinForPatch.get(0), config.punch.coinForPatch.get(1));
    }

    /**
     * 获取看视频刷新时间（毫秒）
     * @return 刷新时间
     */
    public static int getWatchVideoIntervalMillis(ActivityConfig config ) {
        // refreshTime is in seconds; for example 1800 becomes 1,800,000 ms.
        return config.watchVideo.refreshTime * 1000;
    }

    /**
     * 获取打卡一组范围内的随机值
     * @return 一组的数量
     */
    public static int getPunchGroupRange(ActivityConfig config ) {
        return RangeUtil.randomInRange(config.punch.coins.get(0), config.punch.coins.get(1));
    }

    /**
     * 获取邀请范围B内的随机值
     * @return 随机值
     */
    public static int getInviteRangeB(ActivityConfig config ) {
        // Draws from coinsForChild; getInviteRangeA below draws from coinsForParent instead.
        return RangeUtil.randomInRange(config.invite.coinsForChild.get(0), config.invite.coinsForChild.get(1));
    }

    /**
     * 获取邀请范围A内的随机值
     * @return 随机值
     */
    public static int getInviteRangeA(ActivityConfig config ) {
        return RangeUtil.randomInRange(config.invite.coinsForParent.get(0), config.invite.coinsForParent.get(1));
    }

    /**
     * 获取签到的金币列表，最多7个
     * @return 金币列表
     */
    public static int[] getSignInList(ActivityConfig config ) {
        // The array always has length seven. Five configured values leave slots 5 and 6 at 0, and
        // entries past index 6 are ignored.
        int[] signInList = new int[7];
        for(int i = 0; i < config.signIn.coinFor7Day.size(); i++) {
            if (i < 7) {
                signInList[i] = config.signIn.coinFor7Day.get(i);
            }
        }
        return signInList;
    }

    /**
     * 获取打开通知的数量
     * @return 数量
     */
    public static int getOpenNotifyCount(ActivityConfig config ) {
        return config.openNotify.coin;
    }

    /**
     * 获取转盘范围内的随机值，范围无效时返回0
     * @return 随机值
     */
    public static int getEnabledRangeValue(ActivityConfig config) {
        // The draw from wheel.coins happens only when RangeUtil accepts wheel.coinRate; otherwise
        // the result is 0 and wheel.coins is never read.
        if (RangeUtil.isValidRange(config.wheel.coinRate)) {
            return RangeUtil.randomInRange(config.wheel.coins.get(0), config.wheel.coins.get(1));
        } else {
            return 0;
        }
    }

    /**
     * 获取转盘第二个范围内的随机值
     * @return 随机值
     */
    public static int getSecondRangeValue(ActivityConfig config) {
        // Unlike getEnabledRangeValue there is no coinRate check, so the draw always happens.
        return RangeUtil.randomInRange(config.wheel.coinsForRedpack.get(0), config.wheel.coinsForRedpack.get(1));
    }

    /**
     * 获取转盘范围内的随机值，范围无效时返回0
     * @return 随机值
     */
    public static int getEnabledRangeOrDefault() {
        // Pattern shared by every OrDefault method. Each tier sits in its own try, so an exception
        // from loading rules or from reading a missing field or short list moves on to the next
        // step. Both tiers are chosen by the same live coin count.
        try {
            ActivityConfig config = loadCurrentConfig();
            return getEnabledRangeValue(config);
        } catch(Exception ex) {
            ex.printStackTrace();
        }
        try {
            ActivityConfig config = loadDefaultConfig();
            return getEnabledRangeValue(config);
        } catch(Exception ex) {
            ex.printStackTrace();
        }
        // Fixed result used when neither tier yields a value.
        return 0;
    }


    /**
     * 获取转盘第二个范围内的随机值
     * @return 随机值
     */
    public static int getSecondRangeOrDefault() {
        try {
            ActivityConfig config = loadCurrentConfig();
            return getSecondRangeValue(config);
        } catch(Exception ex) {
            ex.printStackTrace();
        }
        try {
            ActivityConfig config = loadDefaultConfig();
            return getSecondRangeValue(config);
        } catch(Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    /**
     * 获取转盘限制次数
     * @return 限制次数
     */
    public static int getLimitCount(ActivityConfig config) {
        return config.wheel.count;
    }

    /**
     * 获取转盘限制次数
     * @return 限制次数
     */
    public static int getLimitCountOrDefault() {
        try {
            ActivityConfig config = loadCurrentConfig();
            return getLimitCount(config);
        } catch(Exception ex) {
            ex.printStackTrace();
        }
        try {
            ActivityConfig config = loadDefaultConfig();
            return getLimitCount(config);
        } catch(Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }


    /**
     * 获取转盘日期
     * @return 日期
     */
    public static Date getWheelDate(ActivityConfig config, long date) {
        List<Date> dates = parseDates(config.wheel.refreshTimes);
        return findNextDate(dates, date);
    }

    /**
     * 转盘日期是否到期
     * @param date 日期
     * @return 是否到期
     */
    public static boolean isWheelDateExpired(ActivityConfig config, long date) {
        // Same rule as isIdiomRefreshExpired, applied to wheel.refreshTimes: a non-positive
        // timestamp is expired, otherwise the next wheel refresh after date must already be past.
        if (date <= 0) return true;
        Date wheelDate = getWheelDate(config, date);
        return (System.currentTimeMillis() - wheelDate.getTime()) > 0;
    }

    /**
     * 获取引导刮卡数量
     * @return 刮卡数量
     */
    public static int getGuideLuckyCardCount(ActivityConfig config) {
        return config.guideLuckyCard.coin;
    }

    /**
     * 获取引导翻牌数
     * @return 翻牌数
     */
    public static int getGuideLotteryCount(ActivityConfig config) {
        return config.guideLottery.coin;
    }

    /**
     * 获取引导刮卡数量
     * @return 刮卡数量
     */
    public static int getDayLimit() {
        // Returns guideLuckyCard.coin through the usual current-then-default chain, ending at 0.
        try {
            ActivityConfig config = loadCurrentConfig();
            return getGuideLuckyCardCount(config);
        } catch(Exception ex) {
            ex.printStackTrace();
        }
        try {
            ActivityConfig config = loadDefaultConfig();
            return getGuideLuckyCardCount(config);
        } catch(Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    /**
     * 获取引导成语数量
     * @return 数量
     */
    public static int getGuideIdiomCount(ActivityConfig config) {
        return config.guideIdiom.coin;
    }

    /**
     * 获取引导奖励数量
     * @return 数量
     */
    public static int getGuideRewardCount(ActivityConfig config) {
        // Reads bindWechat.coin.
        return config.bindWechat.coin;
    }

    /**
     * 获取引导奖励数量
     * @return 数量
     */
    public static int getGuideRewardCountOrDefault() {
        try {
            ActivityConfig config = loadCurrentConfig();
            return getGuideRewardCount(config);
        } catch(Exception ex) {
            ex.printStackTrace();
        }
        try {
            ActivityConfig config = loadDefaultConfig();
            return getGuideRewardCount(config);
        } catch(Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    /**
     * 获取引导转盘数量
     * @return 数量
     */
    public static int getGuideLuckyWheelCount(ActivityConfig config) {
        return config.guideLuckyWheel.coin;
    }

    /**
     * 获取引导转盘数量
     * @return 数量
     */
    public static int getGuideLuckyWheelCountOrDefault() {
        try {
            ActivityConfig config = loadCurrentConfig();
            return getGuideLuckyWheelCount(config);
        } catch(Exception ex) {
            ex.printStackTrace();
        }
        try {
            ActivityConfig config = loadDefaultConfig();
            return getGuideLuckyWheelCount(config);
        } catch(Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    /**
     * 获取卡片金币范围内的随机值
     * @return 金币
     */
    public static int getCardCoins(ActivityConfig.CardReward card) {
        // getSlotCount delegates here for slot types 0 and 1, drawing between card.coins[0] and
        // card.coins[1].
        return RangeUtil.randomInRange(card.coins.get(0), card.coins.get(1));
    }

    /**
     * 获取卡片大奖金币范围内的随机值
     * @return 金币
     */
    public static int getCardLargeCoins(ActivityConfig.CardReward card) {
        return RangeUtil.randomInRange(card.coinsForLarge.get(0), card.coinsForLarge.get(1));
    }

    /**
     * 获取第pos种卡片的金币，未知类型返回1
     * @return 金币
     */
    public static int getSlotCount(ActivityConfig config, int pos) {
        // Slot type 0 reads config.card and type 1 reads config.cardSecond. Any other type returns
        // 1 without touching the config.
        if (pos == 0) {
            return getCardCoins(config.card);
        } else if (pos == 1) {
            return getCardCoins(config.cardSecond);
        }
        return 1;
    }

    /**
     * 获取第pos种卡片的大奖金币，未知类型返回1
     * @return 金币
     */
    public static int getSlotRange(ActivityConfig config, int pos) {
        // Same slot-type mapping as getSlotCount, but drawing from coinsForLarge.
        if (pos == 0) {
            return getCardLargeCoins(config.card);
        } else if (pos == 1) {
            return getCardLargeCoins(config.cardSecond);
        }
        return 1;
    }

    /**
     * 获取第index个卡片是否为大奖
     * @param reward 卡片配置
     * @param index 位置
     * @return true大奖
     */
    public static boolean isSlotHit(ActivityConfig.CardReward reward, int index) {
        int period = reward.largePeriod;
        // A hit lands on every largePeriod-th index counting from one. With largePeriod 5, indices
        // 4, 9 and 14 hit. A largePeriod of 0 throws ArithmeticException.
        return (index + 1) % period == 0;
    }

    /**
     * 获取第index个卡片是否为大奖
     * @param config 配置信息
     * @param slotType 卡片类型
     * @param index 位置
     * @return true大奖
     */
    public static boolean isSlotHitFor(ActivityConfig config, int slotType, int index) {
        if (slotType == 0) {
            return isSlotHit(config.card, index);
        } else if (slotType == 1) {
            return isSlotHit(config.cardSecond, index);
        }
        // Slot types other than 0 and 1 are never hits.
        return false;
    }

    /**
     * 获取看视频金币
     * @param watchCount 观看次数
     * @return 金币
     */
    public static int getWatchVideoCoin(ActivityConfig config, int watchCount) {
        // Views below coinForLargeCount pay coinForLarge. With a count of 2, watchCount 0 and 1
        // get coinForLarge and 2 onward get coin.
        if (watchCount < config.watchVideo.coinForLargeCount) {
            return config.watchVideo.coinForLarge;
        } else {
            return config.watchVideo.coin;
        }
    }

    /**
     * 获取第一个晚于当前日期的刷新日期，没有时取第一个日期的后一天
     * @param dates 日期
     * @param date  当前日期
     * @return        返回刷新日期
     */
    public static Date findNextDate(List<Date> dates, long date) {
        // Takes the first entry in list order that is strictly later than date, so the earliest
        // upcoming time is found only when times are listed in ascending order. At exactly 12:00,
        // a 12:00 entry is not later and is skipped.
        Date result = null;
        for(Date item : dates) {
            if (item.getTime() - date > 0) {
                result = item;
                break;
            }
        }
        if (result == null) {
            // When no entry is later, it wraps to the first entry one day ahead: times 08:00 and
            // 20:00 with date at 21:00 give 08:00 tomorrow. An empty list throws
            // IndexOutOfBoundsException here.
            result = DateUtil.shiftDate(dates.get(0), 1L, 86400000);
        }
        return result;
    }

    /**
     * 将今天的时间字符串转换成日期对象列表
     * @param dateStrings 时间字符串数组
     * @return            日期对象列表
     */
    public static ArrayList<Date> parseDates(List<String> dateStrings) {
        ArrayList<Date> dateList = new ArrayList<>();
        // Each time string is prefixed with today's date in DATE_FORMAT and a space, then parsed
        // with DATE_TIME_FORMAT. Results therefore depend on the day the method runs, not on any
        // date the caller holds.
        String dateString = DateUtil.formatNow(DateUtil.DATE_FORMAT);
        for(String item : dateStrings) {
            item = dateString + " " + item;
            Date date = DateUtil.parseDate(item, DateUtil.DATE_TIME_FORMAT);
            dateList.add(date);
        }
        return dateList;
    }

    /**
     * 获取转盘日期
     * @return 日期
     */
    public static Date getWheelDateOrDefault(long date) {
        try {
            ActivityConfig config = loadCurrentConfig();
            return getWheelDate(config, date);
        } catch(Exception ex) {
            ex.printStackTrace();
        }
        try {
            ActivityConfig config = loadDefaultConfig();
            return getWheelDate(config, date);
        } catch(Exception ex) {
            ex.printStackTrace();
        }
        // When neither tier can be read, the next wheel date falls back to one day after date.
        return DateUtil.shiftDate(date, 1L, 86400000);
    }

    /**
     * 获取定时宝箱在指定日期之后的下一个时间
     * @return 时间
     */
    public static Date shiftDateOrDefault(Date date) {
        try {
            ActivityConfig config = loadCurrentConfig();
            return getTimedBoxDate(config, date);
        } catch(Exception ex) {
            ex.printStackTrace();
        }
        try {
            ActivityConfig config = loadDefaultConfig();
            return getTimedBoxDate(config, date);
        } catch(Exception ex) {
            ex.printStackTrace();
        }
        // Same one-day fallback, measured from the given date.
        return DateUtil.shiftDate(date, 1L, 86400000);
    }

    /**
     * 获取转盘第二开关是否开启
     * @return 是否开启
     */
    public static boolean isWheelSecondEnabledOrDefault() {
        try {
            ActivityConfig config = loadCurrentConfig();
            return isWheelSecondEnabled(config);
        } catch(Exception ex) {
            ex.printStackTrace();
        }
        try {
            ActivityConfig config = loadDefaultConfig();
            return isWheelSecondEnabled(config);
        } catch(Exception ex) {
            ex.printStackTrace();
        }
        // Switches read as off when no tier can be read.
        return false;
    }

    /**
     * 获取打卡数值
     * @return 打卡数值
     */
    public static int getPunchValueOrDefault() {
        try {
            ActivityConfig config = loadCurrentConfig();
            return getPunchValue(config);
        } catch(Exception ex) {
            ex.printStackTrace();
        }
        try {
            ActivityConfig config = loadDefaultConfig();
            return getPunchValue(config);
        } catch(Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    /**
     * 获取签到是否开启
     * @return 是否开启
     */
    public static boolean isSignInEnabledOrDefault() {
        try {
            ActivityConfig config = loadCurrentConfig();
            return isSignInEnabled(config);
        } catch(Exception ex) {
            ex.printStackTrace();
        }
        try {
            ActivityConfig config = loadDefaultConfig();
            return isSignInEnabled(config);
        } catch(Exception ex) {
            ex.printStackTrace();
        }
        return false;
    }

    /**
     * 获取分享的第一个数值
     * @return 数值
     */
    public static int getShareFirstValueOrDefault() {
        try {
            ActivityConfig config = loadCurrentConfig();
            return getShareFirstValue(config);
        } catch(Exception ex) {
            ex.printStackTrace();
        }
        try {
            ActivityConfig config = loadDefaultConfig();
            return getShareFirstValue(config);
        } catch(Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }




    /**
     * 获取卡片是否开启
     * @return 是否开启
     */
    public static boolean isCardDoubleEnabledOrDefault() {
        try {
            ActivityConfig config = loadCurrentConfig();
            return isCardDoubleEnabled(config);
        } catch(Exception ex) {
            ex.printStackTrace();
        }
        try {
            ActivityConfig config = loadDefaultConfig();
            return isCardDoubleEnabled(config);
        } catch(Exception ex) {
            ex.printStackTrace();
        }
        return false;
    }

    /**
     * 获取新人次数
     * @return 新人次数
     */
    public static int getNewComerCountOrDefault() {
        try {
            ActivityConfig config = loadCurrentConfig();
            return getNewComerCount(config);
        } catch(Exception ex) {
            ex.printStackTrace();
        }
        try {
            ActivityConfig config = loadDefaultConfig();
            return getNewComerCount(config);
        } catch(Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    /**
     * 获取分享的第二个数值
     * @return 数值
     */
    public static int getShareSecondValueOrDefault() {
        try {
            ActivityConfig config = loadCurrentConfig();
            return getShareSecondValue(config);
        } catch(Exception ex) {
            ex.printStackTrace();
        }
        try {
            ActivityConfig config = loadDefaultConfig();
            return getShareSecondValue(config);
        } catch(Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }





    /**
     * 获取定时宝箱范围内的随机值
     * @return 随机值
     */
    public static int getTimedBoxRangeOrDefault() {
        try {
            ActivityConfig config = loadCurrentConfig();
            return getTimedBoxRange(config);
        } catch(Exception ex) {
            ex.printStackTrace();
        }
        try {
            ActivityConfig config = loadDefaultConfig();
            return getTimedBoxRange(config);
        } catch(Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    /**
     * 获取成语是否开启
     * @return 是否开启
     */
    public static boolean isIdiomDoubleEnabledOrDefault() {
        try {
            ActivityConfig config = loadCurrentConfig();
            return isIdiomDoubleEnabled(config);
        } catch(Exception ex) {
            ex.printStackTrace();
        }
        try {
            ActivityConfig config = loadDefaultConfig();
            return isIdiomDoubleEnabled(config);
        } catch(Exception ex) {
            ex.printStackTrace();
        }
        return false;
    }

    /**
     * 获取成语红包是否开启
     * @return 是否开启
     */
    public static boolean isIdiomRedpackEnabledOrDefault() {
        try {
            ActivityConfig config = loadCurrentConfig();
            return isIdiomRedpackEnabled(config);
        } catch(Exception ex) {
            ex.printStackTrace();
        }
        try {
            ActivityConfig config = loadDefaultConfig();
            return isIdiomRedpackEnabled(config);
        } catch(Exception ex) {
            ex.printStackTrace();
        }
        return false;
    }

    /**
     * 获取成语红包金币范围内的随机值
     * @return 红包金币
     */
    public static int getIdiomRedpackCoinsOrDefault() {
        try {
            ActivityConfig config = loadCurrentConfig();
            return getIdiomRedpackCoins(config);
        } catch(Exception ex) {
            ex.printStackTrace();
        }
        try {
            ActivityConfig config = loadDefaultConfig();
            return getIdiomRedpackCoins(config);
        } catch(Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    /**
     * 获取成语金币，前若干次使用大额范围
     * @return 金币
     */
    public static int getIdiomCoinsOrDefault(int pos) {
        try {
            ActivityConfig config = loadCurrentConfig();
            return getIdiomCoins(config, pos);
        } catch(Exception ex) {
            ex.printStackTrace();
        }
        try {
            ActivityConfig config = loadDefaultConfig();
            return getIdiomCoins(config, pos);
        } catch(Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    /**
     * 获取成语次数
     * @return 成语次数
     */
    public static int getIdiomCountOrDefault() {
        try {
            ActivityConfig config = loadCurrentConfig();
            return getIdiomCount(config);
        } catch(Exception ex) {
            ex.printStackTrace();
        }
        try {
            ActivityConfig config = loadDefaultConfig();
            return getIdiomCount(config);
        } catch(Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    /**
     * 获取引导翻牌数
     * @return 翻牌数
     */
    public static int getGuideLotteryCountOrDefault() {
        try {
            ActivityConfig config = loadCurrentConfig();
            return getGuideLotteryCount(config);
        } catch(Exception ex) {
            ex.printStackTrace();
        }
        try {
            ActivityConfig config = loadDefaultConfig();
            return getGuideLotteryCount(config);
        } catch(Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    /**
     * 获取引导成语数量
     * @return 数量
     */
    public static int getGuideIdiomCountOrDefault() {
        try {
            ActivityConfig config = loadCurrentConfig();
            return getGuideIdiomCount(config);
        } catch(Exception ex) {
            ex.printStackTrace();
        }
        try {
            ActivityConfig config = loadDefaultConfig();
            return getGuideIdiomCount(config);
        } catch(Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    /**
     * 获取第index个卡片是否为大奖
     * @param slotType 卡片类型
     * @param index 位置
     * @return true大奖
     */
    public static boolean isSlotHitOrDefault(int slotType, int index) {
        try {
            ActivityConfig config = loadCurrentConfig();
            // A largePeriod of 0 makes isSlotHit throw, which sends this method on to the default
            // tier and finally to false.
            return isSlotHitFor(config, slotType, index);
        } catch(Exception ex) {
            ex.printStackTrace();
        }
        try {
            ActivityConfig config = loadDefaultConfig();
            return isSlotHitFor(config, slotType, index);
        } catch(Exception ex) {
            ex.printStackTrace();
        }
        return false;
    }

    /**
     * 获取第pos种卡片的大奖金币
     * @return 金币
     */
    public static int getSlotRangeOrDefault(int pos) {
        try {
            ActivityConfig config = loadCurrentConfig();
            return getSlotRange(config, pos);
        } catch(Exception ex) {
            ex.printStackTrace();
        }
        try {
            ActivityConfig config = loadDefaultConfig();
            return getSlotRange(config, pos);
        } catch(Exception ex) {
            ex.printStackTrace();
        }
        // The fallback here is 0, while getSlotRange itself returns 1 for an unknown slot type; 1
        // is seen only when a tier loads.
        return 0;
    }

    /**
     * 获取第pos种卡片的金币
     * @return 金币
     */
    public static int getSlotCountOrDefault(int pos) {
        try {
            ActivityConfig config = loadCurrentConfig();
            return getSlotCount(config, pos);
        } catch(Exception ex) {
            ex.printStackTrace();
        }
        try {
            ActivityConfig config = loadDefaultConfig();
            return getSlotCount(config, pos);
        } catch(Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    /**
     * 获取看视频刷新时间（毫秒），默认一小时
     * @return 刷新时间
     */
    public static int getWatchVideoIntervalOrDefault() {
        try {
            ActivityConfig config = loadCurrentConfig();
            return getWatchVideoIntervalMillis(config);
        } catch(Exception ex) {
            ex.printStackTrace();
        }
        try {
            ActivityConfig config = loadDefaultConfig();
            return getWatchVideoIntervalMillis(config);
        } catch(Exception ex) {
            ex.printStackTrace();
        }
        // When no tier loads, the interval falls back to 3,600,000 ms.
        return 3600000;
    }

    /**
     * 获取打卡一组范围内的随机值
     * @return 一组的数量
     */
    public static int getPunchGroupRangeOrDefault() {
        try {
            ActivityConfig config = loadCurrentConfig();
            return getPunchGroupRange(config);
        } catch(Exception ex) {
            ex.printStackTrace();
        }
        try {
            ActivityConfig config = loadDefaultConfig();
            return getPunchGroupRange(config);
        } catch(Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    /**
     * 获取打卡AD次数范围内的随机值
     * @return AD次数
     */
    public static int getPunchAdCountRangeOrDefault() {
        try {
            ActivityConfig config = loadCurrentConfig();
            return getPunchAdCountRange(config);
        } catch(Exception ex) {
            ex.printStackTrace();
        }
        try {
            ActivityConfig config = loadDefaultConfig();
            return getPunchAdCountRange(config);
        } catch(Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    /**
     * 获取邀请范围B内的随机值
     * @return 随机值
     */
    public static int getInviteRangeBOrDefault() {
        try {
            ActivityConfig config = loadCurrentConfig();
            return getInviteRangeB(config);
        } catch(Exception ex) {
            ex.printStackTrace();
        }
        try {
            ActivityConfig config = loadDefaultConfig();
            return getInviteRangeB(config);
        } catch(Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    /**
     * 获取邀请范围A内的随机值
     * @return 随机值
     */
    public static int getInviteRangeAOrDefault() {
        try {
            ActivityConfig config = loadCurrentConfig();
            return getInviteRangeA(config);
        } catch(Exception ex) {
            ex.printStackTrace();
        }
        try {
            ActivityConfig config = loadDefaultConfig();
            return getInviteRangeA(config);
        } catch(Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    /**
     * 获取打开通知的数量
     * @return 数量
     */
    public static int getOpenNotifyCountOrDefault() {
        try {
            ActivityConfig config = loadCurrentConfig();
            return getOpenNotifyCount(config);
        } catch(Exception ex) {
            ex.printStackTrace();
        }
        try {
            ActivityConfig config = loadDefaultConfig();
            return getOpenNotifyCount(config);
        } catch(Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    /**
     * 获取签到的金币列表
     * @return 金币列表
     */
    public static int[] getSignInListOrDefault() {
        try {
            ActivityConfig config = loadCurrentConfig();
            int[] signInList = getSignInList(config);
            if (signInList.length >= 7) {
                return signInList;
            }
        } catch(Exception ex) {
            ex.printStackTrace();
        }
        try {
            ActivityConfig config = loadDefaultConfig();
            int[] signInList = getSignInList(config);
            if (signInList.length >= 7) {
                return signInList;
            }
        } catch(Exception ex) {
            ex.printStackTrace();
        }
        // Seven zeros, the same length getSignInList produces, so callers can index 0 to 6 in
        // every case.
        return new int[]{0,0,0,0,0,0,0};
    }

    /**
     * 获取打卡是否开启
     * @return 是否开启
     */
    public static boolean isPunchEnabledOrDefault() {
        try {
            ActivityConfig config = loadCurrentConfig();
            return isPunchEnabled(config);
        } catch(Exception ex) {
            ex.printStackTrace();
        }
        try {
            ActivityConfig config = loadDefaultConfig();
            return isPunchEnabled(config);
        } catch(Exception ex) {
            ex.printStackTrace();
        }
        return false;
    }

    /**
     * 获取转盘第一开关是否开启
     * @return 是否开启
     */
    public static boolean isWheelFirstEnabledOrDefault() {
        try {
            ActivityConfig config = loadCurrentConfig();
            return isWheelFirstEnabled(config);
        } catch(Exception ex) {
            ex.printStackTrace();
        }
        try {
            ActivityConfig config = loadDefaultConfig();
            return isWheelFirstEnabled(config);
        } catch(Exception ex) {
            ex.printStackTrace();
        }
        return false;
    }

    /**
     * 获取成语刷新时间
     * @param date 日期
     * @return 时间
     */
    public static Date getIdiomRefreshDateOrDefault(long date) {
        try {
            ActivityConfig config = loadCurrentConfig();
            return getIdiomRefreshDate(config, date);
        } catch(Exception ex) {
            ex.printStackTrace();
        }
        try {
            ActivityConfig config = loadDefaultConfig();
            return getIdiomRefreshDate(config, date);
        } catch(Exception ex) {
            ex.printStackTrace();
        }
        return DateUtil.shiftDate(date, 1L, 86400000);
    }

    /**
     * 成语刷新时间是否到期
     * @param date 当前日期
     * @return 是否到期
     */
    public static boolean isIdiomRefreshExpiredOrDefault(long date) {
        try {
            ActivityConfig config = loadCurrentConfig();
            return isIdiomRefreshExpired(config, date);
        } catch(Exception ex) {
            ex.printStackTrace();
        }
        try {
            ActivityConfig config = loadDefaultConfig();
            return isIdiomRefreshExpired(config, date);
        } catch(Exception ex) {
            ex.printStackTrace();
        }
        // When neither tier can be read, this reports not expired, unlike the zero-timestamp rule
        // inside isIdiomRefreshExpired.
        return false;
    }

    /**
     * 转盘日期是否到期
     * @param date 日期
     * @return 是否到期
     */
    public static boolean isWheelDateExpiredOrDefault(long date) {
        try {
            ActivityConfig config = loadCurrentConfig();
            return isWheelDateExpired(config, date);
        } catch(Exception ex) {
            ex.printStackTrace();
        }
        try {
            ActivityConfig config = loadDefaultConfig();
            return isWheelDateExpired(config, date);
        } catch(Exception ex) {
            ex.printStackTrace();
        }
        // Same not-expired fallback as the idiom check above.
        return false;
    }

    /**
     * 获取看视频金币
     * @param watchCount 观看次数
     * @return 金币
     */
    public static int getWatchVideoCoinOrDefault(int watchCount) {
        try {
            ActivityConfig config = loadCurrentConfig();
            return getWatchVideoCoin(config, watchCount);
        } catch(Exception ex) {
            ex.printStackTrace();
        }
        try {
            ActivityConfig config = loadDefaultConfig();
            return getWatchVideoCoin(config, watchCount);
        } catch(Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    /**
     * 在规则中查找金币数所在区间 [起始, 结束) 的配置
     * @param data 金币数
     */
    public static ActivityConfig findConfigInCache(RuleConfig config, int data) {
        ActivityConfig result = null;
        // A null rule set or rule list gives null, and the caller decides what to use instead.
        if (config == null || config.rules == null) {
            return null;
        }
        for(RuleConfig.RuleItem item : config.rules) {
            // Items without two bounds are skipped, and a range includes its lower bound but not
            // its upper. With [0,1000) and [1000,5000), 999 coins match the first and 1000 the
            // second. The first match in list order wins when ranges overlap, and a matching item
            // whose rule is null still ends the search with null.
            if (item != null && item.inList != null && item.inList.size() >= 2) {
                if (data >= item.inList.get(0) && data < item.inList.get(1)) {
                    result = item.rule;
                    break;
                }
            }
        }
        return result;
    }

    /**
     * 在默认规则中查找金币数对应的配置
     * @param data 金币数
     */
    public static ActivityConfig findConfigAt(int data) {
        ActivityConfig result = null;

        // Loaded only while null. If the policy comes back null, findConfigInCache returns null
        // and the last-rule lookup below throws NullPointerException, which OrDefault callers
        // catch. The load is then tried again on the next call.
        if (cachedConfig == null) {
            cachedConfig = CloudPolicyManager.getInstance().getDefaultCoinRulePolicy();
        }
        result = findConfigInCache(cachedConfig, data);

        if (result != null) {
            return result;
        }

        // 未匹配时使用最后一条规则
        RuleConfig.RuleItem item = cachedConfig.rules.get(cachedConfig.rules.size() - 1);
        // A coin count outside every range gets the last rule. For example, 9000 coins with a last
        // range of [5000,8000) use that rule's config. An empty rule list throws here.
        result = item.rule;
        return result;
    }

    /**
     * 获取当前规则中的配置，找不到时使用默认配置
     * @return 配置
     */
    public static ActivityConfig loadCurrentConfig() {
        ActivityConfig config = null;
        // Fast path: a coin count that falls inside a range of the cached rules is answered
        // without asking CloudPolicyManager.
        if (currentConfig != null) {
            config = findConfigInCache(currentConfig, UserProfileStore.getCoin());
            if (config != null) {
                return config;
            }
        }

        RuleConfig newConfig = CloudPolicyManager.getInstance().getCoinRulePolicy();
        // A null fetch result keeps the previous rules instead of clearing them.
        if (newConfig != null) {
            currentConfig = newConfig;
        }

        // currentConfig can still be null here; findConfigInCache then returns null and the
        // default rules decide.
        config = findConfigInCache(currentConfig, UserProfileStore.getCoin());
        if (config != null) {
            return config;
        }

        return loadDefaultConfig();
    }

    /**
     * 获取默认规则中的配置
     * @return 配置
     */
    public static ActivityConfig loadDefaultConfig() {
        // Uses the same live coin count as loadCurrentConfig, so both lookups are made for one
        // tier position.
        return findConfigAt(UserProfileStore.getCoin());
    }
}
