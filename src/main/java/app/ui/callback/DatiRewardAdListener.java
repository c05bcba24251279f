/*
 * Ties the quiz screen's rewarded video to a timed doubling boost. onRewarded only sets a flag.
 * onAdClosed reads that flag, and if it is set it starts the 99-second display count (handler code
 * 6) and schedules the end of the doubled period (code 2). After code 2 fires, the handler
 * requests a new ad ten seconds later, and onAdLoaded shows the boost button again, which closes
 * the loop.
 */
package app.ui.callback;

import android.view.View;

import com.quateto.money.billionaire.R;
import com.quateto.money.billionaire.activity.DatiActivity;
import com.tornerel.ads.core.api.ad.RewardedVideoAd;
import com.tornerel.ads.core.api.listener.AdError;
import com.tornerel.ads.core.api.listener.RewardedVideoAdListener;

import app.util.PrefsStore;

// DatiActivity 激励视频回调：
//  - 关闭 → 如已获得奖励则触发双倍加速
//  - 加载失败 → 重试加载
//  - 加载成功 → 显示加速按钮
public class DatiRewardAdListener implements RewardedVideoAdListener {
    public final DatiActivity activity;
    public DatiRewardAdListener(DatiActivity a) { this.activity = a; }

    @Override public void onVideoStarted() {}
    @Override public void onVideoCompleted() {}
    @Override public void onAdClicked() {}
    @Override public void onAdShown() {}

    @Override
    public void onAdClosed() {
        // The flag is set by onRewarded. If the ad is closed without a reward, no boost starts.
        if (DatiActivity.isRewarded(activity)) {
            activity.mCoinFAnim.setVisibility(View.GONE);
            activity.mBoostImg.setBackgroundResource(R.drawable.daojishi);
            activity.mBoostTv.setText("倒计时");
            // "double_exp_time" records when the boost began.
            PrefsStore.putLong("double_exp_time", System.currentTimeMillis());
            DatiActivity.setDoubleExp(activity, true);
            DatiActivity.setBoostSeconds(activity, 99);
            activity.mJiasuTime.setVisibility(View.VISIBLE);
            activity.mJiasuTime.setText("" + DatiActivity.getBoostSeconds(activity));
            DatiActivity.getHandler(activity).sendEmptyMessageDelayed(6, 1000L);
            // Code 2 fires after getDoubleExpDuration, which is independent of the 99-second label
            // count.
            DatiActivity.getHandler(activity).sendEmptyMessageDelayed(2, DatiActivity.getDoubleExpDuration(activity));
        }
        // The flag is always cleared so the next ad must grant its own reward.
        DatiActivity.setRewarded(activity, false);
    }

    @Override
    public void onAdFailedToLoad(AdError error) { DatiActivity.loadRewardedAd(activity); }

    @Override
    public void onAdLoaded() {
        activity.mCoinFAnim.setVisibility(View.VISIBLE);
        activity.mExpDouble.setVisibility(View.VISIBLE);
        activity.mBoostImg.setBackgroundResource(R.drawable.jiasu);
        activity.mBoostTv.setText("加速");
    }

    @Override public void onRewarded(RewardedVideoAd.RewardItem item) { DatiActivity.setRewarded(activity, true); }
    @Override public void onRewardFailed() {}
}
