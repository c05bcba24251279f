/*
 * Handles the skip outcome of a rewarded video shown from TurntableAwardChipDialog: it records the
 * watch, preloads the next video when the host is an Activity, then closes the dialog.
 */
package app.turntable.dialog;

import android.app.Activity;

import com.quateto.money.billionaire.acts.turntable.dialog.TurntableAwardChipDialog;

import app.turntable.cache.CacheKeys;
import ads.nativeview.RewardVideoHelper;

/**
 * 中奖弹框
 */
public class AwardChipCallback extends RewardVideoHelper.ShowCallback {

    public final TurntableAwardChipDialog dialog;

    public AwardChipCallback(TurntableAwardChipDialog dialog) {

        this.dialog = dialog;

    }

    /**
     * The preload key is built from the dialog's chip id, so the next video is requested for the
     * same chip; dismiss runs last, after tracking and preloading.
     */
    @Override
    public void onSkip() {

        TurntableAwardChipDialog.callTrackWatchVideo(dialog, true);

        // 宿主是 Activity 时预加载下一次广告
        if (TurntableAwardChipDialog.getActivity(dialog) != null && TurntableAwardChipDialog.getActivity(dialog) instanceof Activity) {

            RewardVideoHelper.loadIfNecessary(CacheKeys.getPrimaryLotterySessionKey(TurntableAwardChipDialog.getChipId(dialog)), TurntableAwardChipDialog.getActivity(dialog));

        }

        dialog.dismiss();

    }

}
