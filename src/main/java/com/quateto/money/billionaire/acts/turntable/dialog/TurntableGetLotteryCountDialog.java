/*
 * Offers ways to earn extra lottery chances for one turntable activity: watching a reward video or
 * spending 500 coins, alongside a cancel view and a feed ad. The constructors store context and
 * activityId, then initView binds the layout. showForActivity must follow, since it sets the host
 * activity that the video and loading paths depend on. Coin spending goes through
 * ApiClient.submitTask with a LotteryCountCallback and is guarded by the loading flag, while video
 * play registers ConfirmAction and CancelAction with RewardVideoHelper. The static accessors and
 * setLoading let those callback classes reach this dialog's state, and every dismiss unbinds the
 * views.
 */
package com.quateto.money.billionaire.acts.turntable.dialog;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.constraint.Group;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.quateto.money.billionaire.R;
import com.quateto.money.billionaire.acts.turntable.activitys.TurntableActivity;

import app.turntable.cache.CacheKeys;
import app.turntable.dialog.CancelAction;
import app.turntable.dialog.ConfirmAction;
import app.turntable.dialog.LotteryCountCallback;
import ads.nativeview.AdConfigHelper2;
import ads.nativeview.AdManager;
import ads.nativeview.ApiClient;
import ads.nativeview.RewardVideoHelper;
import app.analytics.AnalyticsManager;
import app.api.model.UserProfileStore;
import app.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class TurntableGetLotteryCountDialog extends Dialog {

    public Unbinder unbinder;

    public RelativeLayout getLotteryAdContainer;
    public Group videoAndCoinGroup;
    public Group onlyAwardVideoGroup;

    /**
     * True from the moment a coin request is submitted until something resets it through
     * setLoading. While it is true, further coin taps are ignored.
     */
    public boolean loading = false;

    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.video_get_iv:
                playRewardVideo();
                break;
            case R.id.coin_get_iv:
                // For example, with 499 coins the toast shows and nothing is submitted. With 500
                // or more, the request proceeds unless one is already loading.
                if (UserProfileStore.getCoin() < 500) {
                    ToastUtil.show("金币不足，先去赚金币吧~");
                    return;
                }
                if (!loading) {
                    addLotteryChances();
                }
                break;
            case R.id.get_lottery_cancel_iv:
                this.dismiss();
                break;
            // The video-only layout's button takes the same path as video_get_iv.
            case R.id.award_video_get_lottery_iv:
                playRewardVideo();
                break;
            default:
                break;
        }
    }

    /**
     * instanceof is false for a null activity, so this does nothing before showForActivity.
     */
    public final void openActivityLottery() {
        if(this.activity instanceof TurntableActivity) {
            ((TurntableActivity) this.activity).dismissLoading();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * Sets loading before anything else, so a second tap during the loading screen is dropped. The
     * 500 passed to the callback matches the coin threshold in viewClick.
     */
    public final void addLotteryChances() {
        loading = true;
        if(activity instanceof TurntableActivity) {
            ((TurntableActivity) activity).showLoading("正在增加抽奖机会...");
        }
        ApiClient.getInstance().submitTask(getContext(), CacheKeys.getIncreaseSchoolLotteryKey(this.activityId), 0, 500, new LotteryCountCallback(this, 500));
    }

    /**
     * Uses the same key as addLotteryChances but with zero amounts and no callback, so its result
     * is not observed here.
     */
    public final void requestLotteryRefresh() {
        ApiClient.getInstance().submitTask(getContext(), CacheKeys.getIncreaseSchoolLotteryKey(this.activityId), 0, 0, null);
    }

    public AdManager.FeedListWrapper adLoader;

    /**
     * Loads the ad with this.context from the constructor, not with the host activity.
     */
    public final void loadAd() {

        String cacheKey = CacheKeys.getLotterySessionKey(this.activityId);
        adLoader = AdManager.getInstance().loadFeedList(context, cacheKey, AdConfigHelper2.buildFeedConfig(context, cacheKey));
        adLoader.setLoadCallback(isSuccess -> {
            if (isSuccess && getLotteryAdContainer != null) {
                getLotteryAdContainer.setVisibility(View.VISIBLE);
                adLoader.render(getLotteryAdContainer);
                ObjectAnimator mBoxAnimator = ObjectAnimator.ofFloat(getLotteryAdContainer, "scaleY", 0f, 1f);
                mBoxAnimator.setDuration(300);
                mBoxAnimator.start();
            }
        });
    }

    /**
     * Needs the activity from showForActivity and returns at once if called before it.
     * CancelAction is registered on the load request, and ConfirmAction on the display attempt.
     */
    public final void playRewardVideo(){
        if(this.activity == null){
            return;
        }
        RewardVideoHelper.reportRewardVideoNeedUse("通用抽奖增加机会");
        RewardVideoHelper.loadIfNecessaryWithCallback(CacheKeys.getPrimaryLotterySessionKey(this.activityId), this.activity, new CancelAction(this));
        boolean showSuccess = RewardVideoHelper.displayIfReadyWithCallback(CacheKeys.getPrimaryLotterySessionKey(this.activityId), this.activity, new ConfirmAction(this));
        if(showSuccess){
            RewardVideoHelper.reportRewardVideoReadyWhenUse("通用抽奖增加机会");
        }
        // Preloading is requested even when display succeeded, so a later tap may find a video
        // ready.
        RewardVideoHelper.loadIfNecessary(CacheKeys.getPrimaryLotterySessionKey(this.activityId), this.activity);
        if(!showSuccess){
            ToastUtil.show("视频正在加载中,请稍等");
        }
    }

    /**
     * Held in callback and handed out through getCallback; nothing in this class calls it
     * directly.
     */
    public interface LotteryCallback {
        void onSuccess();
        void onFailure();
    }

    public String activityId;
    public Context context;

    /**
     * When requestVideoOnly is set, the video-and-coin choices are hidden with INVISIBLE, which
     * keeps their layout space, and only the reward-video option is shown. The activity is set
     * after super.show but before loadAd.
     */
    public void showForActivity(boolean requestVideoOnly, Activity activity) {
        super.show();
        this.activity = activity;
        if(requestVideoOnly){
            videoAndCoinGroup.setVisibility(View.INVISIBLE);
            onlyAwardVideoGroup.setVisibility(View.VISIBLE);
            onlyAwardVideoGroup.setClickable(true);
        }
        loadAd();
    }

    public final void initView(Context context) {

        View view = View.inflate(context, R.layout.turntable_get_lottery_count_layout, null);
        unbinder = ButterKnife.bind(this, view);
        setContentView(view);
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(-1, -2);
    }

    /**
     * A video reward sends a plain event, while a coin spend sends an event whose costCoin value
     * records success or failure. Exceptions are swallowed, so tracking never affects the reward
     * flow.
     */
    public final void trackReward(boolean isVideoAd, boolean costCoinSucc) {
        try {
            if (isVideoAd) {
                AnalyticsManager.getInstance().trackEvent("acts_turntable_award_video");
            } else {
                Map<String, String> eventMap = new HashMap<>();
                if(costCoinSucc){
                    eventMap.put("costCoin", "消耗金币成功");
                }else{
                    eventMap.put("costCoin", "消耗金币失败");
                }
                AnalyticsManager.getInstance().trackEventWithParams("acts_turntable_cost_coin", eventMap);
            }
        } catch (Exception e) {

        }
    }

    public Activity activity;

    /**
     * Null until setCallback is called.
     */
    public LotteryCallback callback;

    public void setCallback(LotteryCallback callback){
        this.callback = callback;
    }

    public TurntableGetLotteryCountDialog(Context context, String activityId) {
        this(context, 0, activityId);
    }

    public TurntableGetLotteryCountDialog(Context context, int themeResId, String activityId) {
        super(context, themeResId);
        // Both are assigned before initView, which itself uses only its argument.
        this.context = context;
        this.activityId = activityId;
        initView(context);
    }

    // Accessors used by the callback classes of this dialog.
    public static String getActivityId(TurntableGetLotteryCountDialog dialog) {
        return dialog.activityId;
    }

    public static Activity getActivity(TurntableGetLotteryCountDialog dialog) {
        return dialog.activity;
    }

    public static void callRequestLotteryRefresh(TurntableGetLotteryCountDialog dialog) {
        dialog.requestLotteryRefresh();
    }

    public static LotteryCallback getCallback(TurntableGetLotteryCountDialog dialog) {
        return dialog.callback;
    }

    public static void callOpenActivityLottery(TurntableGetLotteryCountDialog dialog) {
        dialog.openActivityLottery();
    }

    public static void callTrackReward(TurntableGetLotteryCountDialog dialog, boolean isVideoAd, boolean costCoinSucc) {
        dialog.trackReward(isVideoAd, costCoinSucc);
    }

    /**
     * Returns the value just written, so a caller can set and test the flag in one expression.
     */
    public static boolean setLoading(TurntableGetLotteryCountDialog dialog, boolean loading) {
        dialog.loading = loading;
        return loading;
    }
}
