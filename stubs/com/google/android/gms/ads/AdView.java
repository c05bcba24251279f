// Stand-in for the Google Mobile Ads SDK AdMob banner (com.google.android.gms.ads.AdView).
package com.google.android.gms.ads;

import android.content.Context;

public class AdView extends BaseAdView {
    private AdSize adSize;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void loadAd(AdRequest request) {
        load("AdMob banner " + adSize);
    }
}
