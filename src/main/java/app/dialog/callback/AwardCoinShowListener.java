/*
 * Reacts to a reward video finishing loading for an award-coin dialog, and acts only while that
 * dialog is showing. The first time, while the watch-award text is still hidden, it reveals that
 * text with a grow animation and, when a primary ad unit is set, calls the dialog's loadAd with
 * the primary and secondary units. On every completion it then notifies the dialog's ad listener,
 * if one is set.
 */
package app.dialog.callback;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import com.quateto.money.billionaire.view.dialog.AwardCoinDarkDialog;

import ads.nativeview.RewardVideoHelper;
import app.util.StringUtil;

public class AwardCoinShowListener extends RewardVideoHelper.LoadCallback {
    public final AwardCoinDarkDialog dialog;

    public AwardCoinShowListener(AwardCoinDarkDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onComplete() {
        super.onComplete();

        if (this.dialog.isShowing()) {
            if (this.dialog.watchAwardTv.getVisibility() != View.VISIBLE) {
                this.dialog.watchAwardTv.setVisibility(View.VISIBLE);
                // Scales Y from 0 to 1 about the view's centre, so over the 500 ms set below the
                // text unfolds from its middle line.
                ScaleAnimation ss = new ScaleAnimation(1.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                ss.setDuration(500);
                this.dialog.watchAwardTv.startAnimation(ss);

                if (!StringUtil.isEmpty(AwardCoinDarkDialog.getPrimaryAdUnit(dialog))) {
                    AwardCoinDarkDialog.loadAd(dialog, AwardCoinDarkDialog.getPrimaryAdUnit(dialog), AwardCoinDarkDialog.getSecondaryAdUnit(dialog));
                }
            }

            if (AwardCoinDarkDialog.getAdListener(dialog) != null) {
                AwardCoinDarkDialog.getAdListener(dialog).onVideoLoaded(dialog);
            }
        }
    }
}
