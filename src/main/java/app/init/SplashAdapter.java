/*
 * Splash controller over AdController. Line items built for the waterfall are kept only if they
 * are CustomSplash, and each receives the container and the network configs. When a load finishes,
 * onLoaded moves the loaded ad's view into that container and starts impression checking on it,
 * which ends in ShowImpressionListener. setContainer must therefore run before units are created
 * and loaded.
 */
package app.init;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.tornerel.ads.core.api.ad.interaction.InteractionChecker;
import com.tornerel.ads.core.api.ad.splash.UnitySplashActivity;
import com.tornerel.ads.core.api.utils.LogUtil;
import com.tornerel.ads.core.api.utils.ViewUtil;
import com.tornerel.ads.core.custom.CustomSplash;

import ads.formats.AbstractSplashAd;
import ads.formats.AdUnit;
import app.config2.AdFormat;
import app.config2.LineItem;

public class SplashAdapter extends AdController<AbstractSplashAd> {
    public ViewGroup container;

    public SplashAdapter(Context context) {
        super(context);
        logTag = AdFormat.Splash.getLabel();
    }

    public void setContainer(ViewGroup container) {
        this.container = container;
    }

    @Override
    public void onLoaded() {
        AbstractSplashAd abstractSplashAd = getLoadedAd();
        if (abstractSplashAd != null) {
            View adView = abstractSplashAd.innerGetAdView();
            // The ad view is moved only when it is not the container itself, since a view group
            // cannot be added into itself. removeFromParent detaches it first because a view can
            // have only one parent.
            if (adView != null && container != null && adView != container) {
                LogUtil.d(logTag, "Add Splash View");
                ViewUtil.removeFromParent(adView);
                container.removeAllViews();
                container.addView(adView);
            } else {
                LogUtil.d(logTag, "View is Null or View is Container");
            }
            if (container != null) {
                // Impression is checked on the container rather than the ad view, so it also runs
                // when the ad view is the container itself.
                new InteractionChecker(context).checkImpression(container, new ShowImpressionListener(this, abstractSplashAd));
            }
        } else {
            LogUtil.d(logTag, "Adapter is Null");
        }
    }

    @Override
    public AdUnit createLineItem(LineItem lineItem) {
        AdUnit anyAd = super.createLineItem(lineItem);
        if (anyAd instanceof CustomSplash) {
            CustomSplash anySplashAd = (CustomSplash) anyAd;
            // The container is captured at creation time, so units that were already built do not
            // see a container set later.
            anySplashAd.setContainer(container);
            anySplashAd.setNetworkConfigs(networkConfigs);
            return anyAd;
        } else if (anyAd != null) {
            LogUtil.e(logTag, "LineItem AdType Is Not Splash, Check Your LineItem Config On Web");
        }
        return null;
    }

    public void startUnitySplash(int second) {
        // Passes only the ad unit id and the second value to UnitySplashActivity; none of this
        // controller's loaded-ad state is used.
        UnitySplashActivity.start(context, adUnitId, second);
    }
}
