/*
 * Runs a merge-and-idle screen: twelve numbered slots each hold a DragView with a level, energy
 * buys items into the first empty slot, two equal levels dragged together become the next level,
 * and an item dropped on the sell zone is offered for sale. Listener classes reach the activity's
 * fields through the static accessors, and slot geometry must be filled in before any slot view is
 * created or a drop is resolved. Energy, jdLevel, grown buy prices, slot contents and coin views
 * persist in PrefsStore, saved in onPause and reloaded by initView and the restore methods.
 */
package com.quateto.money.billionaire.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.support.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quateto.money.billionaire.R;
import com.quateto.money.billionaire.view.DragView;
import com.quateto.money.billionaire.view.dialog.JiadingShopDialog;
import com.tornerel.ads.core.api.listener.AdListener;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import unnamed.DragSlot5Listener;
import unnamed.DragSlot6Listener;
import app.util.AdLoader;
import unnamed.LevelUpDialog;
import app.util.DimenUtil;
import unnamed.AdManagerHolder;
import unnamed.OfflineRewardDialog;
import unnamed.DragSlot7Listener;
import unnamed.DragSlot8Listener;
import unnamed.DragSlot9Listener;
import unnamed.PriceInfo;
import unnamed.DragSlot10Listener;
import unnamed.DragSlot11Listener;
import unnamed.DragSlot12Listener;
import unnamed.LevelUpSyncListener;
import unnamed.SellConfirmListener;
import app.util.PrefsStore;
import unnamed.ShopPurchaseListener;
import app.ad.unit.AdUnitManager;
import ads.nativeview.ApiRequests;
import unnamed.BoostConfirmListener;
import app.util.ToastUtil;
import unnamed.OfflineRewardListener;
import unnamed.TickHandler;
import ads.nativeview.AdConfigHelper;
import unnamed.FloatCoinListener;
import unnamed.BannerAdCallback;
import unnamed.DataLoadTask;
import unnamed.AdEventListener;
import app.api.model.UserProfile;
import unnamed.LayoutReadyListener;
import app.api.model.UserProfileStore;
import unnamed.DragSlot1Listener;
import unnamed.BoostDialog;
import unnamed.SellDialog;
import unnamed.DragSlot2Listener;
import unnamed.DragSlot3Listener;
import unnamed.DragSlot4Listener;
import app.analytics.AnalyticsManager;

/**
 * Screen controller that keeps all slot state directly in fields. Each of the twelve slots has its
 * own view field, margin point, spawn point, create method and listener class, so adding or
 * renumbering a slot means touching every per-slot chain below: save, restore, buy, drop search,
 * merge, place and the emptiness check.
 */
public class ZmjdActivity extends _BaseActivity implements View.OnClickListener {

    /**
     * Views injected by ButterKnife.bind in onCreate; they stay null until that call, so no method
     * here may touch them before onCreate has bound the layout.
     */
    @BindView(R.id.tenant_ui_layout)
    public RelativeLayout mRootLayout;
    @BindView(R.id.buy)
    public RelativeLayout mBuy;
    @BindView(R.id.iv_zmjd_jdsd)
    public ImageView mJdsd;
    @BindView(R.id.zmjd_layout1)
    public RelativeLayout mJdLayout1;
    @BindView(R.id.zmjd_layout2)
    public RelativeLayout mJdLayout2;
    @BindView(R.id.zmjd_layout3)
    public RelativeLayout mJdLayout3;
    @BindView(R.id.zmjd_layout4)
    public RelativeLayout mJdLayout4;
    @BindView(R.id.coin)
    public RelativeLayout mCoinLayout;
    /**
     * Five floating coin views. Their text must hold a plain integer amount, because onClick
     * parses it, and their visibility marks a coin waiting to be claimed, which is exactly what
     * saveCoinSlots writes out.
     */
    @BindView(R.id.tv_coin_1)
    public TextView mCoin1;
    @BindView(R.id.tv_coin_2)
    public TextView mCoin2;
    @BindView(R.id.tv_coin_3)
    public TextView mCoin3;
    @BindView(R.id.tv_coin_4)
    public TextView mCoin4;
    @BindView(R.id.tv_coin_5)
    public TextView mCoin5;
    @BindView(R.id.tv_zmjd_coin)
    public TextView mCoin;
    @BindView(R.id.per_minute_fill)
    public TextView mPerEnergy;
    @BindView(R.id.tv_currentlevel_fill)
    public TextView mLevelEnergy;
    @BindView(R.id.level_tv)
    public TextView mLevelTv;
    @BindView(R.id.upper_fill_limit)
    public TextView mTotalEnergy;
    @BindView(R.id.iv_zmjd_fhsz)
    public ImageView mFhsz;
    @BindView(R.id.boost)
    public RelativeLayout mBoost;
    /**
     * Shows how many energy boosts remain today; restoreCoinSlots sets it to 5 minus the count
     * stored under "jd_energy_boost_number".
     */
    @BindView(R.id.boost_quan)
    public TextView mBoostNum;
    @BindView(R.id.back)
    public ImageView mBack;
    @BindView(R.id.tv_zmjd_level)
    public TextView mMyLevel;
    @BindView(R.id.zmjd_layout5)
    public RelativeLayout mJdLayout5;
    @BindView(R.id.zmjd_layout6)
    public RelativeLayout mJdLayout6;
    @BindView(R.id.zmjd_layout7)
    public RelativeLayout mJdLayout7;
    @BindView(R.id.zmjd_layout8)
    public RelativeLayout mJdLayout8;
    @BindView(R.id.zmjd_layout9)
    public RelativeLayout mJdLayout9;
    @BindView(R.id.rl_zmjd_ldq1)
    public RelativeLayout mJdLayout10;
    @BindView(R.id.rl_zmjd_ldq2)
    public RelativeLayout mJdLayout11;
    @BindView(R.id.rl_zmjd_ldq3)
    public RelativeLayout mJdLayout12;

    /**
     * Vertical offset subtracted from every slot margin's y before it is used as a top margin
     * inside mRootLayout; only its y is read in this class.
     */
    public PointF layoutOffset = new PointF();

    /**
     * Per slot, Margin is the top-left point used for the view's layout margins and, plus half the
     * drag gap, for its centre after a merge; Spawn is the point handed to the DragView
     * constructor and the point an empty slot is matched against in findDropTarget. All of them
     * are mutated in place through the static getters, so these PointF instances must never be
     * replaced.
     */
    public PointF slot1Margin = new PointF();
    public PointF slot1Spawn = new PointF();
    public PointF slot2Margin = new PointF();
    public PointF slot2Spawn = new PointF();
    public PointF slot3Margin = new PointF();
    public PointF slot3Spawn = new PointF();
    public PointF slot4Margin = new PointF();
    public PointF slot4Spawn = new PointF();
    public PointF slot5Margin = new PointF();
    public PointF slot5Spawn = new PointF();
    public PointF slot6Margin = new PointF();
    public PointF slot6Spawn = new PointF();
    public PointF slot7Margin = new PointF();
    public PointF slot7Spawn = new PointF();
    public PointF slot8Margin = new PointF();
    public PointF slot8Spawn = new PointF();
    public PointF slot9Margin = new PointF();
    public PointF slot9Spawn = new PointF();
    public PointF slot10Margin = new PointF();
    public PointF slot10Spawn = new PointF();
    public PointF slot11Margin = new PointF();
    public PointF slot11Spawn = new PointF();
    public PointF slot12Margin = new PointF();
    public PointF slot12Spawn = new PointF();
    public PointF extraSlot = new PointF();
    /**
     * Centre of the sell area; findDropTarget tests drops against it with isWithinSlot, using the
     * hitWidth and hitHeight box.
     */
    public PointF sellZone = new PointF();

    /**
     * Spendable energy balance; buySlot lowers it with subtractPrecise, formatEnergy renders it,
     * and it is persisted as a string under "jd_energy".
     */
    public double energy;

    /**
     * Level that the quick-buy button purchases; pickDisplayLevel re-rolls it after every purchase
     * and every level-up.
     */
    public int displayLevel;
    /**
     * Highest level reached, loaded from "jd_level" with default 1; within this class only
     * onSlotMerged raises it. It indexes rankTitles and the reward tables with jdLevel - 1, so it
     * must stay in 1..50.
     */
    public int jdLevel;

    /**
     * Shop state handed to JiadingShopDialog; it starts out null and is only assigned through
     * setShopData.
     */
    public PriceInfo.ShopData shopData;
    /**
     * Coins already produced today, read from "jd_coin_number" when the stored date is today;
     * together with coinSlotCount it decides whether restoreCoinSlots schedules the coin timer.
     */
    public int todayCoinCount;
    /**
     * Number of coin views restored as visible, set from the saved coin string and afterwards
     * adjusted through the static increment and decrement helpers.
     */
    public int coinSlotCount;
    /**
     * Raw saved energy text as read in initView; "6000" is used when nothing has been stored yet.
     */
    public String savedEnergyText;
    /**
     * One listener instance shared by the ad load in loadAd and the ad show in onSlotMerged, so
     * both report to the same object.
     */
    public AdListener adListener = new AdEventListener(this);

    /**
     * Icon resource per level, indexed by level - 1 in getIconRes; level 1 maps to the first entry
     * and level 50 to the last, so no level above 50 has an icon.
     */
    public int[] itemIconIds = new int[]{
            R.drawable.ic_level_1,
            R.drawable.ic_level_2,
            R.drawable.ic_level_3,
            R.drawable.ic_level_4,
            R.drawable.ic_level_5,
            R.drawable.ic_level_6,
            R.drawable.ic_level_7,
            R.drawable.ic_level_8,
            R.drawable.ic_level_9,
            R.drawable.ic_level_10,
            R.drawable.ic_level_11,
            R.drawable.ic_level_12,
            R.drawable.ic_level_13,
            R.drawable.ic_level_14,
            R.drawable.ic_level_15,
            R.drawable.ic_level_16,
            R.drawable.ic_level_17,
            R.drawable.ic_level_18,
            R.drawable.ic_level_19,
            R.drawable.ic_level_20,
            R.drawable.ic_level_21,
            R.drawable.ic_level_22,
            R.drawable.ic_level_23,
            R.drawable.ic_level_24,
            R.drawable.ic_level_25,
            R.drawable.ic_level_26,
            R.drawable.ic_level_27,
            R.drawable.ic_level_28,
            R.drawable.ic_level_29,
            R.drawable.ic_level_30,
            R.drawable.ic_level_31,
            R.drawable.ic_level_32,
            R.drawable.ic_level_33,
            R.drawable.ic_level_34,
            R.drawable.ic_level_35,
            R.drawable.ic_level_36,
            R.drawable.ic_level_37,
            R.drawable.ic_level_38,
            R.drawable.ic_level_39,
            R.drawable.ic_level_40,
            R.drawable.ic_level_41,
            R.drawable.ic_level_42,
            R.drawable.ic_level_43,
            R.drawable.ic_level_44,
            R.drawable.ic_level_45,
            R.drawable.ic_level_46,
            R.drawable.ic_level_47,
            R.drawable.ic_level_48,
            R.drawable.ic_level_49,
            R.drawable.ic_level_50
    };

