package ads.nativeview;

import vendor.tms.sdk.ad.TmsDownloadInfo;

public class AdEventBridgeListener extends DownloadCallbacks {

  public final AdManager.FeedListWrapper adListener;

  public AdEventBridgeListener(AdManager.FeedListWrapper adListener, String basPackage) {
    super(basPackage);
    this.adListener = adListener;
  }

  @Override
  public void onTmsFinished(TmsDownloadInfo info, String packageName) {
    super.onTmsFinished(info, packageName);
    if (adListener.getFeedCallback() != null) {
      adListener.getFeedCallback().onAdLoaded2();
    }
  }

  @Override
  public void onTmsOpened(TmsDownloadInfo info) {
    super.onTmsOpened(info);
    if (adListener.getFeedCallback() != null) {
      adListener.getFeedCallback().onAdClosed2();
    }
  }

  @Override
  public void onTmsDownloadStart(TmsDownloadInfo info) {
    super.onTmsDownloadStart(info);
    if (adListener.getFeedCallback() != null) {
      adListener.getFeedCallback().onAdClicked2();
    }
  }

  @Override
  public void onTmsInstalled(TmsDownloadInfo tmsDownloadInfo) {
    super.onTmsInstalled(tmsDownloadInfo);
    if (adListener.getFeedCallback() != null) {
      adListener.getFeedCallback().onAdShown2();
    }
  }
}
