/*
 * Receives tracker info once the ad data helper calls back for a clicked ad, and reports it as the
 * click event using the owning listener's app.
 */
package app.events;

import com.quateto.money.billionaire.App;
import com.zalmelia.insight.TrackInfoUpdateListener;
import com.tornerel.ads.core.api.tracker.TrackerInfo;

public class AdClickInfoListener implements TrackInfoUpdateListener {
    public final AdTrackerListener owner;

    public AdClickInfoListener(AdTrackerListener adTrackerListener) {
        owner = adTrackerListener;
    }

    @Override
    public void updateTrackInfo(TrackerInfo trackerInfo) {
        App.reportAdvertiser(owner.app, "shusuo_tracker_ad_info_click", trackerInfo);
    }
}
