package ad.tracker;

import android.content.Context;

import com.tornerel.ads.core.api.tracker.AdUnitInfo;
import com.tornerel.ads.core.api.tracker.TrackerInfo;
import com.tornerel.ads.core.api.tracker.TrackerListener;

import java.util.HashMap;
import java.util.Map;

import we.studio.embed.EmbedSDK;

/** Reports each ad step of a line item as a "w_ad_*" embed SDK event (the app blacklists request and fill); ad-unit steps are not reported. */
public class AdTrackerListener implements TrackerListener {
    public final Context context;

    public AdTrackerListener(EmbedSDK sdk, Context context) {
        this.context = context;
    }

    public void report(String event, TrackerInfo info) {
        Map<String, String> params = new HashMap<>();
        params.put("ad_unit_id", info.getAdUnitId());
        params.put("ad_type", String.valueOf(info.getAdType()));
        params.put("network_id", String.valueOf(info.getNetworkId()));
        params.put("line_item_id", info.getLineItemId());
        EventReporter.reportEvent(context, event, params);
    }

    @Override
    public void onAdRequest(TrackerInfo trackerInfo) {
        report("w_ad_request", trackerInfo);
    }

    @Override
    public void onAdLoaded(TrackerInfo trackerInfo) {
        report("w_ad_fill", trackerInfo);
    }

    @Override
    public void onAdFailedToLoad(TrackerInfo trackerInfo) {
        report("w_ad_fail", trackerInfo);
    }

    @Override
    public void onAdCallShow(TrackerInfo trackerInfo) {
        report("w_ad_call_show", trackerInfo);
    }

    @Override
    public void onAdShown(TrackerInfo trackerInfo) {
        report("w_ad_show", trackerInfo);
    }

    @Override
    public void onAdClicked(TrackerInfo trackerInfo) {
        report("w_ad_click", trackerInfo);
    }

    @Override
    public void onAdClosed(TrackerInfo trackerInfo) {
        report("w_ad_close", trackerInfo);
    }

    @Override
    public void onVideoStarted(TrackerInfo trackerInfo) {
        report("w_ad_video_start", trackerInfo);
    }

    @Override
    public void onVideoCompleted(TrackerInfo trackerInfo) {
        report("w_ad_video_complete", trackerInfo);
    }

    @Override
    public void onRewarded(TrackerInfo trackerInfo) {
        report("w_ad_reward", trackerInfo);
    }

    @Override
    public void onRewardFailed(TrackerInfo trackerInfo) {
        report("w_ad_reward_fail", trackerInfo);
    }

    @Override
    public void onAdUnitRequest(AdUnitInfo adUnitInfo) {
    }

    @Override
    public void onAdUnitLoaded(AdUnitInfo adUnitInfo) {
    }

    @Override
    public void onAdUnitFailedToLoad(AdUnitInfo adUnitInfo) {
    }

    @Override
    public void onAdUnitCallShow(AdUnitInfo adUnitInfo) {
    }

    @Override
    public void onAdUnitShown(AdUnitInfo adUnitInfo) {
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
}