    /**
     * Per-level price table that this class only reads; showSellDialog derives the sale value from
     * it, so the value is unaffected by how far buyPrices has grown.
     */
    public double[] levelPriceTable = new double[]{
            100.0, 1500.0, 4800.0, 14880.0, 46130.0,
            143000.0, 443300.0, 1.374E06, 4.398E06, 1.4512E07,
            4.934E07, 1.72691E08, 6.21689E08, 2.238000128E09, 6.713999872E09,
            1.8800001024E10, 5.2639997952E10, 1.57919002624E11, 4.895490048E11, 1.566999969792E12,
            5.169999773696E12, 1.7576999518208E13, 5.9761001234432E13, 1.792830078976E14, 5.73705021292544E14,
            1.434000056909824E15, 3.011999898271744E15, 7.530000014114816E15, 1.656600024580096E16, 4.30710014911447E16,
            1.335200019728302E17, 3.471520016933847E17, 7.637339707927429E17, 1.5269999619489137E18, 3.8189999823299543E18,
            8.401000011441111E18, 2.184299915246777E19, 6.771300138411989E19, 1.3542500001363526E20, 4.469029926262056E20,
            1.1619477737912601E21, 2.55628368089214E21, 5.111001235013862E21, 1.2782524038169219E22, 2.8118875043633847E22,
            7.311041403361722E22, 2.2664127334681696E23, 4.5327919601551116E23, 1.4958229861614512E24, 4.4874691025995416E24
    };

    /**
     * Current buy price per level. It starts with the same values as levelPriceTable, is raised by
     * getUpgradeRatio after every purchase of that level, is saved as a comma-separated list in
     * onPause and is written back over these defaults in initView.
     */
    public double[] buyPrices = new double[]{
            100.0, 1500.0, 4800.0, 14880.0, 46130.0,
            143000.0, 443300.0, 1.374E06, 4.398E06, 1.4512E07,
            4.934E07, 1.72691E08, 6.21689E08, 2.238000128E09, 6.713999872E09,
            1.8800001024E10, 5.2639997952E10, 1.57919002624E11, 4.895490048E11, 1.566999969792E12,
            5.169999773696E12, 1.7576999518208E13, 5.9761001234432E13, 1.792830078976E14, 5.73705021292544E14,
            1.434000056909824E15, 3.011999898271744E15, 7.530000014114816E15, 1.656600024580096E16, 4.30710014911447E16,
            1.335200019728302E17, 3.471520016933847E17, 7.637339707927429E17, 1.5269999619489137E18, 3.8189999823299543E18,
            8.401000011441111E18, 2.184299915246777E19, 6.771300138411989E19, 1.3542500001363526E20, 4.469029926262056E20,
            1.1619477737912601E21, 2.55628368089214E21, 5.111001235013862E21, 1.2782524038169219E22, 2.8118875043633847E22,
            7.311041403361722E22, 2.2664127334681696E23, 4.5327919601551116E23, 1.4958229861614512E24, 4.4874691025995416E24
    };

    /**
     * Per-level table exposed only through getBaseCosts; no method in this class reads it
     * directly.
     */
    public double[] baseCosts = new double[]{
            50.0, 150.0, 670.0, 1790.0, 4770.0,
            12700.0, 33700.0, 89800.0, 239000.0, 636000.0,
            1.69E06, 896044.0, 1.004344E06, 1.112645E06, 1.220946E06,
            1.329247E06, 1.45E06, 1.45E06, 1.45E06, 1.45E06,
            1.45E06, 1.45E06, 1.45E06, 1.45E06, 1.45E06,
            1.45E06, 1.45E06, 1.45E06, 1.45E06, 1.45E06,
            1.45E06, 1.45E06, 1.45E06, 1.45E06, 1.45E06,
            1.45E06, 1.45E06, 1.45E06, 1.45E06, 1.45E06,
            1.45E06, 1.45E06, 1.45E06, 1.45E06, 1.45E06,
            1.45E06, 1.45E06, 1.45E06, 1.45E06, 1.45E06
    };

    /**
     * Rank name appended to the level in mMyLevel, indexed by jdLevel - 1 in refreshLevelInfo and
     * initView; it has one entry for each of the 50 levels.
     */
    public String[] rankTitles = new String[]{
            "\u77ed\u5de5", "\u957f\u5de5", "\u5c0f\u53ae", "\u6311\u592b", "\u53a8\u5b50",
            "\u8f7f\u592b", "\u95e8\u536b", "\u5b88\u591c\u4eba", "\u5ead\u9662\u4f8d\u536b",
            "\u4e09\u7b49\u4f8d\u536b", "\u4e8c\u7b49\u968f\u4ece", "\u4e00\u7b49\u4f8d\u4ece",
            "\u4f8d\u536b\u603b\u7ba1", "\u8d34\u8eab\u4f8d\u536b", "\u5e10\u623f\u5148\u751f",
            "\u6559\u4e66\u5148\u751f", "\u793c\u4eea\u5148\u751f", "\u4e09\u623f\u603b\u7ba1",
            "\u4e8c\u623f\u603b\u7ba1", "\u5927\u603b\u7ba1", "\u9152\u9986\u8dd1\u5802",
            "\u9152\u9986\u6253\u6742", "\u9152\u9986\u53a8\u5e08", "\u9152\u9986\u638c\u67dc",
            "\u5ba2\u6808\u8dd1\u5802", "\u5ba2\u6808\u638c\u67dc", "\u9556\u5c40\u4f19\u8ba1",
            "\u9556\u5e08", "\u9556\u5934", "\u603b\u9556\u5934", "\u94b1\u5e84\u4f19\u8ba1",
            "\u94b1\u5e84\u638c\u67dc", "\u4e66\u5c40\u4f19\u8ba1", "\u4e66\u5c40\u638c\u67dc",
            "\u5927\u592b", "\u836f\u5e08", "\u533b\u9986\u638c\u67dc", "\u5e03\u5e84\u4f19\u8ba1",
            "\u5e03\u5e84\u638c\u67dc", "\u5b57\u753b\u884c\u4f19\u8ba1", "\u5b57\u753b\u884c\u638c\u67dc",
            "\u7c73\u94fa\u4f19\u8ba1", "\u7c73\u94fa\u638c\u67dc", "\u9996\u9970\u5e97\u4f19\u8ba1",
            "\u9996\u9970\u5e97\u638c\u67dc", "\u80ed\u8102\u94fa\u4f19\u8ba1", "\u80ed\u8102\u5e97\u638c\u67dc",
            "\u85cf\u4e66\u9601\u7ba1\u5bb6", "\u4e00\u54c1\u5c45\u638c\u67dc", "\u51cc\u9704\u9601\u638c\u67dc"
    };

    /**
     * Level-up reward bands chosen by getRewardTier from the user's coin total: rewardTier1 below
     * 500000, rewardTier2 below 700000, rewardTier3 below 900000 and rewardTier4 otherwise. Each
     * is indexed by level - 1; the level 1 entry is 0 and is never reached from onSlotMerged,
     * since a merge always produces level 2 or higher.
     */
    public int[] rewardTier1 = new int[]{
            0, 10000, 11000, 12000, 13000,
            14000, 15000, 16000, 17000, 18000,
            19000, 20000, 20000, 21000, 22000,
            23000, 24000, 25000, 26000, 27000,
            28000, 28000, 29000, 30000, 30000,
            31000, 32000, 33000, 34000, 34000,
            35000, 36000, 37000, 38000, 39000,
            40000, 40000, 41000, 42000, 42000,
            43000, 44000, 45000, 46000, 47000,
            48000, 49000, 50000, 50000, 50000
    };

    /**
     * Second band, exactly one tenth of rewardTier1 at every level, e.g. 10000 becomes 1000 at
     * level 2.
     */
    public int[] rewardTier2 = new int[]{
            0, 1000, 1100, 1200, 1300,
            1400, 1500, 1600, 1700, 1800,
            1900, 2000, 2000, 2100, 2200,
            2300, 2400, 2500, 2600, 2700,
            2800, 2800, 2900, 3000, 3000,
            3100, 3200, 3300, 3400, 3400,
            3500, 3600, 3700, 3800, 3900,
            4000, 4000, 4100, 4200, 4200,
            4300, 4400, 4500, 4600, 4700,
            4800, 4900, 5000, 5000, 5000
    };
    /**
     * Third band: 100 for levels 2 to 7, 80 for levels 8 to 16 and 50 from level 17 on.
     */
    public int[] rewardTier3 = new int[]{
            0, 100, 100, 100, 100,
            100, 100, 80, 80, 80,
            80, 80, 80, 80, 80,
            80, 50, 50, 50, 50,
            50, 50, 50, 50, 50,
            50, 50, 50, 50, 50,
            50, 50, 50, 50, 50,
            50, 50, 50, 50, 50,
            50, 50, 50, 50, 50,
            50, 50, 50, 50, 50
    };
    /**
     * Fourth band: 10 for levels 2 to 12, 5 for levels 13 to 34 and 3 from level 35 on.
     */
    public int[] rewardTier4 = new int[]{
            0, 10, 10, 10, 10,
            10, 10, 10, 10, 10,
            10, 10, 5, 5, 5,
            5, 5, 5, 5, 5,
            5, 5, 5, 5, 5,
            5, 5, 5, 5, 5,
            5, 5, 5, 5, 3,
            3, 3, 3, 3, 3,
            3, 3, 3, 3, 3,
            3, 3, 3, 3, 3
    };

    /**
     * Named small integers used as slot numbers in the drop, merge and place chains and as the
     * split index for the value part in the restore parsers.
     */
    public final int constZero = 0;
    public final int constOne = 1;
    public final int constTwo = 2;
    public final int constThree = 3;

    public final int maxOfflineSeconds = 7200;

    /**
     * leaveTime is written through setLeaveTime and compared with the clock in onDestroy and
     * checkOfflineReward; lastAdTime, written through setLastAdTime, keeps interstitial shows in
     * onSlotMerged at least 22 seconds apart.
     */
    public long leaveTime;
    public long lastAdTime;

    /**
     * Written through setAdReady and read through isAdReady; no method in this class reads it
     * directly.
     */
    public boolean adReady = false;

    /**
     * Added to mRootLayout's view tree observer in initView; kept in a field so the same instance
     * can be fetched through getLayoutListener.
     */
    public ViewTreeObserver.OnGlobalLayoutListener layoutListener = new LayoutReadyListener(this);
    /**
     * Receives the timed messages: what = 0 one second after initView and what = 1 from
     * scheduleCoinTimer. onDestroy removes every pending message.
     */
    public Handler mHandler = new TickHandler(this);

    /**
     * Bounce animators started by animateBounce; onDestroy cancels them.
     */
    private final List<ObjectAnimator> bounceAnims = new ArrayList<>();

    /**
     * View currently occupying each slot, or null when the slot is empty; this null check is the
     * only emptiness test used by buySlot, findDropTarget, isSlotEmpty, placeSlot and
     * saveJiadingSlots.
     */
    public DragView dragSlot1;
    public DragView dragSlot2;
    public DragView dragSlot3;
    public DragView dragSlot4;
    public DragView dragSlot5;
    public DragView dragSlot6;
    public DragView dragSlot7;
    public DragView dragSlot8;
    public DragView dragSlot9;
    public DragView dragSlot10;
    public DragView dragSlot11;
    public DragView dragSlot12;

    /**
     * hitWidth and hitHeight size the sell-zone hit box; dragGapX and dragGapY give the spacing
     * used to re-centre merged views and to pull two views apart in mergeSlots. All four are 0
     * until set through the static setters.
     */
    public int hitWidth;
    public int hitHeight;
    public int dragGapX;
    public int dragGapY;

    // Static accessors used by the listener classes
    public static PointF getExtraSlot(ZmjdActivity activity) {
        return activity.extraSlot;
    }

    public static int getHitWidth(ZmjdActivity activity) {
        return activity.hitWidth;
    }

    public static int getHitHeight(ZmjdActivity activity) {
        return activity.hitHeight;
    }

    public static PointF getSellZone(ZmjdActivity activity) {
        return activity.sellZone;
    }

    public static void callRestoreJiadingSlots(ZmjdActivity activity) {
        activity.restoreJiadingSlots();
    }

    public static ViewTreeObserver.OnGlobalLayoutListener getLayoutListener(ZmjdActivity activity) {
        return activity.layoutListener;
    }

