/*
 * Runs a daily prize-wheel screen for one activity, whose id arrives in the ACT_ID intent extra.
 * onCreate builds the scrolling winner list and the reward grid, then reads the time window
 * through TurntableHelper, then loads the remote config that fills the backgrounds and the wheel
 * prizes. A tap on the go button is checked against rapid repeats, the spin state and today's draw
 * count; it then draws at once, asks for a chance through a dialog, or shows a cooldown. A draw
 * asks TurntableHelper for an award and turns its awardId into a wheel slot through prizeIndexMap.
 * The static helpers pick which activity to open and start this screen, and finish() sends the
 * exit through a guide dialog and handleExit, using the exiting flag.
 */
package com.quateto.money.billionaire.acts.turntable.activitys;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.quateto.money.billionaire.R;
import com.quateto.money.billionaire.activity.MainActivity;
import com.quateto.money.billionaire.activity._BaseActivity;
import com.quateto.money.billionaire.acts.base.ActExitGuideDialog;
import com.quateto.money.billionaire.acts.turntable.dialog.TurntableActivityRuleDialog;
import com.quateto.money.billionaire.acts.turntable.dialog.TurntableCoolingDialog;
import com.quateto.money.billionaire.acts.turntable.dialog.TurntableGetLotteryCountDialog;
import com.quateto.money.billionaire.acts.turntable.dialog.TurntablePrizeRecordDialog;
import com.quateto.money.billionaire.acts.turntable.view.turntable.TurntableCircleLuckyMonkeyPanelView;

import app.dati.money.ads.AdRequest;
import turntable.callbacks.AutoScrollTask;
import turntable.callbacks.LayoutWidthListener;
import turntable.callbacks.TurntableSpaceDecoration;
import turntable.callbacks.LotteryCountDialogListener;
import turntable.callbacks.LotteryDrawCallback;
import app.turntable.adapter.ChipAdapter;
import app.turntable.adapter.ExchangeActsAdapter;
import app.turntable.adapter.LuckyUserAdapter;
import app.turntable.cache.CacheKeys;
import app.turntable.config.CloudActivity;
import app.turntable.config.CloudAward;
import app.turntable.config.CloudConfigHelper;
import app.turntable.config.TurntableCloudConfig;
import app.turntable.dialog.ActDialog;
import app.turntable.TurntableHelper;
import app.turntable.panel.TurntableAward;
import ads.nativeview.RewardVideoHelper;
import app.analytics.AnalyticsManager;
import app.util.ToastUtil;
import app.util.DateUtils;
import app.util.DateUtil;
import app.util.PrefsStore;

import org.greenrobot.eventbus.EventBus;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 抽奖主页面
 */
public class TurntableActivity extends _BaseActivity {
    /**
     * Shows the remaining draws, worked out as 12 minus today's count and never below 0.
     */
    public TextView summerLotteryChanceTextView;
    /**
     * Kept in a field so that onDestroy can remove the delayed auto-scroll post.
     */
    public Runnable scrollRunnable;
    /**
     * Static, so one value is shared by every instance and outlives the screen. onLotteryClick
     * sets it to true, and initTimeInfo sets it from the time window and hasOngoingAct.
     */
    public static boolean lotteryPending = false;
    /**
     * Wheel view: setData receives the prize slots, spin animates to a slot index, and isSpinning
     * blocks new taps during a spin.
     */
    public TurntableCircleLuckyMonkeyPanelView CircleLuckyMonkeyPanelView;
    /**
     * Overlay hidden one second after initViews, at the same moment the loading indicator is
     * dismissed.
     */
    public View vCover;
    public RecyclerView recyclerView;
    /**
     * Two-column reward grid, refreshed each time the chance count is redrawn.
     */
    public ChipAdapter rewardAdapter;
    public ImageView ivActBg;
    public ImageView summerTitle;
    public ImageView collectTitleIV;
    public ImageView nineWheelBg;
    /**
     * Shown only when TurntableActsActivity reports another activity to exchange in.
     */
    public ConstraintLayout clActExchange;
    public int remainingChances = 0;
    public String actId;
    /**
     * Maps an awardId to its position in the cloudAwards list, which is also its wheel slot. It
     * stays null until setPrizeData gets a non-empty list, and playLottery treats a null map as no
     * prize.
     */
    public Map<String, Integer> prizeIndexMap;
    /**
     * Set by handleExit so that the next finish() closes the screen instead of showing the exit
     * guide again.
     */
    public boolean exiting = false;

