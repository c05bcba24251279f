package com.tornerel.ads.core.api.ad.nativead.layout;

import com.tornerel.ads.core.api.ad.feedlist.FeedType;
import com.tornerel.ads.core.api.model.ILineItem;

public interface MultiStyleNativeAdLayout {
    NativeAdLayout getLayout(FeedType feedType, ILineItem lineItem);
}