    public static DragView getDragSlot1(ZmjdActivity activity) {
        return activity.dragSlot1;
    }

    public static double[] getBaseCosts(ZmjdActivity activity) {
        return activity.baseCosts;
    }

    public static Handler getHandler(ZmjdActivity activity) {
        return activity.mHandler;
    }

    public static DragView getDragSlot2(ZmjdActivity activity) {
        return activity.dragSlot2;
    }

    public static DragView getDragSlot3(ZmjdActivity activity) {
        return activity.dragSlot3;
    }

    public static DragView getDragSlot4(ZmjdActivity activity) {
        return activity.dragSlot4;
    }

    public static DragView getDragSlot5(ZmjdActivity activity) {
        return activity.dragSlot5;
    }

    public static DragView getDragSlot6(ZmjdActivity activity) {
        return activity.dragSlot6;
    }

    public static DragView getDragSlot7(ZmjdActivity activity) {
        return activity.dragSlot7;
    }

    public static DragView getDragSlot8(ZmjdActivity activity) {
        return activity.dragSlot8;
    }

    public static DragView getDragSlot9(ZmjdActivity activity) {
        return activity.dragSlot9;
    }

    public static DragView getDragSlot10(ZmjdActivity activity) {
        return activity.dragSlot10;
    }

    public static DragView getDragSlot11(ZmjdActivity activity) {
        return activity.dragSlot11;
    }

    public static DragView getDragSlot12(ZmjdActivity activity) {
        return activity.dragSlot12;
    }

    public static void callLoadAd(ZmjdActivity activity) {
        activity.loadAd();
    }

    public static void callShowSellDialog(ZmjdActivity activity) {
        activity.showSellDialog();
    }

    public static boolean isAdReady(ZmjdActivity activity) {
        return activity.adReady;
    }

    public static int getJdLevel(ZmjdActivity activity) {
        return activity.jdLevel;
    }

    public static int getCoinSlotCount(ZmjdActivity activity) {
        return activity.coinSlotCount;
    }

    /**
     * Post-increment: returns the count from before adding one, so a caller needing the new value
     * must add 1 itself.
     */
    public static int incrementCoinSlotCount(ZmjdActivity activity) {
        return activity.coinSlotCount++;
    }

    public static double getEnergy(ZmjdActivity activity) {
        return activity.energy;
    }

    /**
     * Post-decrement: returns the count from before subtracting one.
     */
    public static int decrementCoinSlotCount(ZmjdActivity activity) {
        return activity.coinSlotCount--;
    }

    public static PointF getSlot1Margin(ZmjdActivity activity) {
        return activity.slot1Margin;
    }

    public static int getTodayCoinCount(ZmjdActivity activity) {
        return activity.todayCoinCount;
    }

    public static PointF getSlot1Spawn(ZmjdActivity activity) {
        return activity.slot1Spawn;
    }

    /**
     * Post-increment like incrementCoinSlotCount; the returned value is the old count of coins
     * produced today.
     */
    public static int incrementTodayCoinCount(ZmjdActivity activity) {
        return activity.todayCoinCount++;
    }

    public static PointF getSlot2Margin(ZmjdActivity activity) {
        return activity.slot2Margin;
    }

    public static void callCheckOfflineReward(ZmjdActivity activity) {
        activity.checkOfflineReward();
    }

    public static PointF getSlot2Spawn(ZmjdActivity activity) {
        return activity.slot2Spawn;
    }

    public static int getDragGapX(ZmjdActivity activity) {
        return activity.dragGapX;
    }

    public static PointF getSlot3Margin(ZmjdActivity activity) {
        return activity.slot3Margin;
    }

    public static int getDragGapY(ZmjdActivity activity) {
        return activity.dragGapY;
    }

    public static PointF getSlot3Spawn(ZmjdActivity activity) {
        return activity.slot3Spawn;
    }

    public static PointF getLayoutOffset(ZmjdActivity activity) {
        return activity.layoutOffset;
    }

    public static PointF getSlot4Margin(ZmjdActivity activity) {
        return activity.slot4Margin;
    }

    public static PointF getSlot4Spawn(ZmjdActivity activity) {
        return activity.slot4Spawn;
    }

    public static PointF getSlot5Margin(ZmjdActivity activity) {
        return activity.slot5Margin;
    }

    public static PointF getSlot5Spawn(ZmjdActivity activity) {
        return activity.slot5Spawn;
    }

    public static PointF getSlot6Margin(ZmjdActivity activity) {
        return activity.slot6Margin;
    }

    public static PointF getSlot6Spawn(ZmjdActivity activity) {
        return activity.slot6Spawn;
    }

    public static PointF getSlot7Margin(ZmjdActivity activity) {
        return activity.slot7Margin;
    }

    public static PointF getSlot7Spawn(ZmjdActivity activity) {
        return activity.slot7Spawn;
    }

    public static PointF getSlot8Margin(ZmjdActivity activity) {
        return activity.slot8Margin;
    }

    public static PointF getSlot8Spawn(ZmjdActivity activity) {
        return activity.slot8Spawn;
    }

    public static PointF getSlot9Margin(ZmjdActivity activity) {
        return activity.slot9Margin;
    }

    public static PointF getSlot9Spawn(ZmjdActivity activity) {
        return activity.slot9Spawn;
    }

    public static PointF getSlot10Margin(ZmjdActivity activity) {
        return activity.slot10Margin;
    }

    public static PointF getSlot10Spawn(ZmjdActivity activity) {
        return activity.slot10Spawn;
    }

    public static AdListener getAdListener(ZmjdActivity activity) {
        return activity.adListener;
    }

    public static PointF getSlot11Margin(ZmjdActivity activity) {
        return activity.slot11Margin;
    }

    public static PointF getSlot11Spawn(ZmjdActivity activity) {
        return activity.slot11Spawn;
    }

    public static PointF getSlot12Margin(ZmjdActivity activity) {
        return activity.slot12Margin;
    }

    public static PointF getSlot12Spawn(ZmjdActivity activity) {
        return activity.slot12Spawn;
    }

    /**
     * Each setter returns the value it stored, so a caller can assign a field and use the value in
     * one expression.
     */
    public static double setEnergy(ZmjdActivity activity, double energy) {
        activity.energy = energy;
        return energy;
    }

    public static String callFormatEnergy(ZmjdActivity activity, double value) {
        return activity.formatEnergy(value);
    }

    public static boolean callIsSlotEmpty(ZmjdActivity activity, int slot) {
        return activity.isSlotEmpty(slot);
    }

    public static DragView setDragSlot1(ZmjdActivity activity, DragView view) {
        activity.dragSlot1 = view;
        return view;
    }

    public static DragView setDragSlot2(ZmjdActivity activity, DragView view) {
        activity.dragSlot2 = view;
        return view;
    }

    public static DragView setDragSlot3(ZmjdActivity activity, DragView view) {
        activity.dragSlot3 = view;
        return view;
    }

    public static DragView setDragSlot4(ZmjdActivity activity, DragView view) {
        activity.dragSlot4 = view;
        return view;
    }

    public static DragView setDragSlot5(ZmjdActivity activity, DragView view) {
        activity.dragSlot5 = view;
        return view;
    }

    public static DragView setDragSlot6(ZmjdActivity activity, DragView view) {
        activity.dragSlot6 = view;
        return view;
    }

    public static DragView setDragSlot7(ZmjdActivity activity, DragView view) {
        activity.dragSlot7 = view;
        return view;
    }

    public static DragView setDragSlot8(ZmjdActivity activity, DragView view) {
        activity.dragSlot8 = view;
        return view;
    }

    public static DragView setDragSlot9(ZmjdActivity activity, DragView view) {
        activity.dragSlot9 = view;
        return view;
    }

    public static DragView setDragSlot10(ZmjdActivity activity, DragView view) {
        activity.dragSlot10 = view;
        return view;
    }

    public static DragView setDragSlot11(ZmjdActivity activity, DragView view) {
        activity.dragSlot11 = view;
        return view;
    }

    public static DragView setDragSlot12(ZmjdActivity activity, DragView view) {
        activity.dragSlot12 = view;
        return view;
    }

    public static double callAddPrecise(ZmjdActivity activity, double value, double[] values) {
        return activity.addPrecise(value, values);
    }

    public static double callMultiplyPrecise(ZmjdActivity activity, double value, double[] values) {
        return activity.multiplyPrecise(value, values);
    }

    public static int setHitWidth(ZmjdActivity activity, int hitWidth) {
        activity.hitWidth = hitWidth;
        return hitWidth;
    }

    public static int setHitHeight(ZmjdActivity activity, int hitHeight) {
        activity.hitHeight = hitHeight;
        return hitHeight;
    }

    public static double callGetBuyPrice(ZmjdActivity activity, int level) {
        return activity.getBuyPrice(level);
    }

    public static double callComputeIncome(ZmjdActivity activity, int level) {
        return activity.computeIncome(level);
    }

    public static int setDragGapX(ZmjdActivity activity, int dragGapX) {
        activity.dragGapX = dragGapX;
        return dragGapX;
    }

    public static int setDragGapY(ZmjdActivity activity, int dragGapY) {
        activity.dragGapY = dragGapY;
        return dragGapY;
    }

    public static void callOnSlotMerged(ZmjdActivity activity, int fromSlot, int toSlot, int level) {
        activity.onSlotMerged(fromSlot, toSlot, level);
    }

    public static int callFindDropTarget(ZmjdActivity activity, float x, float y, int excludeSlot, int level) {
        return activity.findDropTarget(x, y, excludeSlot, level);
    }

    public static void callPlaceSlot(ZmjdActivity activity, int fromSlot, int toSlot, int level) {
        activity.placeSlot(fromSlot, toSlot, level);
    }

    public static long setLeaveTime(ZmjdActivity activity, long leaveTime) {
        activity.leaveTime = leaveTime;
        return leaveTime;
    }

    public static void callMergeSlots(ZmjdActivity activity, int slot, DragView dragView) {
        activity.mergeSlots(slot, dragView);
    }

    public static long setLastAdTime(ZmjdActivity activity, long lastAdTime) {
        activity.lastAdTime = lastAdTime;
        return lastAdTime;
    }

    public static void callBuySlot(ZmjdActivity activity, int level, double price) {
        activity.buySlot(level, price);
    }

    public static boolean setAdReady(ZmjdActivity activity, boolean adReady) {
        activity.adReady = adReady;
        return adReady;
    }

    public static void callAnimateBounce(ZmjdActivity activity, View view) {
        activity.animateBounce(view);
    }

    public static PriceInfo.ShopData setShopData(ZmjdActivity activity, PriceInfo.ShopData shopData) {
        activity.shopData = shopData;
        return shopData;
    }

