package com.tornerel.ads.core.custom.base;

import android.content.Context;

import com.tornerel.ads.core.api.ad.feedlist.Feed;
import com.tornerel.ads.core.api.listener.FeedAdListener;
import com.tornerel.ads.core.api.model.ILineItem;
import com.tornerel.ads.core.custom.CustomFeedList;

import java.util.List;

public abstract class BaseFeedList<T> extends CustomFeedList<T> {
    public BaseFeedList(Context context, ILineItem lineItem, FeedAdListener feedAdListener) {
        super(context, lineItem);
    }

    public abstract void loadAd(int count);

    public abstract List<Feed<T>> getFeedList(CustomFeedList<T> feedList);

    @Override
    public void loadAd() {
        loadAd(getCount());
    }

    @Override
    public List<Feed<T>> getFeedList() {
        return getFeedList(this);
    }
}
