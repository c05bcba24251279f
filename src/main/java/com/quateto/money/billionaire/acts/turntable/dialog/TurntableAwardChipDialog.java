/*
 * Shows a non-cancellable dialog that announces one awarded chip, filled from cloud-config images
 * and from the CloudAward's icon and name. The constructors store the host activity and chipId
 * before initView, which binds the views and fills the chip info. showWithAd then displays the
 * dialog and starts a feed ad keyed by chipId. Tapping the confirm view tries to play a reward
 * video through RewardVideoHelper with an AwardChipCallback; if none can be shown, a failed watch
 * is tracked and the dialog closes. Back presses and outside touches are ignored, so the dialog
 * closes only through these code paths.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.quateto.money.billionaire.R;
import com.quateto.money.billionaire.acts.turntable.activitys.TurntableActivity;

import app.turntable.cache.CacheKeys;
import app.turntable.config.CloudAward;
import app.turntable.config.CloudConfigHelper;
import app.turntable.config.TurntableCloudConfig;
import app.turntable.dialog.AwardChipCallback;
import app.turntable.dialog.AwardChipScrollRunnable;
import ads.nativeview.AdConfigHelper2;
import ads.nativeview.AdManager;
import ads.nativeview.RewardVideoHelper;
import app.analytics.AnalyticsManager;
import com.bumptech.glide.Glide;

import java.util.HashMap;
import java.util.Map;

public class TurntableAwardChipDialog extends Dialog {

    public Unbinder unbinder;

    public ImageView chipIv;
    public TextView chipNameTv;
    public TextView chipCountTv;
    public RelativeLayout adContainer;
    public Group chipContainerGroup;
    public ImageView getChipHeaderIv;
    public ImageView ivChipForeground;
    public ScrollView scrollView;

    /**
     * Only the sure_tv id triggers work, and claimChip runs before the click event is tracked.
     */
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.sure_tv:
                claimChip();
                AnalyticsManager.getInstance().trackEvent("acts_turntable_award_chip_ui_click");
                break;
            default:
                break;
        }
    }

    /**
     * Does nothing unless the host is a TurntableActivity, because the display call needs that
     * type. For example, if no video is ready, showSuccess is false: the preload is still
     * requested, then a failure is tracked and the dialog dismisses.
     */
    public final void claimChip() {
        if(activity instanceof TurntableActivity){
            RewardVideoHelper.reportRewardVideoNeedUse("通用抽奖领碎片");
            String rewardVideoId = CacheKeys.getPrimaryLotterySessionKey(chipId);
            boolean showSuccess = RewardVideoHelper.displayIfReadyWithCallback(rewardVideoId, (TurntableActivity) activity, new AwardChipCallback(this));
            if(showSuccess) {
                RewardVideoHelper.reportRewardVideoReadyWhenUse("通用抽奖领碎片");
            }
            // Requested whether or not the show succeeded, so a later attempt may find a video
            // ready.
            RewardVideoHelper.loadIfNecessary(CacheKeys.getPrimaryLotterySessionKey(chipId), activity);
            if(!showSuccess){
                trackWatchVideo(false);
                dismiss();
            }
        }
    }

    /**
     * unbind runs on every dismiss and clears the bound views.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onBackPressed() {
        // Back press is ignored.
    }

    /**
     * Shows the dialog first, then loads the ad. The ad is rendered into adContainer only when the
     * load callback reports success.
     */
    public void showWithAd(){
        super.show();
        loadAd();
    }

    public final void initView(Context context, CloudAward awardData) {

        View view = View.inflate(context, R.layout.turntable_award_clip_dialog_layout, null);
        unbinder = ButterKnife.bind(this, view);
        setContentView(view);
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(-1, -2);

        // Together with the empty onBackPressed, this leaves no user gesture except the confirm
        // view to close the dialog.
        setCanceledOnTouchOutside(false);

        // Uses this.chipId as the config key, so chipId must already be set when initView runs.
        bindChipInfo(awardData, this.chipId);

    }

    /**
     * Any exception from building or sending the event is caught, so analytics never interrupts
     * the claim flow.
     */
    public final void trackWatchVideo(boolean watchSucc){
        try {
            Map<String, String> eventMap = new HashMap<>();
            if(watchSucc){
                eventMap.put("watchVideo", "succ");
            }else{
                eventMap.put("watchVideo", "fail");
            }
            AnalyticsManager.getInstance().trackEventWithParams("acts_turntable_award_chip", eventMap);
        }catch (Exception e){

        }
    }

    /**
     * Skips everything when either the config or awardData is null. Image-loading failures are
     * caught on their own, so the name and count are still set; the count shown is always 1.
     */
    public final void bindChipInfo(CloudAward awardData, String activityId) {
        TurntableCloudConfig config = CloudConfigHelper.getInstance().getConfigObject(activityId, TurntableCloudConfig.class);
        if(config != null && awardData != null) {
            try {
                Glide.with(getChipHeaderIv).load(config.dialogTopIcon).into(getChipHeaderIv);
                Glide.with(chipIv).load(config.patchBg).into(chipIv);
                Glide.with(ivChipForeground).load(awardData.iconUrl).into(ivChipForeground);
            }catch (Exception e){

            }
            chipNameTv.setText(awardData.awardName);
            chipCountTv.setText(String.valueOf(1));
        }
    }

    public AdManager.FeedListWrapper adLoader2;
    public final void loadAd(){
        String cacheKey = CacheKeys.getLotterySessionKey(this.chipId);
        adLoader2 = AdManager.getInstance().loadFeedList(activity, cacheKey, AdConfigHelper2.buildFeedConfig(activity, cacheKey));

        // On failure, the container keeps whatever visibility the layout gives it.
        adLoader2.setLoadCallback(isSuccess -> {
            if (isSuccess && adContainer != null && scrollView != null) {
                adContainer.setVisibility(View.VISIBLE);
                adLoader2.render(adContainer);
                // Grows the ad container from zero to full height over 300 ms.
                ObjectAnimator mBoxAnimator = ObjectAnimator.ofFloat(adContainer, "scaleY", 0f, 1f);
                mBoxAnimator.setDuration(300);
                mBoxAnimator.start();
                // Posted 400 ms out, which is 100 ms after the 300 ms grow animation ends.
                scrollView.postDelayed(new AwardChipScrollRunnable(this), 400);
            }
        });
    }

    public Activity activity;
    public String chipId;

    public TurntableAwardChipDialog(Activity activity, CloudAward awardData, String chipId) {
        this(activity, R.style.dialogNoBg, awardData, chipId);
    }

    public TurntableAwardChipDialog(Activity activity, int themeResId, CloudAward awardData, String chipId) {
        super(activity, themeResId);
        this.activity = activity;
        // Set before initView, because bindChipInfo reads it there.
        this.chipId = chipId;
        initView(activity, awardData);
    }

    // Accessors used by the callback classes of this dialog.
    public static void callTrackWatchVideo(TurntableAwardChipDialog dialog, boolean watchSucc) {
        dialog.trackWatchVideo(watchSucc);
    }

    public static String getChipId(TurntableAwardChipDialog dialog) {
        return dialog.chipId;
    }

    public static Activity getActivity(TurntableAwardChipDialog dialog) {
        return dialog.activity;
    }
}
