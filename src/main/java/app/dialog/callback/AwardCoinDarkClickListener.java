/*
 * Handles a tap on the dark coin-award dialog by trying to play a reward video for the dialog's ad
 * id on the dialog's handler. The result arrives through an AwardCoinDarkCallback bound to this
 * listener.
 */
package app.dialog.callback;

import android.view.View;

import com.quateto.money.billionaire.view.dialog.AwardCoinDarkDialog;

import ads.nativeview.RewardVideoHelper;
import app.util.ToastUtil;

public class AwardCoinDarkClickListener implements View.OnClickListener {
    public final AwardCoinDarkDialog dialog;

    public AwardCoinDarkClickListener(AwardCoinDarkDialog awardCoinDarkDialog) {
        this.dialog = awardCoinDarkDialog;
    }

    @Override
    public void onClick(View view) {
        // A false return means no video was shown. The listener, if set, then gets onAdNotReady,
        // and a loading toast asks the user to wait.
        if (!RewardVideoHelper.displayIfReadyWithCallback(AwardCoinDarkDialog.getAdId(this.dialog), AwardCoinDarkDialog.getHandler(this.dialog), new AwardCoinDarkCallback(this))) {
            if (AwardCoinDarkDialog.getListener(this.dialog) != null) {
                AwardCoinDarkDialog.getListener(this.dialog).onAdNotReady(this.dialog);
            }
            ToastUtil.show("视频正在加载中, 请耐心等待...");
        }
    }
}
