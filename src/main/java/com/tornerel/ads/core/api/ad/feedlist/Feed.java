package com.tornerel.ads.core.api.ad.feedlist;

import android.view.View;

import com.tornerel.ads.core.api.ad.nativead.layout.NativeAdLayout;

import java.util.List;

import ads.formats.FeedListAdWrapper;

public class Feed<T> {
    private final FeedListAdWrapper<T> owner;
    private final T originData;
    private FeedData feedData;

    public Feed(FeedListAdWrapper<T> owner, T originData) {
        this.owner = owner;
        this.originData = originData;
    }

    public static <T> Feed<T> findFeed(T originData, List<Feed<T>> feeds) {
        for (Feed<T> feed : feeds) {
            if (feed.originData == originData) return feed;
        }
        return null;
    }

    public T getOriginData() {
        return originData;
    }

    public View getView() {
        return owner.innerGetView(originData);
    }

    public View getView(NativeAdLayout layout) {
        return owner.innerGetView(originData, layout);
    }

    public FeedData getFeedData() {
        return feedData;
    }

    public void setFeedData(FeedData feedData) {
        this.feedData = feedData;
    }
}
