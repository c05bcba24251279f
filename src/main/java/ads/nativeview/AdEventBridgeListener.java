package ads.nativeview;

import g.s.a.b.c_2;

public class AdEventBridgeListener extends DownloadCallbacks {

  public final AdManager.FeedListWrapper adListener;

  public AdEventBridgeListener(AdManager.FeedListWrapper adListener, String basPackage) {
    super(basPackage);
    this.adListener = adListener;
  }

  @Override
  public void onTmsFinished(c_2 info, String packageName) {
    super.onTmsFinished(info, packageName);
    if (AdManager.FeedListWrapper.getFeedCallback(adListener) != null) {
      AdManager.FeedListWrapper.getFeedCallback(adListener).onFinished();
    }
  }

  @Override
  public void onTmsOpened(c_2 info) {
    super.onTmsOpened(info);
    if (AdManager.FeedListWrapper.getFeedCallback(adListener) != null) {
      AdManager.FeedListWrapper.getFeedCallback(adListener).onOpened();
    }
  }

  @Override
  public void onTmsDownloadStart(c_2 info) {
    super.onTmsDownloadStart(info);
    if (AdManager.FeedListWrapper.getFeedCallback(adListener) != null) {
      AdManager.FeedListWrapper.getFeedCallback(adListener).onDownloadStart();
    }
  }

  @Override
  public void onTmsInstalled(c_2 tmsDownloadInfo) {
    super.onTmsInstalled(tmsDownloadInfo);
    if (AdManager.FeedListWrapper.getFeedCallback(adListener) != null) {
      AdManager.FeedListWrapper.getFeedCallback(adListener).onInstalled();
    }
  }
}
