/*
 * Callbacks for one ad unit's lifecycle: loaded, failed with an AdError, shown, clicked and
 * closed.
 */
package app.ads.listener;

import com.tornerel.ads.core.api.listener.AdError;

public interface InnerAdListener {
    void onAdLoaded(String adUnitId);

    void onAdFailed(String adUnitId, AdError error);

    void onAdShown(String adUnitId);

    void onAdClicked(String adUnitId);

    void onAdClosed(String adUnitId);
}
