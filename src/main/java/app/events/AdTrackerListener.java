/*
 * Receives ad lifecycle callbacks and forwards shows and clicks to the app's reporting. For
 * call-show and click, an ad from a network the helper marks as a target is not reported at once.
 * Instead the helper is initialized if needed and given the tracker info plus a deferred listener,
 * which reports the event when the helper calls it. Other ads are reported right away. Every shown
 * ad is also reported as a general show event, and all other callbacks do nothing.
 */
package app.events;

import com.quateto.money.billionaire.App;
import com.zalmelia.insight.LineItemTrackInfo;
import com.zalmelia.insight.RewardedVideoAdDataHelper;
import com.tornerel.ads.core.api.tracker.AdUnitInfo;
import com.tornerel.ads.core.api.tracker.TrackerInfo;
import com.tornerel.ads.core.api.tracker.TrackerListener;

public class AdTrackerListener implements TrackerListener {

    /**
     * Passed to every report call and used to initialize the data helper.
     */
    public final App app;

    public AdTrackerListener(App app) {
        this.app = app;
    }

    @Override
    public void onAdUnitLoaded(AdUnitInfo adUnitInfo) {

    }

    @Override
    public void onAdUnitRequest(AdUnitInfo adUnitInfo) {

    }

    @Override
    public void onAdUnitCallShow(AdUnitInfo adUnitInfo) {

    }

    @Override
    public void onAdUnitShown(AdUnitInfo adUnitInfo) {

    }

    @Override
    public void onAdUnitFailedToLoad(AdUnitInfo adUnitInfo) {

    }

    @Override
    public void onAdUnitClicked(AdUnitInfo adUnitInfo) {

    }

    @Override
    public void onAdUnitClosed(AdUnitInfo adUnitInfo) {

    }

    @Override
    public void onAdUnitVideoStarted(AdUnitInfo adUnitInfo) {

    }

    @Override
    public void onAdUnitVideoCompleted(AdUnitInfo adUnitInfo) {

    }

    @Override
    public void onAdUnitRewarded(AdUnitInfo adUnitInfo) {

    }

    @Override
    public void onAdUnitRewardFailed(AdUnitInfo adUnitInfo) {

    }

    @Override
    public void onAdLoaded(TrackerInfo trackerInfo) {

    }

    @Override
    public void onAdRequest(TrackerInfo trackerInfo) {

    }

    @Override
    public void onAdCallShow(TrackerInfo trackerInfo) {
        // A null tracker info is ignored, so neither path reports it; any exception from the
        // helper or the report is swallowed.
        if (trackerInfo != null) {
            try {
                boolean isTargetNetwork = false;
                if (RewardedVideoAdDataHelper.getInstance().isTargetNetwork(trackerInfo)) {
                    isTargetNetwork = true;
                }

                if (isTargetNetwork) {
                    // The helper is initialized on the first target-network ad, whether that is a
                    // call-show or a click.
                    if (!RewardedVideoAdDataHelper.getInstance().hasInited()) {
                        RewardedVideoAdDataHelper.getInstance().init(app);
                    }

                    // The deferred show listener reports under the same event name as the direct
                    // path, so both routes end up under one event.
                    RewardedVideoAdDataHelper.getInstance().registerLineItemCallShowListener(
                            new LineItemTrackInfo(
                                    trackerInfo,
                                    new AdShowInfoListener(this)
                            ));
                } else {
                    App.reportAdvertiser(app, "shusuo_tracker_ad_info_show", trackerInfo);
                }
            } catch (Exception e) {}
        }
    }

    @Override
    public void onAdShown(TrackerInfo trackerInfo) {
        // Unlike call-show, this has no null check and no network split, so every shown callback
        // is reported.
        App.reportAdEvent(app, "shusuo_all_ad_show", trackerInfo);
    }

    @Override
    public void onAdFailedToLoad(TrackerInfo trackerInfo) {

    }

    @Override
    public void onAdClicked(TrackerInfo trackerInfo) {
        if (trackerInfo != null) {
            try {
                boolean isTarget = false;
                if (RewardedVideoAdDataHelper.getInstance().isTargetNetwork(trackerInfo)) {
                    isTarget = true;
                }

                if (isTarget) {
                    if (!RewardedVideoAdDataHelper.getInstance().hasInited()) {
                        RewardedVideoAdDataHelper.getInstance().init(app);
                    }

                    // The click path registers through the same call-show registration method, and
                    // differs from onAdCallShow only in its listener and event name.
                    RewardedVideoAdDataHelper.getInstance().registerLineItemCallShowListener(
                            new LineItemTrackInfo(
                                    trackerInfo,
                                    new AdClickInfoListener(this)
                            ));
                } else {
                    App.reportAdvertiser(app, "shusuo_tracker_ad_info_click", trackerInfo);
                }
            } catch (Exception e) {

            }
        }
    }

    @Override
    public void onAdClosed(TrackerInfo trackerInfo) {

    }

    @Override
    public void onVideoStarted(TrackerInfo trackerInfo) {

    }

    @Override
    public void onVideoCompleted(TrackerInfo trackerInfo) {

    }

    @Override
    public void onRewarded(TrackerInfo trackerInfo) {

    }

    @Override
    public void onRewardFailed(TrackerInfo trackerInfo) {

    }
}
