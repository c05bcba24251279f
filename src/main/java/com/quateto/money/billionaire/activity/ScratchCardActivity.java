/*
 * Runs one scratch card: the card item arrives as JSON in the launching intent, a six-icon grid is
 * built at random with one or two copies of a prize icon, and the payout is chosen from remote
 * slot settings by time of day and by how many of today's cards are already scratched. Two
 * ScratchView layers cover the card, and leaving the screen is blocked until both erase flags are
 * true. The win, claim and double steps, plus the light grid adapter, are also exposed as static
 * entry points for the listener objects this activity hands out. The digits in bottomWinTv are the
 * single amount that every later dialog and reward request parses.
 */
package com.quateto.money.billionaire.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.quateto.money.billionaire.R;
import com.quateto.money.billionaire.view.ScratchView;
import com.quateto.money.billionaire.view.dialog.AwardCoinDarkDialog;

import ads.nativeview.AdConfigHelper;
import ads.nativeview.ApiRequests;
import ads.nativeview.RewardVideoHelper;
import app.ad.data.CardConfig;
import app.ad.unit.AdUnitManager;
import app.analytics.AnalyticsManager;
import app.api.model.UserProfileStore;
import app.ui.adapter.ImageGridAdapter;
import app.ui.adapter.LightGridAdapter;
import app.ui.callback.CoinAwardCallback;
import app.ui.callback.ScratchAwardCoinListener;
import app.ui.callback.ScratchAwardDialogListener;
import app.ui.callback.ScratchDismissListener;
import app.ui.callback.ScratchExchangeCallback;
import app.ui.callback.ScratchRevealListener;
import app.ui.callback.ScratchTouchListener;
import app.ui.callback.ScratchUnlockDismissListener;
import app.util.DateUtil;
import app.util.DateUtils;
import app.util.JsonUtils;
import app.util.PrefsStore;
import app.util.ToastUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * Scratch Card Activity
 */
public class ScratchCardActivity extends _BaseActivity {

    /**
     * Set by ButterKnife.bind in onCreate and released in onDestroy; the binding it holds is what
     * fills every view field below.
     */
    public Unbinder unbinder;

    // ==================== View References ====================

    public GridView mGridView;
    public GridView lightGridView;
    public ScratchView mScratchTopView;
    public ScratchView mScratchBottomView;
    public ImageView handIconIv;
    public TextView goldTv;
    public TextView bottomWinTv;
    public NestedScrollView scrollView;
    public TextView currCoinTv;
    public TextView awardInfoTv;
    public ImageView winSignIv;

    /**
     * Built in loadImagesToGrid over six identical light icons; outside callbacks reach it through
     * getLightAdapter.
     */
    public LightGridAdapter lightAdapter; // Light grid adapter

    // ==================== Card Resource Arrays ====================

    /**
     * Filler icons for the grid
     */
    public int[] smallIconIds = {
            R.drawable.small_1, R.drawable.small_2, R.drawable.small_3,
            R.drawable.small_4, R.drawable.small_5, R.drawable.small_6,
            R.drawable.small_7, R.drawable.small_8, R.drawable.small_9,
            R.drawable.small_10, R.drawable.small_11, R.drawable.small_12
    };

    /**
     * Icons for the winning sign
     */
    public int[] prizeIconIds = {
            R.drawable.world_cup_small, R.drawable.rolls_royce_small, R.drawable.gift_small,
            R.drawable.make_fortune_small, R.drawable.god_wealth_small, R.drawable.shop_car_small,
            R.drawable.money_tree_small
    };

    /**
     * Always ends with six entries: one or two prize icons plus distinct filler icons. After the
     * shuffle, its order is the grid order that winPositions indexes into.
     */
    public List<Integer> selectedIcons = new ArrayList<>(); // Currently selected icon IDs
    public List<Integer> lightIcons = new ArrayList<>();    // Light icon IDs

    // ==================== State Variables ====================

    public CardConfig.CardItem currentAward; // Card being scratched
    /**
     * Both erase flags start false, and onBackPressed and viewClick refuse to leave until both are
     * true.
     */
    public boolean topErased = false;        // Whether top layer is scratched
    public boolean bottomErased = false;     // Whether bottom layer is scratched
    /**
     * Decided in calculateWinAmount; it picks the dialog branch in showWinDialog and the task name
     * sent by claimPrize.
     */
    public boolean bigPrize;                 // Whether full prize won
    public boolean doubled = false;
    public boolean rewardVideoShown = false;
    /**
     * Indexes into the shuffled selectedIcons where the prize icon sits, so it holds one or two
     * entries.
     */
    public List<Integer> winPositions = new ArrayList<>(); // Icon positions of prize

