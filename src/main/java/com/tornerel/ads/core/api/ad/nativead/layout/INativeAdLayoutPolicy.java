package com.tornerel.ads.core.api.ad.nativead.layout;

import com.tornerel.ads.core.api.model.ILineItem;

public interface INativeAdLayoutPolicy {
    NativeAdLayout getNativeAdLayout(ILineItem lineItem);
}
