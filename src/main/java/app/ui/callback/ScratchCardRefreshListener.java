/*
 * Click callback for a feed ad on the scratch-card list. Each click on the ad makes the list
 * activity load an ad again through loadAdFor.
 */
package app.ui.callback;

import com.quateto.money.billionaire.activity.ScratchCardListActivity;

import ads.nativeview.AdManager;

public class ScratchCardRefreshListener implements AdManager.FeedClickCallback {
    public final ScratchCardListActivity activity;

    public ScratchCardRefreshListener(ScratchCardListActivity scratchCardListActivity) {
        this.activity = scratchCardListActivity;
    }

    @Override
    public void onClicked() {
        ScratchCardListActivity.loadAdFor(this.activity);
    }
}