    public RecyclerView luckyUserRecyclerView;
    public TextView startTimeTextView;
    public TextView exchangeTimeTextView;

    /**
     * Static time of the last tap, shared across instances. Starting at -1 makes the first tap's
     * gap huge, so the first tap is never treated as a double click.
     */
    public static long lastClickTime = -1;

    /**
     * Returns false only when the first running activity still has draws left today. It returns
     * true when there are no activities, when none are running, or when the running one has
     * reached TurntableHelper.getMaxTimesPerDay(). An activity whose dates fail to parse is logged
     * and skipped.
     */
    public static boolean hasOngoingAct() {
        boolean shouldInterrupt = true;
        List<CloudActivity> cloudActivities = CloudConfigHelper.getInstance().getCloudActivities();
        if (null == cloudActivities || cloudActivities.isEmpty()) {
            return shouldInterrupt;
        }
        for (CloudActivity cloudActivity : cloudActivities) {
            try {
                Date actStartTime = CloudActivity.dateFormat.parse(cloudActivity.startDate);
                Date actEndTime = CloudActivity.dateFormat.parse(cloudActivity.endDate);
                Date now = DateUtils.now();
                // Running means strictly after the start, strictly before the end, and not on the
                // end date's calendar day, so the final day counts as not running.
                if ((now.after(actStartTime) && now.before(actEndTime) && !DateUtils.isSameDay(now, actEndTime))) {
                    int timesToday = TurntableHelper.getTimesToday(cloudActivity.actId);
                    int maxTimes = TurntableHelper.getMaxTimesPerDay();
                    // The loop returns on the first running match, so later activities in the list
                    // are never checked.
                    shouldInterrupt = timesToday >= maxTimes;
                    return shouldInterrupt;
                }

            } catch (Exception e) {
                Log.d("=turntable=", "(MainActivity.showActsDialogIfNeed): error= " + e.getLocalizedMessage());
            }
        }
        return shouldInterrupt;
    }

    /**
     * Binds the exchange button for the given activity; with no other activity, the button is
     * hidden and made unclickable.
     */
    public final void setupExchangeButton(String actId) {
        ExchangeActsAdapter.ActItem act = TurntableActsActivity.getOtherAct(actId);
        clActExchange.setVisibility(null != act ? View.VISIBLE : View.GONE);
        if (null != act) {
            // Opens the exchange screen with a null second argument and the other activity's
            // title.
            clActExchange.setOnClickListener(v -> TurntableExchangeActivity.startExchangeActivity(this, null, act.title));
        } else {
            clActExchange.setClickable(false);
        }
    }

    @Override
    public void finish() {
        // handleExit sets exiting and then calls finish(), which comes back here; without this
        // check, the guide would show again and the screen would never close.
        if (exiting) {
            super.finish();
            return;
        }
        // When no guide is shown, the exit runs at once with facAdOpen false. When a guide is
        // shown, the exit waits until its callback dismisses the dialog, then runs with facAdOpen
        // true.
        if (!ActExitGuideDialog.showRandomGuide(this, 1, dialog -> {
            dialog.dismiss();
            handleExit(true);
        })) {
            handleExit(false);
        }
    }

    /**
     * Arrays.asList gives a fixed-size list view over the static array, so the adapter cannot add
     * or remove names.
     */
    public final List<String> getWinnerNames() {
        return Arrays.asList(winnerNames);
    }

