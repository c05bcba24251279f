package unnamed;

import com.quateto.money.billionaire.activity.ZmjdActivity;
import com.tornerel.ads.core.api.listener.AdError;
import com.tornerel.ads.core.api.listener.AdListener;

public class AdEventListener implements AdListener {
    public final ZmjdActivity activity;

    public AdEventListener(ZmjdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        ZmjdActivity.setAdReady(activity, true);
    }

    @Override
    public void onAdFailedToLoad(AdError error) {
        ZmjdActivity.setAdReady(activity, false);
    }

    @Override
    public void onAdShown() {
        ZmjdActivity.setLastAdTime(activity, System.currentTimeMillis());
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdClosed() {
        ZmjdActivity.setAdReady(activity, false);
        ZmjdActivity.callLoadAd(activity);
    }
}
