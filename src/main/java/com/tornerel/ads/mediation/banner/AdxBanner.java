/*
 * Wraps a PublisherAdView as a banner in the same way as the AdMob banner, with two differences:
 * the size from getAdSize is passed to setAdSizes, and loads use a publisher request instead of a
 * plain one. Lifecycle calls run the base class's handling first, then the view's.
 */
package com.tornerel.ads.mediation.banner;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.tornerel.ads.core.api.model.ILineItem;
import com.tornerel.ads.mediation.helper.GoogleAdHelper;

public class AdxBanner extends BaseGoogleBanner {
    public PublisherAdView mAdView;

    public AdxBanner(@NonNull Context context, @NonNull ILineItem lineItem) {
        super(context, lineItem);
        mAdView = new PublisherAdView(context);
        mAdView.setAdUnitId(GoogleAdHelper.getAdUnitId(lineItem.getServerExtras()));
        mAdView.setAdSizes(getAdSize(lineItem));
        mAdView.setAdListener(mAdListener);
    }

    @Override
    public void loadAd() {
        // The request comes from getPublisherAdRequest to match the PublisherAdView type; the
        // listener set in the constructor receives the result.
        mAdView.loadAd(GoogleAdHelper.getPublisherAdRequest());
    }

    @Override
    public View getAdView() {
        return mAdView;
    }

    @Override
    public void destroy() {
        mAdView.destroy();
    }

    @Override
    public void pause() {
        super.pause();
        mAdView.pause();
    }

    @Override
    public void resume() {
        super.resume();
        mAdView.resume();
    }
}
