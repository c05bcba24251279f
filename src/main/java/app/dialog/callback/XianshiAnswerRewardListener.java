/*
 * Tracks whether the answer dialog's reward video reached its reward and acts when the ad closes.
 * onRewarded sets the dialog's watched flag, and onAdClosed reads it. A video closed before any
 * reward therefore triggers no payout, retry or close report.
 */
package app.dialog.callback;

import com.quateto.money.billionaire.view.dialog.XianshiAnswerDialog;
import com.tornerel.ads.core.api.ad.RewardedVideoAd;
import com.tornerel.ads.core.api.listener.SimpleRewardedVideoAdListener;

import app.ad.unit.AdUnitManager;
import app.util.AdLoader;

public class XianshiAnswerRewardListener extends SimpleRewardedVideoAdListener {
    public final XianshiAnswerDialog dialog;

    public XianshiAnswerRewardListener(XianshiAnswerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        // When the video was watched, a correct answer gets onDoubleReward with the dialog's coins
        // and a wrong answer gets onRetry. In both cases the close is then reported with the
        // watched ad unit id.
        if(XianshiAnswerDialog.isAdWatched(dialog)){
            if(XianshiAnswerDialog.isAnswerCorrect(dialog)){
                XianshiAnswerDialog.getListener(dialog).onDoubleReward(XianshiAnswerDialog.getRewardCoins(dialog));
            }else{
                XianshiAnswerDialog.getListener(dialog).onRetry();
            }
            AdLoader.reportAdClosed(dialog.getContext(), AdUnitManager.adUnit.getWatchedAdUnitId());
        }
    }

    @Override
    public void onRewarded(RewardedVideoAd.RewardItem rewardItem) {
        super.onRewarded(rewardItem);
        // The flag is only set here, so the order of the ad's reward and close events decides
        // whether onAdClosed acts.
        XianshiAnswerDialog.setAdWatched(dialog, true);
    }
}
