package ads.nativeview;

import android.content.Context;
import android.view.ViewGroup;

import com.tornerel.ads.core.api.ad.SplashAd;
import com.tornerel.ads.core.api.listener.AdError;
import com.tornerel.ads.core.api.listener.AdListener;

public class SplashAdListener implements AdListener {
    public final AdManager manager;
    public final boolean[] completed;
    public final AdManager.SplashCallback callback;
    public final String unitId;
    public final Context context;
    public final ViewGroup container;
    public final SplashAd splashAd;

    public SplashAdListener(AdManager manager, boolean[] completed, AdManager.SplashCallback callback, String unitId,
                            Context context, ViewGroup container, SplashAd splashAd) {
        this.manager = manager;
        this.completed = completed;
        this.callback = callback;
        this.unitId = unitId;
        this.context = context;
        this.container = container;
        this.splashAd = splashAd;
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdFailedToLoad(AdError error) {
        completed[0] = true;
        if (callback != null) callback.onFailed();
    }

    @Override
    public void onAdShown() {
        completed[0] = true;
        manager.guardClicks(context, unitId, container);
        if (callback != null) callback.onShown();
    }

    @Override
    public void onAdClicked() {
        if (callback != null) callback.onClick();
    }

    @Override
    public void onAdClosed() {
        if (callback != null) callback.onClose();
    }
}
