/*
 * Feed ad state callback for a FullFLAdDialog that only sets dialog flags: a click on the ad sets
 * allowBack, and the ad closing sets autoClose. Load and show events leave the dialog untouched.
 */
package app.dialog.callback;

import ads.nativeview.AdManager;

import com.quateto.money.billionaire.view.dialog.FullFLAdDialog;

public class FullFLAdListener implements AdManager.FeedStateCallback {
    public final FullFLAdDialog dialog;

    public FullFLAdListener(FullFLAdDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAdLoaded2() {

    }

    @Override
    public void onAdClicked2() {
        dialog.allowBack = true;
    }

    @Override
    public void onAdClosed2() {
        dialog.autoClose = true;
    }

    @Override
    public void onAdShown2() {

    }
}
