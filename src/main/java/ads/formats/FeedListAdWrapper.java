/*
 * Extends BaseAd for ads that return a list of feeds, which the subclass renders into Views. After
 * each load the cached feed list is marked dirty and rebuilt from getFeedList on the next
 * innerGetFeedList call, which also marks the ad consumed and returns a copy. Each view is built
 * from the first layout available among the per-type multi-style layout, the single layout and the
 * policy, and is then watched for exposure so a show can be reported. Show, click and close events
 * are de-duplicated per feed in separate lists and forwarded to the FeedListener.
 */
package ads.formats;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.tornerel.ads.core.api.ad.feedlist.Feed;
import com.tornerel.ads.core.api.ad.feedlist.FeedData;
import com.tornerel.ads.core.api.ad.feedlist.FeedType;
import com.tornerel.ads.core.api.ad.nativead.layout.INativeAdLayoutPolicy;
import com.tornerel.ads.core.api.ad.nativead.layout.InteractiveArea;
import com.tornerel.ads.core.api.ad.nativead.layout.MultiStyleNativeAdLayout;
import com.tornerel.ads.core.api.ad.nativead.layout.NativeAdLayout;
import com.tornerel.ads.core.api.ad.nativeinteraction.InteractionArea;
import com.tornerel.ads.core.api.listener.AdError;
import com.tornerel.ads.core.api.listener.FeedAdListener;
import com.tornerel.ads.core.api.model.ILineItem;
import com.tornerel.ads.core.api.tracker.TorneRelAdsTracker;
import com.tornerel.ads.core.api.utils.LogUtil;

import app.ads.listener.FeedListener;
import app.ads.listener.InnerAdListener;
import app.exposure.ViewExposureTracker;

import java.util.ArrayList;
import java.util.List;

public abstract class FeedListAdWrapper<T> extends BaseAd {
    public List<Feed<T>> feeds;
    /**
     * Set by notifyAdLoaded so the next innerGetFeedList fetches again; it starts false, so before
     * any load the list stays null and an empty list is returned.
     */
    public boolean feedsDirty;
    /**
     * Feeds already reported for each event, matched with contains() and so with Feed.equals; each
     * list is created on the first non-null feed.
     */
    public List<Feed> clickedFeeds;
    public List<Feed> shownFeeds;
    public List<Feed> closedFeeds;
    public FeedListener innerFeedAdListener;
    public MultiStyleNativeAdLayout multiStyleLayout;
    public NativeAdLayout nativeAdLayout;
    public INativeAdLayoutPolicy layoutPolicy;
    /**
     * Requested feed count; getCount turns zero or a negative value into 1.
     */
    public int count = 1;

    /**
     * Field initializers run after the BaseAd constructor and before any subclass constructor
     * body, so the adapter already exists there.
     */
    public FeedAdListener internalFeedListener = new FeedAdListenerAdapter(this);

    public FeedListAdWrapper(Context context, ILineItem lineItem) {
        super(context, lineItem);
    }

    /**
     * Static bridges let FeedAdListenerAdapter reach the private track methods.
     */
    public static void dispatchShown(FeedListAdWrapper owner, Feed feed) {
        owner.trackShown(feed);
    }

    public static void dispatchClicked(FeedListAdWrapper owner, Feed feed) {
        owner.trackClicked(feed);
    }

    public static void dispatchClosed(FeedListAdWrapper owner, Feed feed) {
        owner.trackClosed(feed);
    }

    public abstract List<Feed<T>> getFeedList();

    public abstract View getView(@NonNull T originData, FeedType feedType, NativeAdLayout layout);

    public FeedType getFeedType(@NonNull T originData) {
        return FeedType.LARGE_IMAGE;
    }

    public FeedData getFeedData(T originData) {
        return new FeedData();
    }

    @Deprecated
    public InteractionArea getInteractionArea() {
        return InteractionArea.ALL;
    }

    public void setNativeAdLayout(NativeAdLayout nativeAdLayout) {
        this.nativeAdLayout = nativeAdLayout;
    }

    public void setNativeAdLayout(MultiStyleNativeAdLayout multiStyleLayout) {
        this.multiStyleLayout = multiStyleLayout;
    }

    public void setNativeAdLayout(INativeAdLayoutPolicy policy) {
        this.layoutPolicy = policy;
    }

    public List<Feed<T>> innerGetFeedList() {
        // Marks the ad consumed on every call, even when the result is empty.
        setConsumed();
        if (feedsDirty) {
            feedsDirty = false;
            feeds = getFeedList();
        }
        // A null from getFeedList yields an empty list and stays cached until the next load; the
        // copy keeps callers from changing the cached list.
        if (feeds != null) {
            return new ArrayList<Feed<T>>(feeds);
        }
        return new ArrayList<Feed<T>>();
    }

    public View innerGetView(T originData) {
        if (originData == null) {
            return null;
        }
        FeedType t = getFeedType(originData);
        LogUtil.d(TAG, "FeedType: " + t.name());
        NativeAdLayout layout = null;
        // The first non-null wins: a multi-style layout for this feed type, then the single
        // layout, then the policy.
        if (multiStyleLayout != null) {
            layout = multiStyleLayout.getLayout(t, mLineItem);
        }
        if (layout == null) {
            layout = nativeAdLayout;
        }
        if (layout == null) {
            INativeAdLayoutPolicy policy = layoutPolicy;
            if (policy != null) {
                layout = policy.getNativeAdLayout(mLineItem);
            }
        }
        if (layout == null) {
            LogUtil.d(TAG, "getView() Return Null, Please setNativeAdLayout() Or use getAdView(NativeAdLayout)");
            return null;
        }
        // The stored layout's copy() is inflated here, while the overload below inflates the
        // caller's layout directly.
        return createView(originData, t, layout.copy());
    }

