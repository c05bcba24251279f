package ads.formats;

import android.view.View;

import com.tornerel.ads.core.api.tracker.TorneRelAdsTracker;

import app.exposure.ViewExposureListener;

public class BannerExposureCallback extends ViewExposureListener {
    public final BannerAdWrapper adapter;

    public BannerExposureCallback(BannerAdWrapper adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onViewExposed(View view) {
        TorneRelAdsTracker.getInstance().trackAdCallShow(adapter.mLineItem, adapter.getLineItemRequestId(), adapter.innerGetBannerData());
    }
}
