package com.tornerel.ads.core.api.listener;

import com.tornerel.ads.core.api.ad.feedlist.Feed;

public interface FeedAdListener {
    void onAdLoaded();

    void onAdFailedToLoad(AdError error);

    void onAdShown(Feed feed);

    void onAdClicked(Feed feed);

    void onAdClosed(Feed feed);
}
