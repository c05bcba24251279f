// Stand-in for the Google Ad Manager (AdX) banner (com.google.android.gms.ads.doubleclick.PublisherAdView).
package com.google.android.gms.ads.doubleclick;

import android.content.Context;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.BaseAdView;

import java.util.Arrays;

public class PublisherAdView extends BaseAdView {
    private AdSize[] adSizes;

    public PublisherAdView(Context context) {
        super(context);
    }

    public void setAdSizes(AdSize... adSizes) {
        this.adSizes = adSizes;
    }

    public void loadAd(PublisherAdRequest request) {
        load("AdX banner " + Arrays.toString(adSizes));
    }
}