    /**
     * Fixed display names that the horizontal lucky-user list scrolls through.
     */
    public static final String[] winnerNames = new String[]{
            "林***", "晚风轻拂", "游客a7k2m9qx", "青山***", "游客p3v8w1ry", "游客t6n4b2zc", "游客h9d5f3ju"
            , "游客q2w7e4rk", "游客m8x1c6vb", "游客z5l3k9ds", "柚子茶***", "听海的***", "游客r4y7u2io", "游客c1v9b3nm", "游客f6g2h8jt", "游客w3e5r7ty", "木***", "游客u8i2o4pa", "星河不***", "向日葵***", "游客s7d1f5gh", "游客k2j6h0lz", "平安***", "游客x9c3v7bn", "游客y4t8r2ew",
            "游客n6m0b4vq", "小确幸***", "云淡风轻***", "游客e2r6t0yu", "游客o5p9a3sd", "游客l8k2j6hg", "游客b1n5m9qw", "游客d4f8g2hj", "~橘猫***", "笑看人生***", "游客j7h1g5fd", "游客v0b4n8mk", "B~甜甜酱***", "游客i3o7p1as", "嘿嘿***", "游客g6h0j4kl", "游客t9y3u7io", "游客a2s6d0fg", "游客q5w9e3rt", "游客z8x2c6vb", "游客m1n5b9vc",
            "竹影***", "游客r4t8y2ui", "游客h7j1k5lp", "游客c0v4b8nq", "游客w3e7r1ty", "游客k6l0z4xc", "游客p9o3i7uy", "游客f2g6h0jk", "游客y5u9i3op", "游客s8d2f6gh", "游客n1m5q9we", "山间***", "游客u4i8o2pa", "游客e7r1t5yu", "游客l0k4j8hg", "追光***", "游客x3z7c1vb",
            "知足***", "游客d6f0g4hj", "游客b9n3m7qa", "游客o2p6a0sd", "游客j5k9l3zx", "游客t8r2e6wq", "游客v1c5x9zk", "游客i4u8y2tr", "游客g7f1d5sa", "游客q0w4e8rm", "橙子味***", "游客m3n7b1vx", "游客a6s0d4fj", "游客h9g3f7dk", "岁月静***", "游客r2t6y0ul", "游客c5x9z3qp", "游客w8q2e6ro", "游客k1j5h9gn", "慢慢走过***", "月下独***", "lucky7...", "游客p4l8k2jb", "游客f7d1s5av",
            "游客y0t4r8ec", "小鱼***", "游客s3a7q1wx", "安静的***", "游客n6b0v4cz", "石榴***", "游客u9y3t7rs", "游客e2w6q0ad", "唐****", "游客l5o9i3uf", "游客x8v2b6ng", "悠然***", "游客d1s5a9qh", "游客b4v8c2xj", "阳光正好***", "认真生活***", "游客o7i1u5yk", "西湖边***", "米***", "游客j0h4g8fl", "游客t3g7b1nz", "游客v6c0x4zm", "游客i9o3p7lq", "游客g2f6d0sw",
            "游客q5a9z3xe", "游客m8k2l6jr", "游客a1q5w9et", "游客h4j8k2ly", "游客r7e1w5qu", "每天进步一***", "游客c0d4f8gi", "游客w3s7x1co", "游客k6m0n4bp", "游客p9l3o7ia", "游客f2r6t0ys", "游客y5h9j3kd", "游客s8w2e6rf", "游客n1v5b9mg", "遇见你就笑***", "游客u4j8h2gh", "游客e7c1v5bj", "老白***", "游客l0p4o8ik", "游客x3d7f1gl", "游客d6y0u4iz", "游客b9g3h7jx", "游客o2n6m0kc", "游客j5r9t3yv", "游客t8a2s6db",
            "游客v1k5l9zn", "韩****", "游客i4e8r2tm", "游客g7x1c5vq", "游客q0i4o8pw", "游客m3f7g1he", "游客a6u0i4or", "游客h9z3x7ct", "家有萌娃***", "游客r2b6n0my", "游客c5k9j3hu", "游客w8d2f6gi", "游客k1y5u9io", "游客p4c8v2bp", "游客f7m1n5ba", "游客y0a4s8ds", "游客s3o7p1ld", "游客n6g0h4jf", "游客u9r3t7eg", "游客e2j6k0lh", "游客l5w9q3zj", "游客x8i2u6yk", "游客d1b5v9cl", "游客b4s8a2dz", "游客o7t1r5ex", "游客j0n4m8bc", "游客t3h7g1fv", "游客v6o0p4ib", "游客i9e3w7qn",
            "游客g2l6k0jm", "游客q5c9x3za", "游客m8y2t6rs", "夏夜°***", "游客a1f5d9sd", "游客h4n8b2vf", "游客r7i1o5pg", "安然***", "游客c0w4e8rh", "游客w3j7h1gj", "游客k6a0s4dk", "游客p9v3c7xl", "游客f2u6y0tz", "游客y5m9n3bx", "游客s8k2j6hc", "游客n1e5r9tv", "游客u4z8x2cb", "游客e7g1f5dn", "游客l0q4a8sm", "游客x3o7i1uq", "游客d6h0g4fw", "游客b9w3q7ee", "游客o2d6s0ar", "游客j5v9c3xt", "游客t8p2l6ky", "游客v1r5e9wu", "凯****", "游客i4n8m2bi",
            "游客g7t1y5uo", "游客q0j4h8gp", "游客m3s7d1fa", "游客a6x0z4cs", "游客h9i3u7yd", "游客r2k6l0jf"
    };

