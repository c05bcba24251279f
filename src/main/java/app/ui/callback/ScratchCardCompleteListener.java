/*
 * Feed-ad load callback for the scratch-card list. On a successful load it gives the activity's
 * loader to the list as its native ad and refreshes the list. A failed load changes nothing.
 */
package app.ui.callback;

import com.quateto.money.billionaire.activity.ScratchCardListActivity;

import ads.nativeview.AdManager;

public class ScratchCardCompleteListener implements AdManager.FeedLoadCallback {
    public final ScratchCardListActivity activity;

    public ScratchCardCompleteListener(ScratchCardListActivity scratchCardListActivity) {
        this.activity = scratchCardListActivity;
    }

    @Override
    public void onComplete(boolean flag) {
        if (flag) {
            ScratchCardListActivity.setNativeAd(this.activity, ScratchCardListActivity.getAdLoader(this.activity));
            ScratchCardListActivity.refreshListFor(this.activity);
        }

    }
}
