/*
 * Extends the shared download callbacks for one reward-video unit and adds an analytics event at
 * download start, download finish, install and app open. Install and open are also forwarded to
 * the owning listener's AppInstallCallback. showLoadedVideo replaces that callback on every show,
 * so these events reach whichever caller displayed an ad from that listener most recently.
 */
package ads.nativeview;

import app.analytics.AnalyticsManager;

import vendor.tms.sdk.ad.TmsDownloadInfo;

public class RewardDownloadListener extends DownloadCallbacks {
    private final RewardVideoHelper.RewardVideoListener listener;

    public RewardDownloadListener(RewardVideoHelper.RewardVideoListener listener, String adUnit) {
        super(adUnit);

        this.listener = listener;
    }

    @Override
    public void onTmsFinished(TmsDownloadInfo tmsDownloadInfo, String s) {
        // Each override calls super first, so the base class's handling for the unit runs before
        // the extra event is tracked.
        super.onTmsFinished(tmsDownloadInfo, s);
        AnalyticsManager.getInstance().trackEvent("tms_reward_video_dn_download_success");
    }

    @Override
    public void onTmsOpened(TmsDownloadInfo tmsDownloadInfo) {
        super.onTmsOpened(tmsDownloadInfo);
        AnalyticsManager.getInstance().trackEvent("tms_reward_video_dn_app_opened");
        // The install callback stays null until a video using this listener has been shown, so the
        // forward is skipped before then.
        if (listener.getAppInstallCallback() != null) {
            listener.getAppInstallCallback().onAppOpened();
        }
    }

    @Override
    public void onTmsDownloadStart(TmsDownloadInfo tmsDownloadInfo) {
        super.onTmsDownloadStart(tmsDownloadInfo);
        AnalyticsManager.getInstance().trackEvent("tms_reward_video_dn_download_start");
    }

    @Override
    public void onTmsInstalled(TmsDownloadInfo tmsDownloadInfo) {
        super.onTmsInstalled(tmsDownloadInfo);
        AnalyticsManager.getInstance().trackEvent("tms_reward_video_dn_app_installed");
        if (listener.getAppInstallCallback() != null) {
            listener.getAppInstallCallback().onAppInstalled();
        }
    }
}