    /**
     * Adds 0.5 so that a caller casting to int rounds instead of truncating: 10 dp at density 3
     * gives 30.5, which casts to 30.
     */
    public final float dpToPx(Resources res, float dp) {
        float px = dp * res.getDisplayMetrics().density + 0.5f;
        return px;
    }


    /**
     * Despite its name, this only preloads the reward video ad for this activity's session key, so
     * it is ready before a chance dialog needs it.
     */
    public final void openWebPage() {
        // 提前初始化激励视频广告
        String rewardVideoAdSk = CacheKeys.getPrimaryLotterySessionKey(actId);
        RewardVideoHelper.loadIfNecessary(rewardVideoAdSk, this);
    }

    /**
     * Clamps at zero. For example, 14 plays today gives 12 - 14 = -2, which is shown as 0.
     */
    public final void refreshLotteryChance() {
        int playTimes = TurntableHelper.getTimesToday(actId);
        int remainingChanceNum = 12 - playTimes;
        remainingChanceNum = remainingChanceNum < 0 ? 0 : remainingChanceNum;
        summerLotteryChanceTextView.setText(String.valueOf(remainingChanceNum));
        rewardAdapter.refresh();
    }

    /**
     * Before the server answers, the label shows the count as it will be after this draw. With 4
     * plays today, 12 - 4 = 8 becomes 7; at zero or below it stays 0.
     */
    public final void playLottery() {
        int remainCount = 12 - TurntableHelper.getTimesToday(actId);
        if (remainCount <= 0) {
            remainCount = 0;
        } else {
            remainCount -= 1;
        }
        summerLotteryChanceTextView.setText(String.valueOf(remainCount));
        showLoading("正在加载中...");
        TurntableHelper.getAwardOfLottery(this, actId, (sUserPrize, message) -> {
            dismissLoading();
            // A null prize, a null map, or an awardId missing from the wheel all give null, which
            // leads to the failure branch.
            Integer prizeIndex = null != sUserPrize && null != prizeIndexMap ? prizeIndexMap.get(sUserPrize.awardId) : null;
            if (prizeIndex != null) {
                // The wheel lands on the mapped slot, and the callback receives the prize for
                // handling after the spin.
                CircleLuckyMonkeyPanelView.spin(prizeIndex, new LotteryDrawCallback(this, sUserPrize));
            } else {
                // Redraws the real count, undoing the early decrement made above.
                refreshLotteryChance();
                ToastUtil.show(message);
            }
        });
        // Recorded when the request is sent, whatever the result. onLotteryClick measures the
        // cooldown from it, and the key is shared by all activity ids.
        PrefsStore.putLong("prePlayNineWheelTime", DateUtil.currentTimeMillis());
    }

