/*
 * Exposure listener that NativeAd attaches to its ad view. When the view is reported exposed, it
 * sends the call-show tracking event with the ad's request id and native data.
 */
package ads.formats;

import android.view.View;

import com.tornerel.ads.core.api.tracker.TorneRelAdsTracker;

import app.exposure.ViewExposureListener;

public class NativeShowTracker extends ViewExposureListener {

    public final NativeAd adapter;

    public NativeShowTracker(NativeAd adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public void onViewExposed(View v) {
        TorneRelAdsTracker.getInstance().trackAdCallShow(adapter.mLineItem,
                adapter.getLineItemRequestId(),
                adapter.innerGetNativeData());
    }
}
