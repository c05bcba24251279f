/*
 * Lists today's unscratched cards from a JSON config in preferences. The config is reset on a new
 * day and once more after 18:00 each day, and a loaded native feed ad is inserted among the cards.
 * onCreate resets the data, builds the empty adapter and starts ad loads; onResume rebuilds the
 * visible list, shows a tip at 20 or 40 scratches and runs a countdown to 18:00. finish is
 * intercepted once to show an exit guide or post an ad event, and the exiting flag lets the second
 * call close for real. Static helpers give ad callbacks access to the loader, the loaded ad and
 * the list refresh.
 */
package com.quateto.money.billionaire.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.quateto.money.billionaire.R;
import com.quateto.money.billionaire.acts.base.ActExitGuideDialog;
import com.quateto.money.billionaire.acts.turntable.view.TimerTextView;

import ads.nativeview.AdConfigHelper2;
import ads.nativeview.AdManager;
import ads.nativeview.RewardVideoHelper;
import app.ad.data.CardConfig;
import app.ad.unit.AdUnitManager;
import app.analytics.AnalyticsManager;
import app.dati.money.ads.AdRequest;
import app.ui.adapter.ScratchCardAdapter;
import app.ui.callback.ScratchCardCompleteListener;
import app.ui.callback.ScratchCardItemClickListener;
import app.ui.callback.ScratchCardRefreshListener;
import app.util.DateUtil;
import app.util.JsonUtils;
import app.util.PrefsStore;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ScratchCardListActivity extends _BaseActivity {

    public Unbinder unbinder;

    // ==================== View References ====================

    public RecyclerView scratchRecycler;
    public TextView  tipTv;
    public RelativeLayout refreshTimeRl;
    public TimerTextView refreshTimeTv;
    public TextView  finalRefreshTime;

    // ==================== Data Variables ====================
    public ScratchCardAdapter adapter;
    /**
     * Parsed once in setupRecycler; refreshList filters it on each resume rather than re-reading
     * preferences.
     */
    public List<CardConfig.CardItem> cardList; // Card list

    /**
     * Ad loading related
     */
    public AdManager.FeedListWrapper adLoader = null; // Loader for loading new ads
    /**
     * Set through setNativeAd; once it is non-null, refreshList inserts it into the displayed
     * list.
     */
    public AdManager.FeedListWrapper nativeAd = null; // Loaded native ads

    // ==================== Flag Variables ====================

    public boolean firstLoad = true;
    public boolean exiting = false;

    /**
     * Set to true by ScratchCardActivity.claimPrize, and set in onCreate to whether the scratch
     * limit has been hit.
     */
    public static boolean needRefresh;

    /**
     * Covers are assigned by card index modulo 20, so a card keeps the same cover as others around
     * it get scratched.
     */
    public static final int[] coverResIds = {
            R.drawable.card_cover_1,
            R.drawable.card_cover_2,
            R.drawable.card_cover_3,
            R.drawable.card_cover_4,
            R.drawable.card_cover_5,
            R.drawable.card_cover_6,
            R.drawable.card_cover_7,
            R.drawable.card_cover_8,
            R.drawable.card_cover_9,
            R.drawable.card_cover_10,
            R.drawable.card_cover_11,
            R.drawable.card_cover_12,
            R.drawable.card_cover_13,
            R.drawable.card_cover_14,
            R.drawable.card_cover_15,
            R.drawable.card_cover_16,
            R.drawable.card_cover_17,
            R.drawable.card_cover_18,
            R.drawable.card_cover_19,
            R.drawable.card_cover_20
    };

    // ==================== Lifecycle Callbacks ====================

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_scratch_card_list_layout);
        unbinder = ButterKnife.bind(this);

        // The reset must run before setupRecycler, so the list reads the new day's data.
        refreshCardsIfNeeded();
        initData();
        setupRecycler();
        preloadRewardVideo();
        loadAd();

        // True exactly when the stored count is 20 or 40.
        needRefresh = !isScratchAvailable();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshList();
        int currTimes = PrefsStore.getInt2("sp_scratch_card_times", 0);
        // The tip is shown under the same 20-or-40 condition that isScratchAvailable reports as
        // unavailable.
        if(currTimes == 20 || currTimes == 40 ){
            tipTv.setVisibility(View.VISIBLE);
        }else {
            tipTv.setVisibility(View.GONE);
        }
        // ============== Refresh countdown ==============
        updateRefreshTimer();
    }

    // ==================== Initialization ====================

    /**
     * Check and reset daily card data
     */
    public final void refreshCardsIfNeeded() {
        String refreshDay = PrefsStore.getString2("sp_scratch_card_date", "");
        // On a new date, the card data, date, scratch count and evening flag are all reset.
        if (!refreshDay.equals(DateUtil.formatToday(DateUtil.DATE_PATTERN))) {
            PrefsStore.putString("sp_scratch_card_info", getString(R.string.card_json));
            PrefsStore.putString("sp_scratch_card_date", DateUtil.formatToday(DateUtil.DATE_PATTERN));
            PrefsStore.putInt("sp_scratch_card_times", 0); // Reset scratch count
            PrefsStore.putBoolean("sp_scratch_is_refresh", false);
        }
        else if(Float.parseFloat(DateUtil.formatToday(DateUtil.HOUR_MINUTE_PATTERN))>=18){
            // If current time is greater than or equal to 18:00, reset card data once
            boolean isRefresh =  PrefsStore.getBoolean2("sp_scratch_is_refresh", false);
            if(!isRefresh){
                // Reset card data
                PrefsStore.putString("sp_scratch_card_info", getString(R.string.card_json));
                PrefsStore.putBoolean("sp_scratch_is_refresh", true);
            }
        }
    }

    @Override
    public void finish() {
        // exitWithAd sets exiting before it calls finish, so the second call closes the activity
        // instead of looping.
        if (exiting) {
            super.finish();
            return;
        }
        // If the guide dialog is shown, closing it exits and opens MainActivity; if it is not
        // shown, the exit is direct.
        boolean shown = ActExitGuideDialog.showRandomGuide(this, 4, dialog -> {
            dialog.dismiss();
            exitWithAd(true);
        });
        if (!shown) {
            exitWithAd(false);
        }
    }

    /**
     * Initialize data
     */
    public final void initData() {
    }

    /**
     * Initialize RecyclerView
     */
    public final void setupRecycler() {
        String cardInfoString = PrefsStore.getString2("sp_scratch_card_info", getString(R.string.card_json));
        CardConfig dayInfo = JsonUtils.fromJson(cardInfoString, CardConfig.class);
        cardList = dayInfo.cardInfos;
        // The adapter starts with no items; refreshList in onResume supplies them.
        adapter = new ScratchCardAdapter(null);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        scratchRecycler.setLayoutManager(layoutManager);
        scratchRecycler.setAdapter(adapter);

        // Set item click listener
        adapter.setItemClickListener(new ScratchCardItemClickListener(this));
    }

    /**
     * Load ad
     */
    public final void loadAd() {
        String unitID = AdUnitManager.AwardTexts.getFeedUnitId();
        adLoader = AdManager.getInstance().loadFeedList(this, unitID, AdConfigHelper2.buildFeedConfig(this, unitID));
        // The ad callbacks receive this activity and reach adLoader, nativeAd and refreshList
        // through the static helpers.
        adLoader.setLoadCallback(new ScratchCardCompleteListener(this));
        adLoader.setClickCallback(new ScratchCardRefreshListener(this));
    }

    /**
     * Preload reward video
     */
    public final void preloadRewardVideo() {
        // Starts loading early so that a card opened from this list can show its video.
        RewardVideoHelper.loadIfNecessary(AdUnitManager.AwardTexts.getRewardVideoUnitId(), this);
    }

    /**
     * Update refresh countdown
     */
    public final void updateRefreshTimer() {
        try {
            String time = DateUtil.formatToday(DateUtil.HOUR_MINUTE_PATTERN);
            // The time is formatted as hour.minute, so it is split on the dot. A malformed value
            // lands in the catch block, which hides the countdown row.
            String[] split = time.split("\\.");
            int hour = Integer.parseInt(split[0]);
            int minute = Integer.parseInt(split[1]);

            if (hour >= 18) {
                refreshTimeRl.setVisibility(View.GONE);
                finalRefreshTime.setVisibility(View.VISIBLE);
            } else {
                refreshTimeRl.setVisibility(View.VISIBLE);
                // Minutes until 18:00. For example, 14:25 gives (18-14-1)*60 + (60-25) = 215
                // minutes, which is 12,900,000 ms.
                int leftMinute = (18 - hour - 1) * 60 + (60 - minute);
                // The completion callback hides the countdown row when 18:00 arrives.
                refreshTimeTv.startCountdown(Math.abs(leftMinute * 60 * 1000), () -> {
                    refreshTimeRl.setVisibility(View.GONE);
                }, true);
            }
        } catch (Exception e) {
            refreshTimeRl.setVisibility(View.GONE);
        }
    }

    /**
     * Refresh list data
     */
    public final void refreshList() {
        ArrayList<ScratchCardAdapter.ScratchItem> displayList = new ArrayList<>();
        if (this.cardList != null && this.cardList.size() > 0) {
            for (int i = 0; i < this.cardList.size(); i++) {
                // Only unscratched cards are shown, but the cover uses the card's index in the
                // full list. For example, index 23 gets coverResIds[3].
                if (!this.cardList.get(i).scratch) {
                    CardConfig.CardItem card = this.cardList.get(i);
                    displayList.add(ScratchCardAdapter.ScratchItem.ofCard(card, coverResIds[i % coverResIds.length]));
                }
            }
        }
        if (nativeAd != null) {
            if (firstLoad) {
                // On the first insertion, the ad goes second when any card exists. Later it goes
                // first unless there are 18 or more cards, in which case it goes second.
                displayList.add(displayList.size() < 1 ? 0 : 1, ScratchCardAdapter.ScratchItem.ofAd(nativeAd));
            } else {
                displayList.add(displayList.size() < 18 ? 0 : 1, ScratchCardAdapter.ScratchItem.ofAd(nativeAd));
            }
            firstLoad = false;
        }
        adapter.updateItems(displayList);
    }

    public final void exitWithAd(boolean launchMainActivity) {
        Intent intent = getIntent();
        String launchFrom = intent.getStringExtra("LAUNCH_FROM_NAME");

        // SHOW_AD carries the launch source, which may be null when launch had no fromName.
        EventBus.getDefault().post(new AdRequest(AdRequest.AdAction.SHOW_AD, launchFrom));

        boolean fromExitGuide = TextUtils.equals(launchFrom, ActExitGuideDialog.class.getCanonicalName());

        exiting = true;
        // Leaving through MainActivity uses FLAG_ACTIVITY_CLEAR_TOP, which clears activities above
        // an existing MainActivity in the task; otherwise finish runs again with exiting set.
        if (launchMainActivity || fromExitGuide) {
            Intent intent1 = new Intent(ScratchCardListActivity.this, MainActivity.class);
            intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent1);
        } else {
            finish();
        }
    }

    public static void launch(Context context, String fromName, String from) {
        // Asks for an ad to be loaded before the list opens, so exitWithAd can later request
        // SHOW_AD.
        EventBus.getDefault().post(new AdRequest(AdRequest.AdAction.LOAD_AD, fromName));
        Intent intent = new Intent(context, ScratchCardListActivity.class);
        if (!TextUtils.isEmpty(fromName)) {
            intent.putExtra("LAUNCH_FROM_NAME", fromName);
        }
        context.startActivity(intent);
        // Analytics failures are swallowed after the activity has already started, so they cannot
        // block the launch.
        try {
            Map<String, String> p = new HashMap<>();
            p.put("from", from);
            AnalyticsManager.getInstance().trackEventWithParams("scratch_card_entry", p);
        } catch (Exception e) {
        }
    }

    public static boolean isScratchAvailable() {
        int currTimes = PrefsStore.getInt2("sp_scratch_card_times", 0);
        // Scratching is blocked only at exactly 20 or 40; 21 or 39, for example, count as
        // available.
        return !(currTimes == 20 || currTimes == 40);
    }

    // ==================== Event Callbacks ====================

    public static AdManager.FeedListWrapper getAdLoader(ScratchCardListActivity activity) {
        return activity.adLoader;
    }

    /**
     * Returns its argument so a callback can store and use the ad in one expression.
     */
    public static AdManager.FeedListWrapper setNativeAd(ScratchCardListActivity activity,
                                            AdManager.FeedListWrapper adLoader) {
        activity.nativeAd = adLoader;
        return adLoader;
    }

    public static void refreshListFor(ScratchCardListActivity activity) {
        activity.refreshList();
    }

    public static void loadAdFor(ScratchCardListActivity activity) {
        activity.loadAd();
    }
}