    /**
     * Order matters: ButterKnife.bind must run before initView reads the bound views. The data
     * thread is started first and runs alongside initView rather than before it.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zmjd);
        ButterKnife.bind(this);
        loadDataAsync();
        initView();
        loadBannerAd();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stamps the current time as the exit time that checkOfflineReward reads on the next
        // visit; the stamp is skipped when leaveTime lies in the future.
        if (leaveTime < System.currentTimeMillis()) {
            PrefsStore.putLong("jd_leave_time", System.currentTimeMillis());
        }
        // Drops every pending tick and coin message so TickHandler receives nothing after the
        // activity is destroyed.
        mHandler.removeCallbacksAndMessages(null);
        for (ObjectAnimator anim : bounceAnims) {
            anim.cancel();
        }
        bounceAnims.clear();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Persists everything the restore paths read back: slot layout, coin views, energy and the
        // grown buy prices.
        saveJiadingSlots();
        saveCoinSlots();
        PrefsStore.putString("jd_energy", String.valueOf(energy));
        // Builds "p1,p2,...,p50" in level order; initView splits on commas and writes entries back
        // by position, so the order here must match buyPrices index for index.
        StringBuilder priceStr = new StringBuilder();
        for (int i = 0; i < buyPrices.length; i++) {
            if (i == 0) {
                priceStr.append(buyPrices[i]);
            } else {
                priceStr.append(",").append(buyPrices[i]);
            }
        }
        PrefsStore.putString("jd_buy_price", priceStr.toString());
    }

    /**
     * Picks the coin timer delay from the user's coins, also counting the new red packet amount
     * while "is_lingqu_newred" is false. Below 500000 message 1 is sent after 15 s, below 800000
     * after 30 s, and at 800000 or more nothing is scheduled.
     */
    public final void scheduleCoinTimer() {
        boolean isClaimed = PrefsStore.getBoolean("is_lingqu_newred", false);
        int totalCoins = isClaimed ? UserProfileStore.getCoin() : UserProfileStore.getCoin() + AdConfigHelper.getNewComerCountOrDefault();
        if (totalCoins < 500000) {
            mHandler.sendEmptyMessageDelayed(1, 15000);
        } else if (totalCoins < 800000) {
            mHandler.sendEmptyMessageDelayed(1, 30000);
        }
    }

    public final void refreshLevelDisplay() {
        // Example: jdLevel 10 and a roll giving offset 6 set displayLevel to 4, so the label shows
        // buyPrices[3] formatted and the level label reads "Lv4".
        displayLevel = pickDisplayLevel();
        mLevelEnergy.setText(formatEnergy(getBuyPrice(displayLevel)) + "能量");
        mLevelTv.setText("Lv" + displayLevel);
    }

    /**
     * Sale value comes from levelPriceTable four levels below jdLevel. The unrounded sellPrice
     * goes to SellConfirmListener while the dialog itself only receives the formatted text.
     */
    public final void showSellDialog() {
        double sellPrice;
        String sellPriceText;
        if (jdLevel < 30) {
            if (jdLevel - 4 < 1) {
                // For jdLevel 1 to 4 the index would fall below 0, so the first entry is used: 100
                // × 1.05 = 105.
                sellPrice = multiplyPrecise(levelPriceTable[0], 1.05);
            } else {
                // Below level 30 the value is 1.05 times the entry four levels down. Example:
                // jdLevel 10 reads levelPriceTable[5] = 143000 and offers 150150.
                sellPrice = multiplyPrecise(levelPriceTable[jdLevel - 4 - 1], 1.05);
            }
            sellPriceText = formatEnergy(sellPrice);
        } else {
            // From level 30 on the factor drops to 0.3; jdLevel 30 reads levelPriceTable[25],
            // about 1.434E15, and offers about 4.302E14.
            sellPrice = multiplyPrecise(levelPriceTable[jdLevel - 4 - 1], 0.3);
            sellPriceText = formatEnergy(sellPrice);
        }

        SellDialog sellDialog = new SellDialog(this, sellPriceText);
        sellDialog.setListener(new SellConfirmListener(this, sellDialog, sellPrice));
        sellDialog.show();
        // Not cancelable, so back presses and taps outside do not dismiss it; only the dialog's
        // own controls close it.
        sellDialog.setCancelable(false);
    }

    /**
     * Pays idle income for the time since the stored exit time, at most once per stored stamp.
     */
    public final void checkOfflineReward() {
        long currentTime = System.currentTimeMillis();
        long savedLeaveTime = PrefsStore.getLong("jd_leave_time", 0L);

        // Requires a stored exit time and a leaveTime within 60 s of now; otherwise no dialog is
        // shown and the stamp is still cleared below.
        if (savedLeaveTime != 0 && Math.abs(leaveTime - System.currentTimeMillis()) < 60000) {
            // Whole seconds away, capped at 7200. Example: jdLevel 3 earns computeIncome(3) = 64
            // per second, so 100 s away gives 6400 and three hours away is capped at 64 × 7200 =
            // 460800.
            int offlineSeconds = (int) ((currentTime - savedLeaveTime) / 1000);
            double offlineReward;
            if (offlineSeconds < 7200) {
                offlineReward = multiplyPrecise(computeIncome(jdLevel), offlineSeconds);
            } else {
                offlineReward = multiplyPrecise(computeIncome(jdLevel), 7200.0);
            }

            OfflineRewardDialog offlineDialog = new OfflineRewardDialog(this, offlineReward, formatEnergy(offlineReward));
            offlineDialog.setListener(new OfflineRewardListener(this, offlineDialog));
            offlineDialog.show();
            offlineDialog.setCancelable(false);
        }
        // Cleared whether or not a reward was shown, so the same absence is never paid a second
        // time.
        PrefsStore.putLong("jd_leave_time", 0L);
    }

    /**
     * Writes the balance and refreshes the total label; buySlot calls it right after deducting a
     * price.
     */
    public final void saveEnergy() {
        PrefsStore.putString("jd_energy", String.valueOf(energy));
        mTotalEnergy.setText(formatEnergy(energy));
    }

    /**
     * Refreshes the per-second income and the rank label for the current jdLevel;
     * rankTitles[jdLevel - 1] requires jdLevel in 1..50.
     */
    public final void refreshLevelInfo() {
        mPerEnergy.setText(formatEnergy(computeIncome(jdLevel)) + "/秒");
        mMyLevel.setText("当前等级：Lv" + jdLevel + " " + rankTitles[jdLevel - 1]);
    }

    /**
     * Maps a level in 1..50 to its icon; level 0 or 51 would index outside itemIconIds.
     */
    public final int getIconRes(int level) {
        return itemIconIds[level - 1];
    }

    /**
     * Picks a level 4 to 8 below jdLevel, since nextInt(5) yields 0..4, clamped to a minimum of 1.
     * Example: jdLevel 12 gives 4 to 8; jdLevel 5 or lower always gives 1, because even the
     * smallest offset reaches 1.
     */
    public final int pickDisplayLevel() {
        Random random = new Random();
        int baseVal = 4;
        int offset = baseVal + random.nextInt(5);
        if ((jdLevel - offset) < 1) {
            return 1;
        }
        return jdLevel - offset;
    }

    /**
     * Income per second doubles with each level: 16 × 2^(level - 1), so level 1 gives 16, level 2
     * gives 32 and level 10 gives 8192.
     */
    public final double computeIncome(int level) {
        return Math.pow(2.0, level - 1) * 16.0;
    }

    /**
     * Returns the current, possibly grown price rather than the table default; level must be in
     * 1..50.
     */
    public final double getBuyPrice(int level) {
        return buyPrices[level - 1];
    }

    /**
     * The banner load result is delivered to BannerAdCallback, which holds this activity.
     */
    public final void loadBannerAd() {
        AdManagerHolder.getInstance().loadBanner(new BannerAdCallback(this));
    }

    /**
     * Runs DataLoadTask on a plain background thread; it is never joined, so initView does not
     * wait for it to finish.
     */
    public final void loadDataAsync() {
        new Thread(new DataLoadTask(this)).start();
    }

    @Override
    public void onClick(View view) {
        // Dispatches every click target that initView registered with this activity as listener.
        int viewId = view.getId();
        if (viewId == R.id.buy) {
            AnalyticsManager.getInstance().trackEvent("quick_buy");
            // Quick buy needs strictly more energy than the price; with equal or less energy the
            // sell dialog opens instead of a purchase.
            double buyPrice = getBuyPrice(displayLevel);
            if (buyPrice < energy) {
                buySlot(displayLevel, buyPrice);
            } else {
                showSellDialog();
            }
        } else if (viewId == R.id.iv_zmjd_jdsd) {
            AnalyticsManager.getInstance().trackEvent("sd_click");
            // The shop receives the buyPrices array itself, not a copy, so it sees the same grown
            // prices as quick buy.
            final JiadingShopDialog shopDialog = new JiadingShopDialog(this, jdLevel, buyPrices, shopData);
            shopDialog.show();
            shopDialog.setListener(new ShopPurchaseListener(this, shopDialog));
            shopDialog.setCancelable(false);
        } else if (viewId == R.id.boost) {
            AnalyticsManager.getInstance().trackEvent("jd_boost");

            final BoostDialog boostDialog = new BoostDialog(this);
            boostDialog.setListener(new BoostConfirmListener(this, boostDialog));
            boostDialog.show();
            boostDialog.setCancelable(false);
        } else if (viewId == R.id.back) {
            finish();
        } else if (viewId == R.id.iv_zmjd_fhsz) {
            AnalyticsManager.getInstance().trackEvent("jd_fhsz");
            startActivity(new Intent(this, FhszActivity.class));
        } else if (viewId == R.id.tv_coin_1) {
            // The claimed amount is parsed from the coin's own text, which must be a plain integer
            // string or parseInt throws NumberFormatException.
            showFloatCoin(mCoin1, Integer.parseInt(mCoin1.getText().toString()), "task_jd_coin");
        } else if (viewId == R.id.tv_coin_2) {
            showFloatCoin(mCoin2, Integer.parseInt(mCoin2.getText().toString()), "task_jd_coin");
        } else if (viewId == R.id.tv_coin_3) {
            showFloatCoin(mCoin3, Integer.parseInt(mCoin3.getText().toString()), "task_jd_coin");
        } else if (viewId == R.id.tv_coin_4) {
            showFloatCoin(mCoin4, Integer.parseInt(mCoin4.getText().toString()), "task_jd_coin");
        } else if (viewId == R.id.tv_coin_5) {
            showFloatCoin(mCoin5, Integer.parseInt(mCoin5.getText().toString()), "task_jd_coin");
        } else if (viewId == R.id.coin) {
            CoinRecordActivity.start(this);
        }
    }

    public final void initView() {
        UserProfile coinInfo = UserProfileStore.getUser();
        if (coinInfo != null) {
            mCoin.setText(String.format(Locale.getDefault(), "%d", coinInfo.coin));
        }
        // Slot views are not created here; the listener is added so its code runs once mRootLayout
        // has been laid out.
        mRootLayout.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        mBuy.setOnClickListener(this);
        mJdsd.setOnClickListener(this);
        mBoost.setOnClickListener(this);
        mBack.setOnClickListener(this);
        mFhsz.setOnClickListener(this);
        mCoin1.setOnClickListener(this);
        mCoin2.setOnClickListener(this);
        mCoin3.setOnClickListener(this);
        mCoin4.setOnClickListener(this);
        mCoin5.setOnClickListener(this);
        mCoinLayout.setOnClickListener(this);
        // Saved prices overwrite the defaults position by position, and an empty string keeps the
        // initial table. Values written by String.valueOf(double), such as "1.374E6", parse back
        // correctly with Double.parseDouble.
        String levelPrices = PrefsStore.getString("jd_buy_price", "");
        if (!TextUtils.isEmpty(levelPrices)) {
            String[] priceArr = levelPrices.split(",");
            for (int i = 0; i < priceArr.length; i++) {
                buyPrices[i] = Double.parseDouble(priceArr[i]);
            }
        }
        // Defaults give a first run level 1 and 6000 energy.
        jdLevel = PrefsStore.getInt("jd_level", 1);
        mPerEnergy.setText(formatEnergy(computeIncome(jdLevel)) + "/秒");
        savedEnergyText = PrefsStore.getString("jd_energy", "6000");
        energy = Double.valueOf(savedEnergyText);
        mTotalEnergy.setText(formatEnergy(energy));
        mMyLevel.setText("当前等级：Lv" + jdLevel + " " + rankTitles[jdLevel - 1]);
        refreshLevelDisplay();
        // First tick message; TickHandler receives what = 0 one second later.
        mHandler.sendEmptyMessageDelayed(0, 1000);

        // Coin views are restored before the ad load; restoreCoinSlots also decides whether to
        // schedule the coin timer.
        restoreCoinSlots();
        loadAd();
    }

