/*
 * Forwards the outcome of a reward video started from the dark coin-award dialog to that dialog's
 * listener. It reaches the dialog through the click listener that created it, so each callback
 * serves only the dialog whose button was tapped.
 */
package app.dialog.callback;

import com.quateto.money.billionaire.view.dialog.AwardCoinDarkDialog;

import ads.nativeview.RewardVideoHelper;

public class AwardCoinDarkCallback extends RewardVideoHelper.ShowCallback {
    public final AwardCoinDarkClickListener clickListener;

    public AwardCoinDarkCallback(AwardCoinDarkClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onReward() {
        // Only the base behaviour runs on reward, so the dialog's listener is not called here.
        super.onReward();
    }

    @Override
    public void onSkip() {
        super.onSkip();
        // A skipped video is reported to the listener as onDoubleClick. If the dialog has no
        // listener, the skip is ignored.
        if (AwardCoinDarkDialog.getListener(clickListener.dialog) != null) {
            AwardCoinDarkDialog.getListener(clickListener.dialog).onDoubleClick(clickListener.dialog);
        }
    }

    @Override
    public void onFail() {
        super.onFail();
        if (AwardCoinDarkDialog.getListener(clickListener.dialog) != null) {
            AwardCoinDarkDialog.getListener(clickListener.dialog).onFail(clickListener.dialog);
        }
    }
}