    public View innerGetView(T originData, NativeAdLayout layout) {
        if (originData == null || layout == null) {
            return null;
        }
        return createView(originData, this.getFeedType(originData), layout);
    }

    /**
     * Inflates the layout, sets the interactive area to the whole ad when none is set, lets the
     * subclass build the view and then registers an exposure tracker for it.
     */
    private View createView(T originData, FeedType type, @NonNull NativeAdLayout layout) {
        LogUtil.d(TAG, "FeedType: " + type.name());
        layout.inflate(mContext);
        if (layout.getInteractiveArea() == null) {
            layout.setInteractiveArea(InteractiveArea.All());
        }
        View view = getView(originData, type, layout);
        new ViewExposureTracker(mContext)
                .observe(view, new FeedShowClickListener(this, originData));
        return view;
    }

    @Override
    public void notifyAdLoaded() {
        super.notifyAdLoaded();
        // The cache is marked stale before the listener runs, so a listener that reads the feeds
        // gets the new ones.
        feedsDirty = true;
        LogUtil.d(TAG, "ad loaded");
        // The status becomes loaded here; BaseAd only cancels the timeout.
        getStatus().setLoaded();
        if (innerFeedAdListener != null) innerFeedAdListener.onAdLoaded(mLineItem.getMedId());
    }

    @Override
    public void notifyAdLoadFailed(AdError error) {
        super.notifyAdLoadFailed(error);
        if (innerFeedAdListener != null)
            innerFeedAdListener.onAdFailed(mLineItem.getMedId(), error);
    }

    @Override
    public void notifyAdShown() {
        super.notifyAdShown();
        // A null feed stands for an event on the whole ad; such events skip de-duplication.
        trackShown(null);
    }

    @Override
    public void notifyAdClicked() {
        super.notifyAdClicked();
        trackClicked(null);
    }

    @Override
    public void notifyAdClosed() {
        super.notifyAdClosed();
        trackClosed(null);
    }

    public FeedAdListener getFeedAdListener() {
        return internalFeedListener;
    }

    /**
     * A null feed always notifies; a given feed notifies only the first time, e.g. showing feed A
     * twice calls the listener once and logs "ad shown again".
     */
    private void trackShown(Feed feed) {
        if (feed == null) {
            LogUtil.d(TAG, "ad shown");
            if (innerFeedAdListener != null)
                innerFeedAdListener.onFeedShown(mLineItem.getMedId(), feed);
        } else {
            if (shownFeeds == null) {
                shownFeeds = new ArrayList<>();
            }
            if (!shownFeeds.contains(feed)) {
                LogUtil.d(TAG, "ad shown");
                shownFeeds.add(feed);
                if (innerFeedAdListener != null)
                    innerFeedAdListener.onFeedShown(mLineItem.getMedId(), feed);
            } else {
                LogUtil.d(TAG, "ad shown again");
            }
        }
    }

    /**
     * Only the tracker report is limited to the first click per feed; the listener call at the end
     * runs for repeats too.
     */
    private void trackClicked(Feed feed) {
        if (feed == null) {
            LogUtil.d(TAG, "ad clicked");
            TorneRelAdsTracker.getInstance().trackAdClicked(mLineItem, getLineItemRequestId(), innerGetFeedData(null));
        } else {
            if (clickedFeeds == null) {
                clickedFeeds = new ArrayList<>();
            }
            if (!clickedFeeds.contains(feed)) {
                LogUtil.d(TAG, "ad clicked");
                clickedFeeds.add(feed);
                // A tracker failure caused by one feed's data is printed and swallowed, so the
                // listener call still runs.
                try {
                    TorneRelAdsTracker.getInstance().trackAdClicked(mLineItem, getLineItemRequestId(), innerGetFeedData((T) feed.getOriginData()));
                } catch (Exception | Error e) {
                    e.printStackTrace();
                }
            } else {
                LogUtil.d(TAG, "ad clicked again");
            }
        }
        if (innerFeedAdListener != null)
            innerFeedAdListener.onFeedClicked(mLineItem.getMedId(), feed);
    }

    /**
     * Each feed is recorded once, but the listener is called on every close, repeats included.
     */
    private void trackClosed(Feed feed) {
        if (feed == null) {
            LogUtil.d(TAG, "ad closed");
        } else {
            if (closedFeeds == null) {
                closedFeeds = new ArrayList<>();
            }
            if (!closedFeeds.contains(feed)) {
                LogUtil.d(TAG, "ad closed");
                closedFeeds.add(feed);
            } else {
                LogUtil.d(TAG, "ad closed again");
            }
        }
        if (innerFeedAdListener != null)
            innerFeedAdListener.onFeedClosed(mLineItem.getMedId(), feed);
    }

    public void setFeedAdListener(FeedListener feedAdListener) {
        this.innerFeedAdListener = feedAdListener;
    }

    /**
     * E.g. setCount(0) or setCount(-3) makes this return 1, while setCount keeps the raw value.
     */
    public int getCount() {
        return count <= 0 ? 1 : count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Any Exception or Error from getFeedData is printed and replaced by an empty FeedData instead
     * of propagating to the tracker callers.
     */
    public FeedData innerGetFeedData(T originData) {
        try {
            return getFeedData(originData);
        } catch (Exception | Error e) {
            e.printStackTrace();
        }
        return new FeedData();
    }

    // Feed ads report through the feed listener instead
    @Override
    public void setAdListener(InnerAdListener adListener) {
    }
}