    public final void loadAd() {
        AdLoader.load(this, AdUnitManager.INSTANCE.getJiadingAdUnitId(), adListener);
    }

    /**
     * Serialises occupied slots as "slot,level" pairs joined by ";" in slot order. Example: slot 1
     * at level 3 and slot 4 at level 5 give "1,3;4,5"; with no occupied slots the string is empty,
     * which restoreJiadingSlots treats as nothing to restore.
     */
    public final void saveJiadingSlots() {
        String slotStr = "";
        if (dragSlot1 != null) {
            // The first entry has no leading separator; checking whether the string is still empty
            // tells whether anything has been written yet.
            if (TextUtils.isEmpty(slotStr)) {
                slotStr += "1," + dragSlot1.getLevel();
            } else {
                slotStr += ";1," + dragSlot1.getLevel();
            }
        }
        if (dragSlot2 != null) {
            if (TextUtils.isEmpty(slotStr)) {
                slotStr += "2," + dragSlot2.getLevel();
            } else {
                slotStr += ";2," + dragSlot2.getLevel();
            }
        }

        if (dragSlot3 != null) {
            if (TextUtils.isEmpty(slotStr)) {
                slotStr += "3," + dragSlot3.getLevel();
            } else {
                slotStr += ";3," + dragSlot3.getLevel();
            }
        }

        if (dragSlot4 != null) {
            if (TextUtils.isEmpty(slotStr)) {
                slotStr += "4," + dragSlot4.getLevel();
            } else {
                slotStr += ";4," + dragSlot4.getLevel();
            }
        }

        if (dragSlot5 != null) {
            if (TextUtils.isEmpty(slotStr)) {
                slotStr += "5," + dragSlot5.getLevel();
            } else {
                slotStr += ";5," + dragSlot5.getLevel();
            }
        }

        if (dragSlot6 != null) {
            if (TextUtils.isEmpty(slotStr)) {
                slotStr += "6," + dragSlot6.getLevel();
            } else {
                slotStr += ";6," + dragSlot6.getLevel();
            }
        }

        if (dragSlot7 != null) {
            if (TextUtils.isEmpty(slotStr)) {
                slotStr += "7," + dragSlot7.getLevel();
            } else {
                slotStr += ";7," + dragSlot7.getLevel();
            }
        }

        if (dragSlot8 != null) {
            if (TextUtils.isEmpty(slotStr)) {
                slotStr += "8," + dragSlot8.getLevel();
            } else {
                slotStr += ";8," + dragSlot8.getLevel();
            }
        }

        if (dragSlot9 != null) {
            if (TextUtils.isEmpty(slotStr)) {
                slotStr += "9," + dragSlot9.getLevel();
            } else {
                slotStr += ";9," + dragSlot9.getLevel();
            }
        }


        if (dragSlot10 != null) {
            if (TextUtils.isEmpty(slotStr)) {
                slotStr += "10," + dragSlot10.getLevel();
            } else {
                slotStr += ";10," + dragSlot10.getLevel();
            }
        }


        if (dragSlot11 != null) {
            if (TextUtils.isEmpty(slotStr)) {
                slotStr += "11," + dragSlot11.getLevel();
            } else {
                slotStr += ";11," + dragSlot11.getLevel();
            }
        }

        if (dragSlot12 != null) {
            if (TextUtils.isEmpty(slotStr)) {
                slotStr += "12," + dragSlot12.getLevel();
            } else {
                slotStr += ";12," + dragSlot12.getLevel();
            }
        }
        PrefsStore.putString("jd_jiading_info", slotStr);
    }

