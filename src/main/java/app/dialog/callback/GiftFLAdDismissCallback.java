/*
 * Closes the gift dialog when the reward video started from its get button reports a skip. All
 * other video outcomes keep the base callback's behaviour.
 */
package app.dialog.callback;

import ads.nativeview.RewardVideoHelper;

public class GiftFLAdDismissCallback extends RewardVideoHelper.ShowCallback {
    public final GiftFLGetClickListener clickListener;

    public GiftFLAdDismissCallback(GiftFLGetClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onSkip() {
        super.onSkip();
        clickListener.dialog.dismiss();
    }
}
