/*
 * Gson-mapped shape of the activity reward configuration. Each SerializedName gives the JSON key,
 * and each nested static class describes one activity. Coin amounts arrive either as single ints
 * or as lists of ints. Several sections carry a "double" value held as a String, and some carry
 * refresh_time values. A key missing from the JSON leaves an object field null and an int field 0,
 * so readers must check a section before using it. RuleConfig embeds this class as the payload of
 * each rule.
 */
package app.ad.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ActivityConfig {


    @SerializedName("punch")
    public PunchRewardConfig punch;

    @SerializedName("sign_in")
    public SignInConfig signIn;

    @SerializedName("new_comer")
    public NewComerConfig newComer;

    @SerializedName("bind_wechat")
    public BindWechatConfig bindWechat;

    @SerializedName("open_notify")
    public OpenNotifyConfig openNotify;

    @SerializedName("guide_lucky_card")
    public LuckyCardGuideConfig guideLuckyCard;

    @SerializedName("guide_idiom")
    public IdiomGuideConfig guideIdiom;

    @SerializedName("guide_lucky_wheel")
    public LuckyWheelGuideConfig guideLuckyWheel;

    @SerializedName("guide_lottery")
    public LotteryGuideConfig guideLottery;

    @SerializedName("watch_video")
    public WatchVideoConfig watchVideo;

    @SerializedName("share")
    public ShareRewardConfig share;

    @SerializedName("invite")
    public InviteConfig invite;

    @SerializedName("timed_box")
    public TimedBoxConfig timedBox;

    @SerializedName("idiom")
    public IdiomConfig idiom;

    @SerializedName("wheel")
    public WheelConfig wheel;

    @SerializedName("card")
    public CardReward card;

    /**
     * card_2 reuses the CardReward shape of card, so both sections parse with identical keys.
     */
    @SerializedName("card_2")
    public CardReward cardSecond;

    /**
     * Besides the coin list and count, holds separate coin_for_redpack amounts and a refresh_time
     * list kept as raw strings; nothing here parses those times.
     */
    public static class WheelConfig {
        @SerializedName("coin")
        public List<Integer> coins;

        @SerializedName("count")
        public int count;

        @SerializedName("double")
        public String doubleText;

        @SerializedName("coin_rate")
        public int coinRate;

        @SerializedName("coin_for_redpack")
        public List<Integer> coinsForRedpack;

        @SerializedName("double_for_redpack")
        public String doubleForRedpack;

        @SerializedName("refresh_time")
        public List<String> refreshTimes;
    }

    /**
     * Same keys as WheelConfig plus a large-reward tier: coin_for_large amounts with their own
     * count.
     */
    public static class IdiomConfig {
        @SerializedName("coin")
        public List<Integer> coins;

        @SerializedName("count")
        public int count;

        @SerializedName("double")
        public String doubleText;

        @SerializedName("coin_for_large")
        public List<Integer> coinsForLarge;

        @SerializedName("coin_for_large_count")
        public int coinForLargeCount;

        @SerializedName("coin_for_redpack")
        public List<Integer> coinsForRedpack;

        @SerializedName("double_for_redpack")
        public String doubleForRedpack;

        @SerializedName("refresh_time")
        public List<String> refreshTimes;
    }

    /**
     * Two independent lists; parsing does not check that coin and times have equal length.
     */
    public static class TimedBoxConfig {
        @SerializedName("coin")
        public List<Integer> coins;

        @SerializedName("times")
        public List<String> times;
    }

    public static class InviteConfig {

        @SerializedName("coin_for_child")
        public List<Integer> coinsForChild;

        @SerializedName("coin_for_parent")
        public List<Integer> coinsForParent;

    }

    public static class ShareRewardConfig {

        @SerializedName("coin")
        public int coin;

        @SerializedName("daily_count")
        public int dailyCount;
    }

    public static class WatchVideoConfig {

        @SerializedName("coin")
        public int coin;

        @SerializedName("coin_for_large")
        public int coinForLarge;

        @SerializedName("coin_for_large_count")
        public int coinForLargeCount;

        /**
         * Unlike the list-valued refresh_time of WheelConfig and IdiomConfig, this value is a
         * single int.
         */
        @SerializedName("refresh_time")
        public int refreshTime;
    }

    /**
     * This section and each following one down to OpenNotifyConfig holds a single int coin amount.
     */
    public static class LotteryGuideConfig {

        @SerializedName("coin")
        public int coin;

    }

    public static class LuckyWheelGuideConfig {

        @SerializedName("coin")
        public int coin;
    }

    public static class IdiomGuideConfig {

        @SerializedName("coin")
        public int coin;

    }

    public static class LuckyCardGuideConfig {

        @SerializedName("coin")
        public int coin;

    }

    public static class BindWechatConfig {

        @SerializedName("coin")
        public int coin;

    }


    public static class NewComerConfig {

        @SerializedName("coin")
        public int coin;

    }

    public static class OpenNotifyConfig {

        @SerializedName("coin")
        public int coin;

    }

    public static class SignInConfig {


        /**
         * The key names seven days, but parsing accepts a list of any length, including an empty
         * one.
         */
        @SerializedName("coin_for_7_day")
        public List<Integer> coinFor7Day;

        @SerializedName("double")
        public String doubleText;
    }

    public static class PunchRewardConfig {


        @SerializedName("coin")
        public List<Integer> coins;


        /**
         * A single int, while coin and coin_for_patch are both lists.
         */
        @SerializedName("coin_for_reach")
        public int coinForReach;

        @SerializedName("coin_for_patch")
        public List<Integer> coinForPatch;

        @SerializedName("double")
        public String doubleText;
    }

    public static class CardReward {

        @SerializedName("double")
        public String doubleText;

        @SerializedName("coin")
        public List<Integer> coins;

        /**
         * A plain int; when large_period is absent it parses as 0.
         */
        @SerializedName("large_period")
        public int largePeriod;

        @SerializedName("coin_for_large")
        public List<Integer> coinsForLarge;

    }
}