    /**
     * Same "index,value;..." format for visible coin views, with each view's text as the value.
     * Example: coins 2 and 5 showing 30 and 50 give "2,30;5,50".
     */
    public final void saveCoinSlots() {
        String coinStr = "";
        if (mCoin1.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(coinStr)) {
                coinStr += "1," + mCoin1.getText().toString();
            } else {
                coinStr += ";1," + mCoin1.getText().toString();
            }
        }
        if (mCoin2.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(coinStr)) {
                coinStr += "2," + mCoin2.getText().toString();
            } else {
                coinStr += ";2," + mCoin2.getText().toString();
            }
        }

        if (mCoin3.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(coinStr)) {
                coinStr += "3," + mCoin3.getText().toString();
            } else {
                coinStr += ";3," + mCoin3.getText().toString();
            }
        }

        if (mCoin4.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(coinStr)) {
                coinStr += "4," + mCoin4.getText().toString();
            } else {
                coinStr += ";4," + mCoin4.getText().toString();
            }
        }

        if (mCoin5.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(coinStr)) {
                coinStr += "5," + mCoin5.getText().toString();
            } else {
                coinStr += ";5," + mCoin5.getText().toString();
            }
        }
        PrefsStore.putString("jd_coin_info", coinStr);
    }

    /**
     * Fills the lowest-numbered empty slot. For that slot it creates the view, deducts the price
     * precisely, saves energy, raises the bought level's price by getUpgradeRatio and re-rolls
     * displayLevel. When all twelve slots are occupied only a toast is shown and nothing is
     * charged.
     */
    public final void buySlot(int level, double price) {
        if (dragSlot1 == null) {
            // The view is created before the charge; this method never checks the balance, so the
            // caller must ensure the price is affordable, as onClick does.
            createSlot1(level);
            // Example: 6000 energy buying level 1 at 100 leaves exactly 5900.
            energy = subtractPrecise(energy, price);
            saveEnergy();
            // Only the bought level's price grows: level 1 at 100 becomes 107, so the next
            // purchase of that level costs 107. The grown price is saved in onPause and survives
            // restarts.
            buyPrices[level - 1] = multiplyPrecise(buyPrices[level - 1], getUpgradeRatio(level));
            refreshLevelDisplay();
            return;
        }

        if (dragSlot2 == null) {
            createSlot2(level);
            energy = subtractPrecise(energy, price);
            saveEnergy();
            buyPrices[level - 1] = multiplyPrecise(buyPrices[level - 1], getUpgradeRatio(level));
            refreshLevelDisplay();
            return;
        }

        if (dragSlot3 == null) {
            createSlot3(level);
            energy = subtractPrecise(energy, price);
            saveEnergy();
            buyPrices[level - 1] = multiplyPrecise(buyPrices[level - 1], getUpgradeRatio(level));
            refreshLevelDisplay();
            return;
        }

        if (dragSlot4 == null) {
            createSlot4(level);
            energy = subtractPrecise(energy, price);
            saveEnergy();
            buyPrices[level - 1] = multiplyPrecise(buyPrices[level - 1], getUpgradeRatio(level));
            refreshLevelDisplay();
            return;
        }

        if (dragSlot5 == null) {
            createSlot5(level);
            energy = subtractPrecise(energy, price);
            saveEnergy();
            buyPrices[level - 1] = multiplyPrecise(buyPrices[level - 1], getUpgradeRatio(level));
            refreshLevelDisplay();
            return;
        }

        if (dragSlot6 == null) {
            createSlot6(level);
            energy = subtractPrecise(energy, price);
            saveEnergy();
            buyPrices[level - 1] = multiplyPrecise(buyPrices[level - 1], getUpgradeRatio(level));
            refreshLevelDisplay();
            return;
        }

        if (dragSlot7 == null) {
            createSlot7(level);
            energy = subtractPrecise(energy, price);
            saveEnergy();
            buyPrices[level - 1] = multiplyPrecise(buyPrices[level - 1], getUpgradeRatio(level));
            refreshLevelDisplay();
            return;
        }

        if (dragSlot8 == null) {
            createSlot8(level);
            energy = subtractPrecise(energy, price);
            saveEnergy();
            buyPrices[level - 1] = multiplyPrecise(buyPrices[level - 1], getUpgradeRatio(level));
            refreshLevelDisplay();
            return;
        }

        if (dragSlot9 == null) {
            createSlot9(level);
            energy = subtractPrecise(energy, price);
            saveEnergy();
            buyPrices[level - 1] = multiplyPrecise(buyPrices[level - 1], getUpgradeRatio(level));
            refreshLevelDisplay();
            return;
        }

        if (dragSlot10 == null) {
            createSlot10(level);
            energy = subtractPrecise(energy, price);
            saveEnergy();
            buyPrices[level - 1] = multiplyPrecise(buyPrices[level - 1], getUpgradeRatio(level));
            refreshLevelDisplay();
            return;
        }

        if (dragSlot11 == null) {
            createSlot11(level);
            energy = subtractPrecise(energy, price);
            saveEnergy();
            buyPrices[level - 1] = multiplyPrecise(buyPrices[level - 1], getUpgradeRatio(level));
            refreshLevelDisplay();
            return;
        }

        if (dragSlot12 == null) {
            createSlot12(level);
            energy = subtractPrecise(energy, price);
            saveEnergy();
            buyPrices[level - 1] = multiplyPrecise(buyPrices[level - 1], getUpgradeRatio(level));
            refreshLevelDisplay();
            return;
        }
        ToastUtil.show("请先合成，空出多余位置");
    }

    /**
     * Slot number to view; numbers outside 1..12 fall back to dragSlot1, and the result is null
     * for an empty slot.
     */
    public final DragView getSlotView(int slot) {
        switch (slot) {
            case 1:
                return dragSlot1;
            case 2:
                return dragSlot2;
            case 3:
                return dragSlot3;
            case 4:
                return dragSlot4;
            case 5:
                return dragSlot5;
            case 6:
                return dragSlot6;
            case 7:
                return dragSlot7;
            case 8:
                return dragSlot8;
            case 9:
                return dragSlot9;
            case 10:
                return dragSlot10;
            case 11:
                return dragSlot11;
            case 12:
                return dragSlot12;
            default:
                return dragSlot1;
        }
    }

    /**
     * Submits the claim through ApiRequests.submitTask with the coin's amount, source tag and constZero;
     * FloatCoinListener receives the clicked view.
     */
    public final void showFloatCoin(TextView coinView, int amount, String source) {
        ApiRequests.submitTask(this, source, amount, constZero, "悬浮金币", new FloatCoinListener(this, coinView));
    }

    /**
     * Shows each saved coin view with its amount and a bounce, then applies the daily reset and
     * decides whether the coin timer runs.
     */
    public final void restoreCoinSlots() {
        String coinInfo = PrefsStore.getString("jd_coin_info", "");
        if (!TextUtils.isEmpty(coinInfo)) {
            if (coinInfo.contains(";")) {
                // coinSlotCount is the number of saved entries; "1,30;3,20" gives 2 and shows
                // mCoin1 with 30 and mCoin3 with 20.
                coinSlotCount = coinInfo.split(";").length;
                for (int i = 0; i < coinInfo.split(";").length; i++) {
                    String slot = coinInfo.split(";")[i];
                    if (slot.split(",")[0].equals("1")) {
                        mCoin1.setText(slot.split(",")[constOne]);
                        mCoin1.setVisibility(View.VISIBLE);
                        animateBounce(mCoin1);
                    } else if (slot.split(",")[0].equals("2")) {
                        mCoin2.setText(slot.split(",")[constOne]);
                        mCoin2.setVisibility(View.VISIBLE);
                        animateBounce(mCoin2);
                    } else if (slot.split(",")[0].equals("3")) {
                        mCoin3.setText(slot.split(",")[constOne]);
                        mCoin3.setVisibility(View.VISIBLE);
                        animateBounce(mCoin3);
                    } else if (slot.split(",")[0].equals("4")) {
                        mCoin4.setText(slot.split(",")[constOne]);
                        mCoin4.setVisibility(View.VISIBLE);
                        animateBounce(mCoin4);
                    } else if (slot.split(",")[0].equals("5")) {
                        mCoin5.setText(slot.split(",")[constOne]);
                        mCoin5.setVisibility(View.VISIBLE);
                        animateBounce(mCoin5);
                    }
                }
            } else {
                // Without ";" the string holds one entry, whose amount always goes to mCoin1.
                coinSlotCount = 1;
                mCoin1.setText(coinInfo.split(",")[constOne]);
                mCoin1.setVisibility(View.VISIBLE);
                animateBounce(mCoin1);
            }
        }
        String fetchDate = PrefsStore.getString("jd_coin_date", "");
        // The day key is the local date as yyyy-MM-dd. When it differs from the stored one, coin
        // and boost counts are reset to 0 and the timer is scheduled.
        String currentDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis()));
        if (!currentDate.equals(fetchDate)) {
            PrefsStore.putString("jd_coin_date", currentDate);
            PrefsStore.putInt("jd_coin_number", 0);
            PrefsStore.putInt("jd_energy_boost_number", 0);
            scheduleCoinTimer();
        } else {
            todayCoinCount = PrefsStore.getInt("jd_coin_number", 0);
            // On the same day the timer starts only while visible coins plus coins produced today
            // stay under 5. Example: 2 visible and 3 produced give 5, so no timer is scheduled.
            if (coinSlotCount + todayCoinCount < 5) {
                scheduleCoinTimer();
            }
        }
        // Remaining boosts are 5 minus today's used count; 2 used shows 3.
        String boostNum = String.valueOf(5 - PrefsStore.getInt("jd_energy_boost_number", 0));
        mBoostNum.setText(boostNum);
    }

    /**
     * Endless float: translationY goes -6 → 6 → -6 px over one second, repeats indefinitely and
     * reverses each cycle; onDestroy cancels it.
     */
    public final void animateBounce(View view) {
        ObjectAnimator moveAnim = ObjectAnimator.ofFloat(view, "translationY", -6.0F, 6.0F, -6.0F);
        moveAnim.setDuration(1000);
        moveAnim.setRepeatCount(-1);
        moveAnim.setRepeatMode(ValueAnimator.REVERSE);
        moveAnim.start();
        bounceAnims.add(moveAnim);

        new AnimatorSet().start();
    }

    /**
     * Does nothing if the slot is already occupied. Otherwise builds the view at slot1Spawn with
     * the level's icon, positions it by margin with layoutOffset.y subtracted, adds it to
     * mRootLayout and gives DragSlot1Listener the same LayoutParams instance, so changes the
     * listener makes to those params move this view.
     */
    public final void createSlot1(int level) {
        int iconRes = getIconRes(level);
        if (dragSlot1 == null) {
            dragSlot1 = new DragView(this, slot1Spawn.x, slot1Spawn.y, iconRes, level);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins((int) slot1Margin.x, (int) (slot1Margin.y - layoutOffset.y), 0, 0);
            dragSlot1.setLayoutParams(layoutParams);
            dragSlot1.setListener(new DragSlot1Listener(this, layoutParams));
            mRootLayout.addView(dragSlot1);
        }
    }

    /**
     * Same pattern as createSlot1 for slot 2 with its own margin, spawn point and listener,
     * attached after addView; createSlot3 through createSlot12 repeat it for their slots.
     */
    public final void createSlot2(int level) {
        int iconRes = getIconRes(level);
        if (dragSlot2 == null) {
            dragSlot2 = new DragView(this, slot2Spawn.x, slot2Spawn.y, iconRes, level);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins((int) slot2Margin.x, (int) (slot2Margin.y - layoutOffset.y), 0, 0);
            dragSlot2.setLayoutParams(layoutParams);
            mRootLayout.addView(dragSlot2);
            dragSlot2.setListener(new DragSlot2Listener(this, layoutParams));
        }
    }

    public final void createSlot3(int level) {
        int iconRes = getIconRes(level);
        if (dragSlot3 == null) {
            dragSlot3 = new DragView(this, slot3Spawn.x, slot3Spawn.y, iconRes, level);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins((int) slot3Margin.x, (int) (slot3Margin.y - layoutOffset.y), 0, 0);
            dragSlot3.setLayoutParams(layoutParams);
            mRootLayout.addView(dragSlot3);
            dragSlot3.setListener(new DragSlot3Listener(this, layoutParams));
        }
    }

    public final void createSlot4(int level) {
        int iconRes = getIconRes(level);
        if (dragSlot4 == null) {
            dragSlot4 = new DragView(this, slot4Spawn.x, slot4Spawn.y, iconRes, level);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins((int) slot4Margin.x, (int) (slot4Margin.y - layoutOffset.y), 0, 0);
            dragSlot4.setLayoutParams(layoutParams);
            mRootLayout.addView(dragSlot4);
            dragSlot4.setListener(new DragSlot4Listener(this, layoutParams));
        }
    }

    public final void createSlot5(int level) {
        int iconRes = getIconRes(level);
        if (dragSlot5 == null) {
            dragSlot5 = new DragView(this, slot5Spawn.x, slot5Spawn.y, iconRes, level);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins((int) slot5Margin.x, (int) (slot5Margin.y - layoutOffset.y), 0, 0);
            dragSlot5.setLayoutParams(layoutParams);
            mRootLayout.addView(dragSlot5);
            dragSlot5.setListener(new DragSlot5Listener(this, layoutParams));
        }
    }

    public final void createSlot6(int level) {
        int iconRes = getIconRes(level);
        if (dragSlot6 == null) {
            dragSlot6 = new DragView(this, slot6Spawn.x, slot6Spawn.y, iconRes, level);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins((int) slot6Margin.x, (int) (slot6Margin.y - layoutOffset.y), 0, 0);
            dragSlot6.setLayoutParams(layoutParams);
            mRootLayout.addView(dragSlot6);
            dragSlot6.setListener(new DragSlot6Listener(this, layoutParams));
        }
    }

    public final void createSlot7(int level) {
        int iconRes = getIconRes(level);
        if (dragSlot7 == null) {
            dragSlot7 = new DragView(this, slot7Spawn.x, slot7Spawn.y, iconRes, level);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins((int) slot7Margin.x, (int) (slot7Margin.y - layoutOffset.y), 0, 0);
            dragSlot7.setLayoutParams(layoutParams);
            mRootLayout.addView(dragSlot7);
            dragSlot7.setListener(new DragSlot7Listener(this, layoutParams));
        }
    }

    public final void createSlot8(int level) {
        int iconRes = getIconRes(level);
        if (dragSlot8 == null) {
            dragSlot8 = new DragView(this, slot8Spawn.x, slot8Spawn.y, iconRes, level);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins((int) slot8Margin.x, (int) (slot8Margin.y - layoutOffset.y), 0, 0);
            dragSlot8.setLayoutParams(layoutParams);
            mRootLayout.addView(dragSlot8);
            dragSlot8.setListener(new DragSlot8Listener(this, layoutParams));
        }
    }

    public final void createSlot9(int level) {
        int iconRes = getIconRes(level);
        if (dragSlot9 == null) {
            dragSlot9 = new DragView(this, slot9Spawn.x, slot9Spawn.y, iconRes, level);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins((int) slot9Margin.x, (int) (slot9Margin.y - layoutOffset.y), 0, 0);
            dragSlot9.setLayoutParams(layoutParams);
            mRootLayout.addView(dragSlot9);
            dragSlot9.setListener(new DragSlot9Listener(this, layoutParams));
        }
    }

    public final void createSlot10(int level) {
        int iconRes = getIconRes(level);
        if (dragSlot10 == null) {
            dragSlot10 = new DragView(this, slot10Spawn.x, slot10Spawn.y, iconRes, level);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins((int) slot10Margin.x, (int) (slot10Margin.y - layoutOffset.y), 0, 0);
            dragSlot10.setLayoutParams(layoutParams);
            mRootLayout.addView(dragSlot10);
            dragSlot10.setListener(new DragSlot10Listener(this, layoutParams));
        }
    }

    public final void createSlot11(int level) {
        int iconRes = getIconRes(level);
        if (dragSlot11 == null) {
            dragSlot11 = new DragView(this, slot11Spawn.x, slot11Spawn.y, iconRes, level);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins((int) slot11Margin.x, (int) (slot11Margin.y - layoutOffset.y), 0, 0);
            dragSlot11.setLayoutParams(layoutParams);
            mRootLayout.addView(dragSlot11);
            dragSlot11.setListener(new DragSlot11Listener(this, layoutParams));
        }
    }

    public final void createSlot12(int level) {
        int iconRes = getIconRes(level);
        if (dragSlot12 == null) {
            dragSlot12 = new DragView(this, slot12Spawn.x, slot12Spawn.y, iconRes, level);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins((int) slot12Margin.x, (int) (slot12Margin.y - layoutOffset.y), 0, 0);
            dragSlot12.setLayoutParams(layoutParams);
            mRootLayout.addView(dragSlot12);
            dragSlot12.setListener(new DragSlot12Listener(this, layoutParams));
        }
    }

    /**
     * Rebuilds slot views from the "slot,level;..." string written by saveJiadingSlots. It must
     * run after slot margins and spawn points are set, because createSlotN reads them. Any parse
     * failure is caught and printed, leaving the slots created before the bad entry in place.
     */
    public final void restoreJiadingSlots() {
        try {
            String jiadingInfo = PrefsStore.getString("jd_jiading_info", "");
            if (!TextUtils.isEmpty(jiadingInfo)) {
                // Without ";" there is a single entry such as "4,7", meaning slot 4 at level 7.
                if (jiadingInfo.contains(";")) {
                    String[] slots = jiadingInfo.split(";");
                    for (int i = 0; i < slots.length; i++) {
                        String slotInfo = slots[i];
                        // Each entry splits into slot number and level; constOne selects the level
                        // part.
                        int slotId = Integer.parseInt(slotInfo.split(",")[0]);
                        int levelVal = Integer.parseInt(slotInfo.split(",")[constOne]);
                        restoreSlot(slotId, levelVal);
                    }
                } else {
                    int slotId = Integer.parseInt(jiadingInfo.split(",")[0]);
                    int levelVal = Integer.parseInt(jiadingInfo.split(",")[constOne]);
                    restoreSlot(slotId, levelVal);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Routes a saved slot number to its create method; numbers outside 1..12 are ignored, and an
     * already occupied slot stays unchanged because createSlotN checks for null.
     */
    public final void restoreSlot(int slot, int level) {
        if (slot == 1) {
            createSlot1(level);
            return;
        }
        if (slot == 2) {
            createSlot2(level);
            return;
        }
        if (slot == 3) {
            createSlot3(level);
            return;
        }
        if (slot == 4) {
            createSlot4(level);
            return;
        }
        if (slot == 5) {
            createSlot5(level);
            return;
        }
        if (slot == 6) {
            createSlot6(level);
            return;
        }
        if (slot == 7) {
            createSlot7(level);
            return;
        }
        if (slot == 8) {
            createSlot8(level);
            return;
        }
        if (slot == 9) {
            createSlot9(level);
            return;
        }
        if (slot == 10) {
            createSlot10(level);
            return;
        }
        if (slot == 11) {
            createSlot11(level);
            return;
        }
        if (slot == 12) {
            createSlot12(level);
        }
    }

    // Returns the slot the item was dropped on, 13 for the sell zone, or the original slot
    public final int findDropTarget(float x, float y, int excludeSlot, int level) {
        // Slots are tried from 1 to 12 and the first hit wins. An occupied slot matches only when
        // it holds the same level, below the highest level, and the drop is near its current
        // centre; an empty slot matches when the drop is near its spawn point; the dragged item's
        // own slot is skipped. Example: a level 3 item from slot 2 dropped beside a level 3 item
        // in slot 5 returns 5, but beside a level 4 item it falls through.
        if (dragSlot1 != null) {
            if (excludeSlot != constOne && level == dragSlot1.getLevel() && level < itemIconIds.length
                    && isNear(new PointF(x, y), dragSlot1.getCenterPoint())) {
                return 1;
            }
        } else if (excludeSlot != constOne && isNear(new PointF(x, y), slot1Spawn)) {
            return 1;
        }
        if (dragSlot2 != null) {
            if (excludeSlot != constTwo && level == dragSlot2.getLevel() && level < itemIconIds.length
                    && isNear(new PointF(x, y), dragSlot2.getCenterPoint())) {
                return constTwo;
            }
        } else if (excludeSlot != constTwo && isNear(new PointF(x, y), slot2Spawn)) {
            return constTwo;
        }
        if (dragSlot3 != null) {
            if (excludeSlot != constThree && level == dragSlot3.getLevel() && level < itemIconIds.length
                    && isNear(new PointF(x, y), dragSlot3.getCenterPoint())) {
                return 3;
            }
        } else if (excludeSlot != constThree && isNear(new PointF(x, y), slot3Spawn)) {
            return constThree;
        }
        if (dragSlot4 != null) {
            if (excludeSlot != 4 && level == dragSlot4.getLevel() && level < itemIconIds.length
                    && isNear(new PointF(x, y), dragSlot4.getCenterPoint())) {
                return 4;
            }
        } else if (excludeSlot != 4 && isNear(new PointF(x, y), slot4Spawn)) {
            return 4;
        }
        if (dragSlot5 != null) {
            if (excludeSlot != 5 && level == dragSlot5.getLevel() && level < itemIconIds.length
                    && isNear(new PointF(x, y), dragSlot5.getCenterPoint())) {
                return 5;
            }
        } else if (excludeSlot != 5 && isNear(new PointF(x, y), slot5Spawn)) {
            return 5;
        }
        if (dragSlot6 != null) {
            if (excludeSlot != 6 && level == dragSlot6.getLevel() && level < itemIconIds.length
                    && isNear(new PointF(x, y), dragSlot6.getCenterPoint())) {
                return 6;
            }
        } else if (excludeSlot != 6 && isNear(new PointF(x, y), slot6Spawn)) {
            return 6;
        }
        if (dragSlot7 != null) {
            if (excludeSlot != 7 && level == dragSlot7.getLevel() && level < itemIconIds.length
                    && isNear(new PointF(x, y), dragSlot7.getCenterPoint())) {
                return 7;
            }
        } else if (excludeSlot != 7 && isNear(new PointF(x, y), slot7Spawn)) {
            return 7;
        }
        if (dragSlot8 != null) {
            if (excludeSlot != 8 && level == dragSlot8.getLevel() && level < itemIconIds.length
                    && isNear(new PointF(x, y), dragSlot8.getCenterPoint())) {
                return 8;
            }
        } else if (excludeSlot != 8 && isNear(new PointF(x, y), slot8Spawn)) {
            return 8;
        }
        if (dragSlot9 != null) {
            if (excludeSlot != 9 && level == dragSlot9.getLevel() && level < itemIconIds.length
                    && isNear(new PointF(x, y), dragSlot9.getCenterPoint())) {
                return 9;
            }
        } else if (excludeSlot != 9 && isNear(new PointF(x, y), slot9Spawn)) {
            return 9;
        }
        if (dragSlot10 != null) {
            if (excludeSlot != 10 && level == dragSlot10.getLevel() && level < itemIconIds.length
                    && isNear(new PointF(x, y), dragSlot10.getCenterPoint())) {
                return 10;
            }
        } else if (excludeSlot != 10 && isNear(new PointF(x, y), slot10Spawn)) {
            return 10;
        }
        if (dragSlot11 != null) {
            if (excludeSlot != 11 && level == dragSlot11.getLevel() && level < itemIconIds.length
                    && isNear(new PointF(x, y), dragSlot11.getCenterPoint())) {
                return 11;
            }
        } else if (excludeSlot != 11 && isNear(new PointF(x, y), slot11Spawn)) {
            return 11;
        }
        if (dragSlot12 != null) {
            if (excludeSlot != 12 && level == dragSlot12.getLevel() && level < itemIconIds.length
                    && isNear(new PointF(x, y), dragSlot12.getCenterPoint())) {
                return 12;
            }
        } else if (excludeSlot != 12 && isNear(new PointF(x, y), slot12Spawn)) {
            return 12;
        }
        // No slot matched: the sell zone accepts only levels below jdLevel, so the highest level
        // cannot be sold; it shows a toast and the item returns to excludeSlot.
        PointF dropPoint = new PointF(x, y);
        if (isWithinSlot(dropPoint, sellZone)) {
            if (level < jdLevel) {
                return 13;
            }
            ToastUtil.show("当前等级不可售卖");
        }
        return excludeSlot;
    }

    /**
     * Closeness box of 36 dp horizontally and 40 dp vertically, converted to pixels on every call;
     * both distances must be strictly inside it.
     */
    public final boolean isNear(PointF point1, PointF point2) {
        return Math.abs(point1.x - point2.x) < DimenUtil.dp2px(this, 36.0F)
                && Math.abs(point1.y - point2.y) < DimenUtil.dp2px(this, 40.0F);
    }

    /**
     * Sell-zone test: within half of hitWidth horizontally but the full hitHeight vertically.
     * hitWidth / 2 is integer division, so a width of 101 allows 50 px; with both fields still 0
     * nothing matches.
     */
    public final boolean isWithinSlot(PointF point1, PointF point2) {
        return Math.abs(point1.x - point2.x) < hitWidth / 2
                && Math.abs(point1.y - point2.y) < hitHeight;
    }

    /**
     * Finishes a merge: the target slot becomes level + 1 and the source view is removed. Example:
     * merging two level 7 items at jdLevel 7 raises jdLevel to 8, while merging two level 3 items
     * at jdLevel 8 only upgrades the target.
     */
    public final void onSlotMerged(int fromSlot, int toSlot, int level) {
        int newLevel = level + 1;
        // jdLevel only rises here; when it does, it is tracked, saved to "jd_level", both labels
        // are refreshed and the level is reported.
        if (newLevel > jdLevel) {
            jdLevel = newLevel;
            Map<String, String> props = new HashMap<>();
            props.put("level", "" + jdLevel);
            AnalyticsManager.getInstance().trackEventWithParams("jd_level", props);
            PrefsStore.putInt("jd_level", jdLevel);
            refreshLevelInfo();
            refreshLevelDisplay();
            // The reward is read after jdLevel has been raised, so it uses the new level's entry.
            new LevelUpDialog(this, getRewardTier(jdLevel)).show();
            AdManagerHolder.getInstance().report(this, "jd_level", String.valueOf(jdLevel), new LevelUpSyncListener(this));
        }

        // The target keeps its view object but takes the new icon and level and snaps back to its
        // slot: centre at margin plus half the drag gap, layout margin at the slot margin minus
        // layoutOffset.y. Example: margin (100, 300) with gaps 80 and 60 puts the centre at (140,
        // 330).
        if (toSlot == 1) {
            dragSlot1.setRes(getIconRes(newLevel));
            dragSlot1.setLevel(newLevel);
            dragSlot1.setCenter(slot1Margin.x + dragGapX / 2, slot1Margin.y + dragGapY / 2);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) dragSlot1.getLayoutParams();
            params.setMargins((int) slot1Margin.x, (int) (slot1Margin.y - layoutOffset.y), 0, 0);
            dragSlot1.setLayoutParams(params);
        } else if (toSlot == constTwo) {
            dragSlot2.setRes(getIconRes(newLevel));
            dragSlot2.setLevel(newLevel);
            dragSlot2.setCenter(slot2Margin.x + dragGapX / 2, slot2Margin.y + dragGapY / 2);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) dragSlot2.getLayoutParams();
            params.setMargins((int) slot2Margin.x, (int) (slot2Margin.y - layoutOffset.y), 0, 0);
            dragSlot2.setLayoutParams(params);
        } else if (toSlot == constThree) {
            dragSlot3.setRes(getIconRes(newLevel));
            dragSlot3.setLevel(newLevel);
            dragSlot3.setCenter(slot3Margin.x + dragGapX / 2, slot3Margin.y + dragGapY / 2);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) dragSlot3.getLayoutParams();
            params.setMargins((int) slot3Margin.x, (int) (slot3Margin.y - layoutOffset.y), 0, 0);
            dragSlot3.setLayoutParams(params);
        } else if (toSlot == 4) {
            dragSlot4.setRes(getIconRes(newLevel));
            dragSlot4.setLevel(newLevel);
            dragSlot4.setCenter(slot4Margin.x + dragGapX / 2, slot4Margin.y + dragGapY / 2);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) dragSlot4.getLayoutParams();
            params.setMargins((int) slot4Margin.x, (int) (slot4Margin.y - layoutOffset.y), 0, 0);
            dragSlot4.setLayoutParams(params);
        } else if (toSlot == 5) {
            dragSlot5.setRes(getIconRes(newLevel));
            dragSlot5.setLevel(newLevel);
            dragSlot5.setCenter(slot5Margin.x + dragGapX / 2, slot5Margin.y + dragGapY / 2);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) dragSlot5.getLayoutParams();
            params.setMargins((int) slot5Margin.x, (int) (slot5Margin.y - layoutOffset.y), 0, 0);
            dragSlot5.setLayoutParams(params);
        } else if (toSlot == 6) {
            dragSlot6.setRes(getIconRes(newLevel));
            dragSlot6.setLevel(newLevel);
            dragSlot6.setCenter(slot6Margin.x + dragGapX / 2, slot6Margin.y + dragGapY / 2);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) dragSlot6.getLayoutParams();
            params.setMargins((int) slot6Margin.x, (int) (slot6Margin.y - layoutOffset.y), 0, 0);
            dragSlot6.setLayoutParams(params);
        } else if (toSlot == 7) {
            dragSlot7.setRes(getIconRes(newLevel));
            dragSlot7.setLevel(newLevel);
            dragSlot7.setCenter(slot7Margin.x + dragGapX / 2, slot7Margin.y + dragGapY / 2);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) dragSlot7.getLayoutParams();
            params.setMargins((int) slot7Margin.x, (int) (slot7Margin.y - layoutOffset.y), 0, 0);
            dragSlot7.setLayoutParams(params);
        } else if (toSlot == 8) {
            dragSlot8.setRes(getIconRes(newLevel));
            dragSlot8.setLevel(newLevel);
            dragSlot8.setCenter(slot8Margin.x + dragGapX / 2, slot8Margin.y + dragGapY / 2);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) dragSlot8.getLayoutParams();
            params.setMargins((int) slot8Margin.x, (int) (slot8Margin.y - layoutOffset.y), 0, 0);
            dragSlot8.setLayoutParams(params);
        } else if (toSlot == 9) {
            dragSlot9.setRes(getIconRes(newLevel));
            dragSlot9.setLevel(newLevel);
            dragSlot9.setCenter(slot9Margin.x + dragGapX / 2, slot9Margin.y + dragGapY / 2);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) dragSlot9.getLayoutParams();
            params.setMargins((int) slot9Margin.x, (int) (slot9Margin.y - layoutOffset.y), 0, 0);
            dragSlot9.setLayoutParams(params);
        } else if (toSlot == 10) {
            dragSlot10.setRes(getIconRes(newLevel));
            dragSlot10.setLevel(newLevel);
            dragSlot10.setCenter(slot10Margin.x + dragGapX / 2, slot10Margin.y + dragGapY / 2);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) dragSlot10.getLayoutParams();
            params.setMargins((int) slot10Margin.x, (int) (slot10Margin.y - layoutOffset.y), 0, 0);
            dragSlot10.setLayoutParams(params);
        } else if (toSlot == 11) {
            dragSlot11.setRes(getIconRes(newLevel));
            dragSlot11.setLevel(newLevel);
            dragSlot11.setCenter(slot11Margin.x + dragGapX / 2, slot11Margin.y + dragGapY / 2);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) dragSlot11.getLayoutParams();
            params.setMargins((int) slot11Margin.x, (int) (slot11Margin.y - layoutOffset.y), 0, 0);
            dragSlot11.setLayoutParams(params);
        } else if (toSlot == 12) {
            dragSlot12.setRes(getIconRes(newLevel));
            dragSlot12.setLevel(newLevel);
            dragSlot12.setCenter(slot12Margin.x + dragGapX / 2, slot12Margin.y + dragGapY / 2);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) dragSlot12.getLayoutParams();
            params.setMargins((int) slot12Margin.x, (int) (slot12Margin.y - layoutOffset.y), 0, 0);
            dragSlot12.setLayoutParams(params);
        }

        // The source view leaves the layout and its field is cleared, which frees the slot for
        // buySlot and findDropTarget.
        if (fromSlot == 1) {
            mRootLayout.removeView(dragSlot1);
            dragSlot1 = null;
        } else if (fromSlot == constTwo) {
            mRootLayout.removeView(dragSlot2);
            dragSlot2 = null;
        } else if (fromSlot == constThree) {
            mRootLayout.removeView(dragSlot3);
            dragSlot3 = null;
        } else if (fromSlot == 4) {
            mRootLayout.removeView(dragSlot4);
            dragSlot4 = null;
        } else if (fromSlot == 5) {
            mRootLayout.removeView(dragSlot5);
            dragSlot5 = null;
        } else if (fromSlot == 6) {
            mRootLayout.removeView(dragSlot6);
            dragSlot6 = null;
        } else if (fromSlot == 7) {
            mRootLayout.removeView(dragSlot7);
            dragSlot7 = null;
        } else if (fromSlot == 8) {
            mRootLayout.removeView(dragSlot8);
            dragSlot8 = null;
        } else if (fromSlot == 9) {
            mRootLayout.removeView(dragSlot9);
            dragSlot9 = null;
        } else if (fromSlot == 10) {
            mRootLayout.removeView(dragSlot10);
            dragSlot10 = null;
        } else if (fromSlot == 11) {
            mRootLayout.removeView(dragSlot11);
            dragSlot11 = null;
        } else if (fromSlot == 12) {
            mRootLayout.removeView(dragSlot12);
            dragSlot12 = null;
        }

        // An interstitial is shown only when jdLevel is above 7 and more than 22 s have passed
        // since lastAdTime; this method does not update lastAdTime itself.
        if (jdLevel > 7 && System.currentTimeMillis() - lastAdTime > 22000) {
            AdLoader.show(this, AdUnitManager.INSTANCE.getJiadingAdUnitId(), adListener);
        }
    }

    /**
     * Moves an item by creating a new view at the target slot with the same level, then removing
     * the source view; the dragged view object is discarded rather than reused. The target must be
     * empty, since createSlotN does nothing for an occupied slot.
     */
    public final void placeSlot(int fromSlot, int toSlot, int level) {
        if (toSlot == 1) {
            createSlot1(level);
        } else if (toSlot == constTwo) {
            createSlot2(level);
        } else if (toSlot == constThree) {
            createSlot3(level);
        } else if (toSlot == 4) {
            createSlot4(level);
        } else if (toSlot == 5) {
            createSlot5(level);
        } else if (toSlot == 6) {
            createSlot6(level);
        } else if (toSlot == 7) {
            createSlot7(level);
        } else if (toSlot == 8) {
            createSlot8(level);
        } else if (toSlot == 9) {
            createSlot9(level);
        } else if (toSlot == 10) {
            createSlot10(level);
        } else if (toSlot == 11) {
            createSlot11(level);
        } else if (toSlot == 12) {
            createSlot12(level);
        }

        if (fromSlot == 1) {
            mRootLayout.removeView(dragSlot1);
            dragSlot1 = null;
        } else if (fromSlot == constTwo) {
            mRootLayout.removeView(dragSlot2);
            dragSlot2 = null;
        } else if (fromSlot == constThree) {
            mRootLayout.removeView(dragSlot3);
            dragSlot3 = null;
        } else if (fromSlot == 4) {
            mRootLayout.removeView(dragSlot4);
            dragSlot4 = null;
        } else if (fromSlot == 5) {
            mRootLayout.removeView(dragSlot5);
            dragSlot5 = null;
        } else if (fromSlot == 6) {
            mRootLayout.removeView(dragSlot6);
            dragSlot6 = null;
        } else if (fromSlot == 7) {
            mRootLayout.removeView(dragSlot7);
            dragSlot7 = null;
        } else if (fromSlot == 8) {
            mRootLayout.removeView(dragSlot8);
            dragSlot8 = null;
        } else if (fromSlot == 9) {
            mRootLayout.removeView(dragSlot9);
            dragSlot9 = null;
        } else if (fromSlot == 10) {
            mRootLayout.removeView(dragSlot10);
            dragSlot10 = null;
        } else if (fromSlot == 11) {
            mRootLayout.removeView(dragSlot11);
            dragSlot11 = null;
        } else if (fromSlot == 12) {
            mRootLayout.removeView(dragSlot12);
            dragSlot12 = null;
        }
    }

    /**
     * Numbers outside 1..12, including the sell-zone code 13, report true.
     */
    public final boolean isSlotEmpty(int slot) {
        switch (slot) {
            case 1:
                return dragSlot1 == null;
            case 2:
                return dragSlot2 == null;
            case 3:
                return dragSlot3 == null;
            case 4:
                return dragSlot4 == null;
            case 5:
                return dragSlot5 == null;
            case 6:
                return dragSlot6 == null;
            case 7:
                return dragSlot7 == null;
            case 8:
                return dragSlot8 == null;
            case 9:
                return dragSlot9 == null;
            case 10:
                return dragSlot10 == null;
            case 11:
                return dragSlot11 == null;
            case 12:
                return dragSlot12 == null;
            default:
                return true;
        }
    }

    /**
     * Plays the merge bump before onSlotMerged. The resting view shifts half a drag gap left and
     * the dragged view sits half a gap right of the same centre, both on the resting view's row;
     * each then slides toward the other by 1.1 of its own width over 200 ms. Example: dragGapX 80
     * places them 40 px either side.
     */
    public final void mergeSlots(int slot, DragView dragView) {
        // The slot must hold a view: getSlotView returns null for an empty slot and dragSlot1 for
        // an unknown number.
        DragView slotView = getSlotView(slot);
        // getX and getY give the view's current position, and that position becomes the origin of
        // both new margins.
        int slotX = (int) slotView.getX();
        int slotY = (int) slotView.getY();
        float centerX = slotView.getCenterPoint().x;
        float centerY = slotView.getCenterPoint().y;

        slotView.setCenter(centerX - dragGapX / 2, centerY);
        RelativeLayout.LayoutParams slotParams = (RelativeLayout.LayoutParams) slotView.getLayoutParams();
        slotParams.setMargins(slotX - dragGapX / 2, slotY, 0, 0);
        slotView.setLayoutParams(slotParams);

        dragView.setCenter(centerX + dragGapX / 2, centerY);
        RelativeLayout.LayoutParams dragParams = (RelativeLayout.LayoutParams) dragView.getLayoutParams();
        dragParams.setMargins(slotX + dragGapX / 2, slotY, 0, 0);
        dragView.setLayoutParams(dragParams);

        TranslateAnimation anim = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1.1f,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
        anim.setDuration(200);
        anim.setRepeatCount(0);
        anim.setRepeatMode(Animation.REVERSE);
        slotView.startAnimation(anim);

        TranslateAnimation anim2 = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1.1f,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
        anim2.setDuration(200);
        anim2.setRepeatCount(0);
        anim2.setRepeatMode(Animation.REVERSE);
        dragView.startAnimation(anim2);
    }

    /**
     * Price growth per purchase: 7% for levels 1 to 10 and 13% from level 11. Example: level 11
     * priced 4.934E7 becomes 5.57542E7 after one purchase.
     */
    public final double getUpgradeRatio(int index) {
        final int threshold = 11;
        final double ratioLow = 1.07;
        final double ratioHigh = 1.13;

        if (index < threshold) {
            return ratioLow;
        }
        return ratioHigh;
    }

    /**
     * Uses the same coin total as scheduleCoinTimer to choose the band; level must be in 1..50.
     * Example: level 8 with 600000 coins returns rewardTier2[7] = 1600.
     */
    public final int getRewardTier(int level) {
        boolean claimed = PrefsStore.getBoolean("is_lingqu_newred", false);
        int totalCoins = claimed ? UserProfileStore.getCoin() : UserProfileStore.getCoin() + AdConfigHelper.getNewComerCountOrDefault();
        if (totalCoins < 500000) {
            return rewardTier1[level - 1];
        } else if (totalCoins < 700000) {
            return rewardTier2[level - 1];
        } else if (totalCoins < 900000) {
            return rewardTier3[level - 1];
        } else {
            return rewardTier4[level - 1];
        }
    }

    /**
     * Works through BigDecimal built from Double.toString, so each operand is taken as its
     * shortest decimal text and the result is rounded once back to double. Example: 0.1 + 0.2
     * gives 0.3 instead of 0.30000000000000004. With no extra values the first argument comes back
     * unchanged.
     */
    public final double addPrecise(double a, double... b) {
        BigDecimal sum = new BigDecimal(Double.toString(a));
        for (double val : b) {
            sum = sum.add(new BigDecimal(Double.toString(val)));
        }
        return sum.doubleValue();
    }

    /**
     * Multiplies by each factor in order with the same decimal conversion; 1.1 × 3 gives 3.3
     * rather than 3.3000000000000003.
     */
    public final double multiplyPrecise(double a, double... b) {
        BigDecimal product = new BigDecimal(Double.toString(a));
        for (double val : b) {
            product = product.multiply(new BigDecimal(Double.toString(val)));
        }
        return product.doubleValue();
    }

    /**
     * Subtracts each value in turn; buySlot relies on it so repeated purchases do not leave binary
     * rounding residue in energy.
     */
    public final double subtractPrecise(double a, double... b) {
        BigDecimal diff = new BigDecimal(Double.toString(a));
        for (double val : b) {
            diff = diff.subtract(new BigDecimal(Double.toString(val)));
        }
        return diff.doubleValue();
    }

    /**
     * Shortens a value for labels: under 1000 it is rounded to a whole number, otherwise it is
     * divided by its band's divisor and shown with two decimals and a suffix. Examples: 999.6
     * gives "1000", 2500 gives "2.50K", 123400 gives "12.34W" and 3.5E7 gives "35.00M". Higher
     * bands follow the same rule with their own divisors.
     */
    public final String formatEnergy(double value) {
        if (value < 1000.0) {
            return "" + Math.round(value);
        } else if (value < 10000.0) {
            return String.format("%.2f", value / 1000.0) + "K";
        } else if (value < 1E07) {
            return String.format("%.2f", value / 10000.0) + "W";
        } else if (value < 1E09) {
            return String.format("%.2f", value / 1E06) + "M";
        } else if (value < 9.99999995904E11) {
            return String.format("%.2f", value / 1E09) + "B";
        } else if (value < 1.0000000272564224E16) {
            return String.format("%.2f", value / 9.99999995904E11) + "T";
        } else if (value < 9.999999843067494E17) {
            return String.format("%.2f", value / 1.0000000272564224E16) + "WT";
        } else if (value < 1.0000000200408773E21) {
            return String.format("%.2f", value / 9.999999843067494E17) + "MT";
        } else {
            return String.format("%.2f", value / 1.0000000200408773E21) + "BT";
        }
    }
}
