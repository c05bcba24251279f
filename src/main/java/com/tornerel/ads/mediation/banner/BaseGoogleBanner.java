package com.tornerel.ads.mediation.banner;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.tornerel.ads.core.api.listener.AdError;
import com.tornerel.ads.core.api.model.ILineItem;
import com.tornerel.ads.core.custom.CustomBanner;

public abstract class BaseGoogleBanner extends CustomBanner {
    public AdListener mAdListener = new AdListener() {
        @Override
        public void onAdLoaded() {
            getAdListener().onAdLoaded();
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
            getAdListener().onAdFailedToLoad(AdError.INTERNAL_ERROR().appendError("errorCode " + errorCode));
        }

        @Override
        public void onAdImpression() {
            getAdListener().onAdShown();
        }

        @Override
        public void onAdClicked() {
            getAdListener().onAdClicked();
        }
    };

    public BaseGoogleBanner(Context context, ILineItem lineItem) {
        super(context, lineItem);
    }

    public AdSize getAdSize(ILineItem lineItem) {
        switch (lineItem.getBannerAdSize()) {
            case BANNER_300_250:
                return AdSize.MEDIUM_RECTANGLE;
            case BANNER_320_100:
                return AdSize.LARGE_BANNER;
            case BANNER_728_90:
                return AdSize.LEADERBOARD;
            case BANNER_468_60:
                return AdSize.FULL_BANNER;
            case SMART_BANNER:
                return AdSize.SMART_BANNER;
            default:
                return AdSize.BANNER;
        }
    }
}
