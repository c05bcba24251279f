package sdk.ads.core.impl.app.init;

import android.app.Activity;
import android.content.Context;

import com.tornerel.ads.core.api.utils.LogUtil;
import com.tornerel.ads.core.custom.CustomInterstitial;

import sdk.ads.core.impl.app.config2.AdConfig.AdFormat;
import sdk.ads.core.impl.app.config2.AdConfig.LineItem;
import ads.formats.AdUnit;
import ads.formats.InterstitialAd2;

import java.util.List;

public class InterstitialController extends AdController<InterstitialAd2> {

    public InterstitialController(Context context) {
        super(context);
        adType = AdFormat.Interstitial.getName();
    }

    @Override
    public AdUnit loadLineItem(LineItem lineItem) {
        AdUnit ad = super.loadLineItem(lineItem);
        if (ad instanceof CustomInterstitial) {
            ((CustomInterstitial) ad).setNetworkConfigs(networkConfigs);
        } else {
            if (ad != null) {
                LogUtil.e(adType, "LineItem AdType Is Not Interstitial" +
                        ", Check Your LineItem Config On Web");
            }
            return null;
        }
        return ad;
    }


    @Deprecated
    public void showDefault() {
        InterstitialAd2 ad = currentAd();
        if (ad != null) {
            LogUtil.d(adType, "show");
            ad.innerShow();
        }
    }

    public void showAd(Activity activity) {
        InterstitialAd2 ad = currentAd();
        if (ad != null) {
            LogUtil.d(adType, "show");
            ad.innerShow(activity);
        }
    }

    @Deprecated
    public void showForNetworks(int... networkIds) {
        LogUtil.d(adType, "show, networkIds is:");
        for (int networkId : networkIds) {
            LogUtil.d(adType, "networkId : " + networkId);
        }

        List<InterstitialAd2> allAds = allAds();
        if (allAds != null) {
            for (InterstitialAd2 ad : allAds) {
                int networkId = ad.getNetworkId();
                for (int id : networkIds) {
                    if (id == networkId) {
                        LogUtil.d(adType, "show with networkId: " + id);
                        ad.innerShow();
                        return;
                    }
                }
            }
        }
    }
}