    /**
     * Fills the horizontal winner list and starts auto-scrolling 2200 ms later;
     * LayoutWidthListener reacts to the list's layout passes.
     */
    public final void setupLuckyUserList() {
        final LuckyUserAdapter luckyUserAdapter = new LuckyUserAdapter(getWinnerNames(), actId);
        luckyUserRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        luckyUserRecyclerView.setAdapter(luckyUserAdapter);
        luckyUserRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutWidthListener(this));
        scrollRunnable = new AutoScrollTask(this);
        luckyUserRecyclerView.postDelayed(scrollRunnable, 2200);
    }

    public int getLayoutId() {
        return R.layout.turntable_activity_layout;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // actId must be read before initViews, because the winner adapter and ChipAdapter are
        // built with it.
        setContentView(getLayoutId());
        actId = getIntent().getStringExtra("ACT_ID");
        // Binding comes before initViews, which uses view fields such as recyclerView and vCover.
        ButterKnife.bind(this);
        initViews();
        // Runs after initViews because it uses luckyUserRecyclerView and, through
        // refreshLotteryChance, rewardAdapter.
        initTimeInfo(actId);
        loadActivityConfig(actId);
        setupExchangeButton(actId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the post stops the auto-scroll task from running against a destroyed screen.
        if (scrollRunnable != null && luckyUserRecyclerView != null) {
            luckyUserRecyclerView.removeCallbacks(scrollRunnable);
        }
    }

    public void initViews() {
        // The loading indicator stays up until the delayed task below, one second later, hides the
        // cover.
        showLoading("加载中");
        luckyUserRecyclerView = findViewById(R.id.lucky_user_scroll_RecyclerView);
        setupLuckyUserList();
        findViewById(R.id.nine_wheel_go).setOnClickListener(this::onLotteryClick);

        recyclerView.setLayoutManager(new GridLayoutManager(this, 2, LinearLayoutManager.VERTICAL, false));
        rewardAdapter = new ChipAdapter(this, actId);
        recyclerView.addItemDecoration(new TurntableSpaceDecoration(this));
        recyclerView.setAdapter(rewardAdapter);
        recyclerView.postDelayed(() -> {
            vCover.setVisibility(View.GONE);
            dismissLoading();
        }, 1000L);
    }

    // 是否快速重复点击
    public boolean isDoubleClick() {
        // Uses wall-clock time and a 500 ms window. lastClickTime is updated even for a rejected
        // tap, so taps at 0, 400 and 800 ms reject both the second and third, because each gap is
        // 400 ms.
        long time = System.currentTimeMillis();
        long dur = time - lastClickTime;
        boolean doubleClick = (dur <= 500);
        lastClickTime = time;
        return doubleClick;
    }

    /**
     * 尝试获取抽奖资格
     */
    public final void tryLottery(boolean turntableChip) {
        // When the helper already allows a draw, the draw runs directly; otherwise a dialog offers
        // a way to earn a chance, and its listener carries on from here.
        if (TurntableHelper.isDrawEnabled(actId)) {
            playLottery();
            return;
        }
        TurntableGetLotteryCountDialog getLotteryCountDialog = new TurntableGetLotteryCountDialog(this, actId);
        getLotteryCountDialog.setCallback(new LotteryCountDialogListener(this));
        getLotteryCountDialog.showForActivity(turntableChip, this);
    }

    public final void onLotteryClick(View view) {
        if (isDoubleClick())
            return;
        // Set before the spin check, so the flag is raised even when the tap is then ignored.
        lotteryPending = true;
        if (CircleLuckyMonkeyPanelView.isSpinning()) {
            return;
        }

        AnalyticsManager.getInstance().trackEvent("lottery_click");

        // Today's count picks the path: below 3 draws directly; 3 asks with false; 6 and 9 check
        // the cooldown; 12 means the daily limit; 13 means not started; 4, 5, 7, 8, 10, 11 and
        // anything above 13 ask with true.
        int timesToday = TurntableHelper.getTimesToday(actId);

        // A count of 11 means this tap is for the twelfth draw.
        if (timesToday == 11) {
            AnalyticsManager.getInstance().trackEvent("lottery_finish_12_times");
        }

        if (timesToday == 12) {
            ToastUtil.show("今日抽奖次数已达上限,您不能再抽奖了");
            return;
        } else if (timesToday == 13) {
            ToastUtil.show("活动还未开启!");
            return;
        }

        if (timesToday < 3) {
            //直接抽奖
            playLottery();
        } else if (timesToday == 6 || timesToday == 9) {
            // Remaining wait equals the cooldown minus the time since the last draw request. With
            // a 600000 ms cooldown and 200000 ms passed, 400000 ms remain and the cooling dialog
            // opens; a remainder of exactly 0 also shows the dialog.
            Long prePlayTime = PrefsStore.getLong("prePlayNineWheelTime", 0L);
            long passedTime = DateUtil.currentTimeMillis() - prePlayTime;
            long restTime = TurntableHelper.getCooldown(actId) - passedTime;
            if (restTime < 0) {
                tryLottery(true);
            } else {
                new TurntableCoolingDialog(this, restTime, actId).showWithAd();
            }
        } else {
            if (timesToday == 3) {
                tryLottery(false);
            } else {
                tryLottery(true);
            }
        }
    }

    /**
     * Opens the rules or the prize record dialog, depending on the clicked view's id; other ids do
     * nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.summer_rule:
                new TurntableActivityRuleDialog(this, actId).showDialog();
                break;
            case R.id.summer_reward:
                AnalyticsManager.getInstance().trackEvent("lottery_my_gift");
                new TurntablePrizeRecordDialog(this, actId).showDialog();
                break;
            default:
                break;
        }
    }

    /**
     * Goes through the overridden finish(), so the exit guide logic still applies.
     */
    public void onViewClicked() {
        finish();
    }

    /**
     * Only a null start time stops it early; the other three dates are then read without a null
     * check.
     */
    public void initTimeInfo(String actId) {
        Date lotteryBeginTime = TurntableHelper.getLotteryStartTime(actId);
        Date lotteryEndTime = TurntableHelper.getLotteryEndTime(actId);
        Date exchangeTime = TurntableHelper.getExchangeStartTime(actId);
        Date nextStartTime = TurntableHelper.getExchangeEndTime(actId);
        if (null == lotteryBeginTime)
            return;
        long dp = lotteryBeginTime.getTime();
        long dp2 = lotteryEndTime.getTime();
        long dp3 = exchangeTime.getTime();
        final long dp4 = nextStartTime.getTime();

        String finalDateDesc = String.format("抽奖时间：%1$s-%2$s", DateUtil.formatTime(dp, DateUtil.DISPLAY_FORMAT),
                DateUtil.formatTime(dp2, DateUtil.DISPLAY_FORMAT));
        startTimeTextView.setText(finalDateDesc);
        exchangeTimeTextView.setText(String.format("兑奖时间%1$s", DateUtil.formatTime(dp3, DateUtil.DISPLAY_FORMAT)));

        Date now = DateUtils.now();
        // This window runs from the lottery start to the exchange end time in dp4, not to the
        // lottery end.
        boolean isInIntervalTime = now.after(new Date(dp)) && now.before(new Date(dp4));
        // The flag is true when no running activity has draws left or when now is outside the
        // window.
        lotteryPending = hasOngoingAct() || !isInIntervalTime;

        long now2 = DateUtil.toMillis(now);
        // Unlike the strict check above, this one includes both ends, so a time exactly at the
        // start shows the live state.
        if (dp <= now2 && dp4 >= now2) {
            luckyUserRecyclerView.setVisibility(View.VISIBLE);
            refreshLotteryChance();
            openWebPage();
        } else {
            // Outside the window, a dialog shows the lottery dates and the winner list is hidden
            // but keeps its space.
            ActDialog activityDialog = new ActDialog(this, actId);
            activityDialog.setStartTimeDesc(finalDateDesc);
            activityDialog.show();
            luckyUserRecyclerView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * List order becomes wheel order. With a duplicate awardId, the map keeps the last index,
     * while both slots stay on the wheel.
     */
    public final void setPrizeData(List<CloudAward> awardInfos, String turntableAwardBg) {
        if (null == awardInfos || awardInfos.isEmpty())
            return;
        List<TurntableAward> turntableAwards = new ArrayList<>();
        prizeIndexMap = new HashMap<>();
        for (int idx = 0; idx < awardInfos.size(); ++idx) {
            CloudAward info = awardInfos.get(idx);
            turntableAwards.add(new TurntableAward(info.awardName, info.iconUrl, turntableAwardBg));
            prizeIndexMap.put(info.awardId, idx);
        }
        CircleLuckyMonkeyPanelView.setData(turntableAwards);
    }

    public final void loadActivityConfig(String actId) {
        TurntableCloudConfig turntableCloudConfig = CloudConfigHelper.getInstance().getConfigObject(actId,
                TurntableCloudConfig.class);
        // With no config, the prize map stays null, so every draw attempt ends in the toast branch
        // of playLottery.
        if (null == turntableCloudConfig) {
            ToastUtil.show("对不起,获取远程配置失败,您可以退出重试~");
            return;
        }
        // 设置背景图
        Glide.with(this).load(turntableCloudConfig.mainPageBg).into(ivActBg);
        // The bundled wheel image covers both loading and failure, so the wheel area is never
        // blank.
        Glide.with(this).load(turntableCloudConfig.mainPageTurntableBg).apply(new RequestOptions().error(R.mipmap.turntable_nine_wheel_bg).placeholder(R.mipmap.turntable_nine_wheel_bg)).into(nineWheelBg);
        Glide.with(this).load(turntableCloudConfig.mainpageTitleHint).into(summerTitle);
        Glide.with(this).load(turntableCloudConfig.mainpageCollectTitleIcon).into(collectTitleIV);

        // 中奖名单背景
        luckyUserRecyclerView.setBackground(turntableCloudConfig.createLuckyUserDrawable(this, 20));
        //转盘图片数据
        setPrizeData(turntableCloudConfig.cloudAwards, turntableCloudConfig.turntableAwardBg);
    }

    /**
     * Always posts a SHOW_AD request tagged with the launch source, then sets exiting before any
     * finish() call, so that call closes the screen.
     */
    public final void handleExit(boolean facAdOpen) {
        String launchFromName = getIntent().getStringExtra("LAUNCH_FROM_NAME");
        EventBus.getDefault().post(new AdRequest(AdRequest.AdAction.SHOW_AD, launchFromName));
        boolean justExitGuide = TextUtils.equals(launchFromName, ActExitGuideDialog.class.getCanonicalName());
        exiting = true;
        // From the activity list, the screen only closes, returning to that list.
        if (TextUtils.equals(TurntableActsActivity.class.getCanonicalName(), launchFromName))
            finish();
        else if (facAdOpen || justExitGuide) {
            // CLEAR_TOP brings back an existing MainActivity and closes the screens above it in
            // the task, this one included.
            Intent intent = new Intent(this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else {
            finish();
        }
    }

    /**
     * Opens the first running activity in list order. Failing that, it opens the future one
     * starting soonest, then the past one that started most recently, and otherwise shows a toast.
     */
    public static void openNearestAct(Activity activity, String enter, String launchFromName) {
        List<CloudActivity> cloudActivities = CloudConfigHelper.getInstance().getCloudActivities();
        String nearestId = null;
        long deltaInFuture = 0;
        long deltaInPast = 0;
        List<CloudActivity> futureActs = new ArrayList<>();
        List<CloudActivity> pastActs = new ArrayList<>();
        if (null != cloudActivities && !cloudActivities.isEmpty()) {
            for (CloudActivity cloudActivity : cloudActivities) {
                try {
                    Date actStartTime = CloudActivity.dateFormat.parse(cloudActivity.startDate);
                    Date actEndTime = CloudActivity.dateFormat.parse(cloudActivity.endDate);
                    Date now = DateUtils.now();
                    if ((now.after(actStartTime) && now.before(actEndTime) && !DateUtils.isSameDay(now, actEndTime))) {
                        launch(activity, cloudActivity.actId, enter, launchFromName);
                        return;
                    }
                    // An activity that has already started but is in its last day or has ended
                    // counts as past. One starting exactly now matches neither check and is
                    // dropped.
                    if (actStartTime.after(now))
                        futureActs.add(cloudActivity);
                    if (actStartTime.before(now))
                        pastActs.add(cloudActivity);
                } catch (Exception e) {
                    Log.d("=turntable=", "(MainActivity.showActsDialogIfNeed): error= " + e.getLocalizedMessage());
                }
            }
        }
        // Strict comparison keeps the earlier entry on ties. Starts 2 h and 5 h ahead give deltas
        // of 7200000 and 18000000 ms, so the 2 h one wins.
        for (CloudActivity cloudActivity : futureActs) {
            try {
                Date actStartTime = CloudActivity.dateFormat.parse(cloudActivity.startDate);
                Date now = DateUtils.now();
                if (TextUtils.isEmpty(nearestId)) {
                    nearestId = cloudActivity.actId;
                    deltaInFuture = actStartTime.getTime() - now.getTime();
                } else {
                    long delta = actStartTime.getTime() - now.getTime();
                    if (deltaInFuture > delta) {
                        nearestId = cloudActivity.actId;
                        deltaInFuture = delta;
                    }
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        if (!TextUtils.isEmpty(nearestId)) {
            launch(activity, nearestId, enter, launchFromName);
            return;
        }
        // Reached only when no future activity was chosen; the smallest gap since the start wins.
        for (CloudActivity cloudActivity : pastActs) {
            try {
                Date actStartTime = CloudActivity.dateFormat.parse(cloudActivity.startDate);
                Date now = DateUtils.now();
                if (TextUtils.isEmpty(nearestId)) {
                    nearestId = cloudActivity.actId;
                    deltaInPast = now.getTime() - actStartTime.getTime();
                } else {
                    long delta = now.getTime() - actStartTime.getTime();
                    if (deltaInPast > delta) {
                        nearestId = cloudActivity.actId;
                        deltaInPast = delta;
                    }
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        if (!TextUtils.isEmpty(nearestId)) {
            launch(activity, nearestId, enter, launchFromName);
            return;
        }
        ToastUtil.show("主上, 活动正在火速赶来的路上~");
    }

    /**
     * The LOAD_AD request is posted before the screen starts, so an ad can load while the wheel
     * opens.
     */
    public static void launch(Activity activity, String actId, String enter, String launchFromName) {
        EventBus.getDefault().post(new AdRequest(AdRequest.AdAction.LOAD_AD, launchFromName));
        Map<String, String> map = new HashMap<>();
        map.put("enter", enter);
        AnalyticsManager.getInstance().trackEventWithParams("lottery_entry", map);
        Intent intent = new Intent(activity, TurntableActivity.class);
        intent.putExtra("ACT_ID", actId);
        // With no source given, the extra is absent and handleExit reads null, which ends in a
        // plain finish().
        if (!TextUtils.isEmpty(launchFromName)) {
            intent.putExtra("LAUNCH_FROM_NAME", launchFromName);
        }
        activity.startActivity(intent);
    }
}
