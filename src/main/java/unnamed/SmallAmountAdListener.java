package unnamed;

import com.quateto.money.billionaire.view.dialog.SmallAmountEndDialog;
import com.tornerel.ads.core.api.listener.AdError;
import com.tornerel.ads.core.api.listener.AdListener;

/** Listener of the ad the small-amount dialog shows after it has closed; nothing is owed on any event. */
public class SmallAmountAdListener implements AdListener {
    public final SmallAmountEndDialog dialog;

    public SmallAmountAdListener(SmallAmountEndDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdFailedToLoad(AdError error) {
    }

    @Override
    public void onAdShown() {
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdClosed() {
    }
}
