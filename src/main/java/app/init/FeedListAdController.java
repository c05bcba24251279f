/*
 * Controller for the feed-list format. It stores a feed count, one native layout choice and the
 * network configs, and applies them to each feed-list adapter built for a line item. The three
 * layout setters exclude one another: each clears the other two and logs the override, so at most
 * one layout is non-null. getFeedList reads the feeds from the loaded adapter.
 */
package app.init;

import android.content.Context;

import com.tornerel.ads.core.api.ad.feedlist.Feed;
import com.tornerel.ads.core.api.ad.nativead.layout.INativeAdLayoutPolicy;
import com.tornerel.ads.core.api.ad.nativead.layout.MultiStyleNativeAdLayout;
import com.tornerel.ads.core.api.ad.nativead.layout.NativeAdLayout;
import com.tornerel.ads.core.api.utils.LogUtil;
import com.tornerel.ads.core.custom.CustomFeedList;

import ads.formats.AdUnit;
import ads.formats.FeedListAdWrapper;
import app.config2.AdFormat;
import app.config2.LineItem;

import java.util.List;

public class FeedListAdController extends AdController<FeedListAdWrapper> {
  /**
   * Passed to each adapter only when that adapter is created, so a change affects only adapters
   * built afterwards.
   */
  public int count;
  public NativeAdLayout nativeAdLayout;
  public INativeAdLayoutPolicy layoutPolicy;
  public MultiStyleNativeAdLayout multiStyleLayout;

  public FeedListAdController(Context context) {
    super(context);
    // Replaces "Base", so initAdUnit yields this label followed by "_" and the unit id.
    this.logTag = AdFormat.FeedList.getLabel();
  }

  public void setCount(int count2) {
    this.count = count2;
  }

  public void setLayoutPolicy(INativeAdLayoutPolicy iNativeAdLayoutPolicy) {
    if (this.nativeAdLayout != null) {
      this.nativeAdLayout = null;
      LogUtil.e(this.logTag, "NativeAdLayoutPolicy Will Override NativeAdLayout");
    }
    if (this.multiStyleLayout != null) {
      this.multiStyleLayout = null;
      LogUtil.e(this.logTag, "NativeAdLayoutPolicy Will Override MultiStyleNativeAdLayout");
    }
    this.layoutPolicy = iNativeAdLayoutPolicy;
  }

  public void setNativeAdLayout(NativeAdLayout nativeAd2) {
    if (this.layoutPolicy != null) {
      this.layoutPolicy = null;
      LogUtil.e(this.logTag, "NativeAdLayout Will Override NativeAdLayoutPolicy");
    }
    if (this.multiStyleLayout != null) {
      this.multiStyleLayout = null;
      LogUtil.e(this.logTag, "NativeAdLayout Will Override MultiStyleNativeAdLayout");
    }
    this.nativeAdLayout = nativeAd2;
  }

  public void setMultiStyleLayout(MultiStyleNativeAdLayout multiStyleNativeAdLayout) {
    if (this.nativeAdLayout != null) {
      this.nativeAdLayout = null;
      LogUtil.e(this.logTag, "MultiStyleNativeAdLayout Will Override NativeAdLayout");
    }
    if (this.layoutPolicy != null) {
      this.layoutPolicy = null;
      LogUtil.e(this.logTag, "MultiStyleNativeAdLayout Will Override NativeAdLayoutPolicy");
    }
    this.multiStyleLayout = multiStyleNativeAdLayout;
  }

  @Override
  public AdUnit createLineItem(LineItem lineItem) {
    // Only CustomFeedList adapters are kept. A non-null adapter of another kind logs a config
    // error, and null is returned both then and when the factory gave nothing, so the loader gets
    // no adapter for that line item.
    AdUnit createState = super.createLineItem(lineItem);
    if (createState instanceof CustomFeedList) {
      FeedListAdWrapper customFeedList = (CustomFeedList) createState;
      customFeedList.setCount(this.count);
      // All three layout fields are passed; because the setters keep at most one non-null, the
      // others arrive as null.
      customFeedList.setNativeAdLayout(this.nativeAdLayout);
      customFeedList.setNativeAdLayout(this.layoutPolicy);
      customFeedList.setNativeAdLayout(this.multiStyleLayout);
      customFeedList.setNetworkConfigs(this.networkConfigs);
      return createState;
    }
    if (createState != null) {
      LogUtil.e(this.logTag, "LineItem AdType Is Not FeedList, Check Your LineItem Config On Web");
    }
    return null;
  }

  public List<Feed> getFeedList() {
    // Returns null when no loader exists or the loader holds no adapter.
    FeedListAdWrapper feedListAdWrapper = (FeedListAdWrapper) getLoadedAd();
    if (feedListAdWrapper != null) {
      return feedListAdWrapper.innerGetFeedList();
    }
    return null;
  }
}
