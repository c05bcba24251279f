/*
 * Manages interstitial ads for the inherited AdController. createLineItem keeps only
 * CustomInterstitial units and passes them the network configs. The show methods display a single
 * loaded ad: either the one getLoadedAd returns, or the first ad in getLoadedAds whose network id
 * matches one of the given ids.
 */
package sdk.ads.core.impl.app.init;

import android.app.Activity;
import android.content.Context;

import com.tornerel.ads.core.api.utils.LogUtil;
import com.tornerel.ads.core.custom.CustomInterstitial;

import app.config2.AdFormat;
import app.config2.LineItem;
import app.init.AdController;
import ads.formats.AdUnit;
import ads.formats.InterstitialAd2;

import java.util.List;

public class InterstitialController extends AdController<InterstitialAd2> {

    public InterstitialController(Context context) {
        super(context);
        logTag = AdFormat.Interstitial.getLabel();
    }

    @Override
    public AdUnit createLineItem(LineItem lineItem) {
        AdUnit ad = super.createLineItem(lineItem);
        // Anything that is not a CustomInterstitial yields null; the error is logged only when the
        // parent produced an ad of another type, not when it produced none.
        if (ad instanceof CustomInterstitial) {
            ((CustomInterstitial) ad).setNetworkConfigs(networkConfigs);
        } else {
            if (ad != null) {
                LogUtil.e(logTag, "LineItem AdType Is Not Interstitial" +
                        ", Check Your LineItem Config On Web");
            }
            return null;
        }
        return ad;
    }


    @Deprecated
    public void showDefault() {
        InterstitialAd2 ad = getLoadedAd();
        if (ad != null) {
            LogUtil.d(logTag, "show");
            ad.innerShow();
        }
    }

    public void showAd(Activity activity) {
        InterstitialAd2 ad = getLoadedAd();
        if (ad != null) {
            LogUtil.d(logTag, "show");
            ad.innerShow(activity);
        }
    }

    @Deprecated
    public void showForNetworks(int... networkIds) {
        LogUtil.d(logTag, "show, networkIds is:");
        for (int networkId : networkIds) {
            LogUtil.d(logTag, "networkId : " + networkId);
        }

        List<InterstitialAd2> allAds = getLoadedAds();
        if (allAds != null) {
            // Ads form the outer loop, so list order decides: with loaded ads on networks 5 then 3
            // and ids (3, 5), the network-5 ad is shown. Passing no ids, or a null list, shows
            // nothing.
            for (InterstitialAd2 ad : allAds) {
                int networkId = ad.getNetworkId();
                for (int id : networkIds) {
                    if (id == networkId) {
                        LogUtil.d(logTag, "show with networkId: " + id);
                        ad.innerShow();
                        return;
                    }
                }
            }
        }
    }
}
