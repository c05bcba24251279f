/*
 * Receives tracker info once the ad data helper calls back for a shown ad, and reports it as the
 * show event using the owning listener's app.
 */
package app.events;

import com.quateto.money.billionaire.App;
import com.zalmelia.insight.TrackInfoUpdateListener;
import com.tornerel.ads.core.api.tracker.TrackerInfo;

public class AdShowInfoListener implements TrackInfoUpdateListener {
    public final AdTrackerListener owner;

    public AdShowInfoListener(AdTrackerListener adTrackerListener) {
        owner = adTrackerListener;
    }

    @Override
    public void updateTrackInfo(TrackerInfo trackerInfo) {
        App.reportAdvertiser(owner.app, "shusuo_tracker_ad_info_show", trackerInfo);
    }
}
