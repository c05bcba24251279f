/*
 * Feed load callback for a GiftFLAdDialog: on success it hides the loading indicator and renders
 * the dialog's ad into its container. A failed load leaves the indicator as it is.
 */
package app.dialog.callback;

import android.view.View;

import ads.nativeview.AdManager;

import com.quateto.money.billionaire.view.dialog.GiftFLAdDialog;

public class GiftFLAdLoadListener implements AdManager.FeedLoadCallback {
    public final GiftFLAdDialog dialog;

    public GiftFLAdLoadListener(GiftFLAdDialog dialog) {
        this.dialog = dialog;
    }


    @Override
    public void onComplete(boolean success) {
        if (success) {
            this.dialog.flLoadingPb.setVisibility(View.INVISIBLE);
            this.dialog.ad.render(this.dialog.flContainer);
        }
    }
}