    // ==================== Lifecycle Callbacks ====================

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scratch_card_layout);
        // Binding must come first, because every init step below dereferences the bound view
        // fields.
        unbinder = ButterKnife.bind(this);

        // The intent is read before initViews because updateCoinInfo needs currentAward to label
        // the award.
        loadIntentData();
        initViews();
        initData();

        // A reward video is forced on every fourth stored scratch: a count of 8 gives 8 % 4 == 0
        // and shows it, while 0 is excluded so a fresh day never triggers it.
        int currTimes = PrefsStore.getInt2("sp_scratch_card_times", 0);
        if (currTimes % 4 == 0 && currTimes != 0) {
            showRewardVideo();
        }
    }

    @Override
    public void onBackPressed() {
        if (topErased && bottomErased) {
            super.onBackPressed();
        } else {
            // Back is swallowed with a toast until both layers are erased.
            ToastUtil.show("刮完这张卡～现金奖励等着你哟!");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the view fields after the activity is torn down; calling it a second time would
        // throw in the binding's unbind.
        unbinder.unbind();
    }

    // ==================== Initialization ====================

    /**
     * Read passed arguments
     */
    public final void loadIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            String cardObjJson = intent.getStringExtra("card_obj");
            // If the extra is absent or unparsable, currentAward depends on JsonUtils' result, and
            // updateCoinInfo skips the award label when it is null.
            currentAward = JsonUtils.fromJson(cardObjJson, CardConfig.CardItem.class);
        }
    }

    /**
     * Initialize data
     */
    public final void initData() {
        loadImagesToGrid();
    }

    /**
     * Initialize views
     */
    public final void initViews() {
        updateCoinInfo();
        initEvent();
        initScratchViews();

        setGolden();
    }

    /**
     * Update coin information
     */
    public final void updateCoinInfo() {
        // Shows the stored coin balance, then labels the card's award as cash or coins depending
        // on currentAward.cash.
        currCoinTv.setText(String.valueOf(UserProfileStore.getCoin()));
        if (currentAward != null) {
            if (currentAward.cash) {
                awardInfoTv.setText(currentAward.count + "元");
            } else {
                awardInfoTv.setText(currentAward.count + "金币");
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void initEvent() {
        // Top layer touch event
        mScratchTopView.setOnTouchListener((v, event) -> {
            // While a layer is not yet erased and the finger is still down, the scroll view is
            // told not to intercept, so drags scratch instead of scrolling. ACTION_UP or an erased
            // layer hands scrolling back. Returning false leaves the event to ScratchView itself.
            if (scrollView == null) {
                return false;
            } else if (!topErased && event.getAction() != MotionEvent.ACTION_UP) {
                scrollView.requestDisallowInterceptTouchEvent(true);
                return false;
            } else {
                scrollView.requestDisallowInterceptTouchEvent(false);
                return false;
            }
        });

        // Bottom layer touch event
        mScratchBottomView.setOnTouchListener((v, event) -> {
            if (!bottomErased && event.getAction() != MotionEvent.ACTION_UP) {
                scrollView.requestDisallowInterceptTouchEvent(true);
                return false;
            } else {
                scrollView.requestDisallowInterceptTouchEvent(false);
                return false;
            }
        });
    }

    /**
     * Initialize top layer scratch view
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initTopScratchView() {
        // The erase-status listener receives this activity, which gives it access to the
        // activity's state; both layers use an eraser size of 200 and a max percent of 65.
        mScratchTopView.setEraseStatusListener(new ScratchTouchListener(this));
        mScratchTopView.setWatermark(R.drawable.scratch_top_bg);
        mScratchTopView.setEraserSize(200);
        mScratchTopView.setMaxPercent(65);
    }

    /**
     * Initialize bottom layer scratch view
     */
    private void initBottomScratchView() {
        mScratchBottomView.setEraseStatusListener(new ScratchRevealListener(this));
        mScratchBottomView.setWatermark(R.drawable.scratch_bottom_bg);
        mScratchBottomView.setEraserSize(200);
        mScratchBottomView.setMaxPercent(65);
    }

    public final void initScratchViews() {
        initTopScratchView();
        initBottomScratchView();
    }

    // ==================== Card Loading Logic ====================

    /**
     * Load images to grid
     */
    public final void loadImagesToGrid() {
        // Randomly select a prize icon
        int prizeIconIndex = new Random().nextInt(prizeIconIds.length);
        // The chosen prize icon is shown both on the win sign and inside the grid, so the two
        // match.
        int prizeResId = prizeIconIds[prizeIconIndex];
        winSignIv.setImageResource(prizeResId);

        // Determine full prize count: 1 or 2
        int prizeCount = new Random().nextInt(2) + 1;

        // prizeCount is 1 or 2, so the grid holds one or two prize icons and four or five fillers.
        if (prizeCount == 1) {
            // Add 1 full prize icon
            selectedIcons.add(prizeResId);
        } else {
            // Add 2 identical prize icons
            selectedIcons.add(prizeResId);
            selectedIcons.add(prizeResId);
        }

        // Randomly fill remaining ordinary prize icons
        while (selectedIcons.size() < 6) {
            int randomIndex = new Random().nextInt(smallIconIds.length);
            int smallIconId = smallIconIds[randomIndex];
            // Skip icons already picked
            if (!selectedIcons.contains(smallIconId)) {
                selectedIcons.add(smallIconId);
            }
        }

        // Set grid adapter
        ImageGridAdapter gridAdapter = new ImageGridAdapter(this, selectedIcons);
        // The adapter is given selectedIcons before the shuffle below, which reorders that same
        // list.
        mGridView.setAdapter(gridAdapter);

        // Light icon box
        for (int i = 0; i < 6; i++) {
            lightIcons.add(R.drawable.light_small);
        }
        lightAdapter = new LightGridAdapter(this, lightIcons);
        lightGridView.setAdapter(lightAdapter);

        // Shuffle position order
        Collections.shuffle(selectedIcons);

        // Record full prize positions
        recordWinPositions(prizeResId);

        // Calculate winning amount
        calculateWinAmount();
    }

    /**
     * Record full prize positions
     */
    public final void recordWinPositions(int prizeResId) {
        // Compares each Integer with the int by unboxing. For example, after shuffling to [a, P,
        // b, c, P, d] with prize P, it records 1 and 4.
        for (int i = 0; i < selectedIcons.size(); i++) {
            if (selectedIcons.get(i) == prizeResId) {
                winPositions.add(i);
            }
        }
    }

    /**
     * Calculate winning amount
     */
    public final void calculateWinAmount() {
        int hour;
        // The formatted time is read as hour.minute, and anything after 18:00 maps to slot 1,
        // otherwise 0. For example "19.05" parses to 19.05 > 18, giving 1, while "18.00" gives 0.
        hour = Float.parseFloat(DateUtils.formatNow(DateUtil.HOUR_MINUTE_PATTERN)) > 18 ? 1 : 0;

        int wonCards = countWonCards();
        // Whether this card is a big prize depends on the time slot and today's scratched-card
        // count, as decided by AdConfigHelper.
        bigPrize = AdConfigHelper.isSlotHitOrDefault(hour, wonCards);

        if (bigPrize) {
            int range = AdConfigHelper.getSlotRangeOrDefault(hour);
            int winAmount = range;
            // The value is written with String.valueOf(int), which keeps bottomWinTv purely
            // numeric for the Integer.parseInt calls in the dialogs and in claimPrize.
            bottomWinTv.setText(String.valueOf(winAmount));
        } else {
            bottomWinTv.setText(String.valueOf(AdConfigHelper.getSlotCountOrDefault(hour)));
        }
    }

    /**
     * Count scratched cards
     */
    public final int countWonCards() {
        // Falls back to the bundled card_json resource when no day data is stored, then counts
        // items whose scratch flag is set.
        String cardInfoString = PrefsStore.getString2("sp_scratch_card_info", getString(R.string.card_json));
        CardConfig dayInfo = JsonUtils.fromJson(cardInfoString, CardConfig.class);
        List<CardConfig.CardItem> wonCardList = dayInfo.cardInfos;
        int wonCardCount = 0;

        for (int i = 0; i < wonCardList.size(); i++) {
            CardConfig.CardItem card = wonCardList.get(i);
            if (card.scratch) {
                wonCardCount++;
            }
        }

        return wonCardCount;
    }

    // ==================== Event Callbacks ====================

    /**
     * Set gradient font color
     */
    public final void setGolden() {
        // A vertical gradient spans one text height from the top and is clamped beyond it; the
        // same shader object colours both goldTv and bottomWinTv.
        LinearGradient shader = new LinearGradient(0, 0, 0,
                goldTv.getPaint().getTextSize(),
                Color.parseColor("#FFE901"),
                Color.parseColor("#FBB701"),
                Shader.TileMode.CLAMP);
        goldTv.getPaint().setShader(shader);
        bottomWinTv.getPaint().setShader(shader);
    }

    public void viewClick(View view) {
        // Wired to the back icon through the view binding; it uses the same both-layers-erased
        // rule as onBackPressed.
        if (view.getId() == R.id.back_iv) {
            if (topErased && bottomErased) {
                finish();
            } else {
                ToastUtil.show("刮完这张卡～现金奖励等着你哟!");
            }
        }
    }

    /**
     * Show reward video
     */
    public final void showRewardVideo() {
        RewardVideoHelper.reportRewardVideoNeedUse("刮卡看激励视频");

        // Usage is reported first, and readiness is reported only if the video actually displayed,
        // otherwise a waiting toast appears. loadIfNecessary then runs either way, so a video is
        // queued for the next attempt.
        if(RewardVideoHelper.displayIfReady(AdUnitManager.AwardTexts.getRewardVideoUnitId(), this)){
            RewardVideoHelper.reportRewardVideoReadyWhenUse("刮卡看激励视频");
        }else{
            ToastUtil.show("视频正在加载中, 请稍等");
        }
        RewardVideoHelper.loadIfNecessary(AdUnitManager.AwardTexts.getRewardVideoUnitId(), this);
    }

    /**
     * Show the win dialog
     */
    public final void showWinDialog(String taskID) {
        // When doubling is enabled and the card is not a big prize, the dialog offers a
        // reward-video double and its confirm listener gets the task id. Otherwise a plain dialog
        // closes the activity when dismissed.
        if (AdConfigHelper.isCardDoubleEnabledOrDefault() && !bigPrize) {
            AwardCoinDarkDialog dialog = new AwardCoinDarkDialog(this);
            dialog.setNativeAdId(AdUnitManager.AwardTexts.getCoinDialogId());
            dialog.setMessage("恭喜获得+%d金币", Integer.parseInt(bottomWinTv.getText().toString()));
            dialog.setDoubleButton(AdUnitManager.AwardTexts.getRewardVideoUnitId(), "金币翻倍");
            dialog.setConfirmButton("x2", true);
            dialog.setOnConfirmListener(new ScratchAwardCoinListener(this, taskID));
            dialog.show(this);
            // The dismiss listener is attached after show(), so it takes effect once the dialog is
            // already visible.
            dialog.setOnDismissListener(new ScratchUnlockDismissListener(this));
        } else {
            AwardCoinDarkDialog dialog = new AwardCoinDarkDialog(this);
            dialog.setNativeAdId(AdUnitManager.AwardTexts.getCoinDialogId());
            dialog.setMessage("恭喜获得+%d金币", Integer.parseInt(bottomWinTv.getText().toString()));
            dialog.show(this);
            dialog.setOnDismissListener(dialog1 -> {
                finish();
            });
        }
    }

    /**
     * Double coins
     */
    public final void doDoubleTask(String taskID) {
        // Asks the server to multiply the earlier scratch_card_task reward for this task id by 2;
        // the result goes to CoinAwardCallback.
        ApiRequests.multiplyReward(this, "scratch_card_task", taskID, 2, "刮卡翻倍", new CoinAwardCallback(this));
    }

    /**
     * Show coin exchange dialog
     */
    public final void showClaimDialog() {
        // Parses the amount produced by calculateWinAmount and offers it behind a reward-video
        // button plus a plain confirm button.
        int win = Integer.parseInt(bottomWinTv.getText().toString());
        AwardCoinDarkDialog dialog = new AwardCoinDarkDialog(this);
        dialog.setNativeAdId(AdUnitManager.AwardTexts.getCoinDialogId());
        dialog.setDoubleButton(AdUnitManager.AwardTexts.getRewardVideoUnitId(), "看视频领取%d金币", win);
        dialog.setConfirmButton("领取", true);
        dialog.setOnConfirmListener(new ScratchAwardDialogListener(this));
        dialog.show(this);
        dialog.setOnDismissListener(new ScratchDismissListener(this));
    }

    /**
     * Submit exchange coin reward
     */
    public final void claimPrize() {
        // Set refresh flag bit
        ScratchCardListActivity.needRefresh = true;

        // Big-prize cards are submitted under a separate task name with the same parsed amount;
        // the response goes to ScratchExchangeCallback.
        int win = Integer.parseInt(bottomWinTv.getText().toString());
        ApiRequests.submitTask(this,bigPrize? "scratch_big_prize_card_task": "scratch_card_task", win, 0,"刮卡奖励", new ScratchExchangeCallback(this));

        AnalyticsManager.getInstance().trackEvent("scratch_card_report");
    }

    public static void openCard(Activity activity, CardConfig.CardItem cardItem) {
        Intent intent = new Intent(activity, ScratchCardActivity.class);
        // Serialises the card under "card_obj", the key loadIntentData reads back.
        intent.putExtra("card_obj", JsonUtils.toJson(cardItem));
        activity.startActivity(intent);
    }

    /**
     * These static helpers give code outside the class entry points to this activity's adapter and
     * its dialog, claim and double steps.
     */
    public static LightGridAdapter getLightAdapter(ScratchCardActivity activity) {
        return activity.lightAdapter;
    }

    public static void showClaimDialogFor(ScratchCardActivity activity) {
        activity.showClaimDialog();
    }

    public static void claimPrizeFor(ScratchCardActivity activity) {
        activity.claimPrize();
    }

    public static void showWinDialogFor(ScratchCardActivity activity, String taskID) {
        activity.showWinDialog(taskID);
    }

    public static void doDoubleTaskFor(ScratchCardActivity activity, String taskID) {
        activity.doDoubleTask(taskID);
    }
}
