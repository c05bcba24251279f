// Stand-in for the Baidu Mobads SDK native H5 view factory (com.baidu.mobads.BaiduNativeH5AdViewManager).
package com.baidu.mobads;

import android.content.Context;

public class BaiduNativeH5AdViewManager {
    private static final BaiduNativeH5AdViewManager INSTANCE = new BaiduNativeH5AdViewManager();

    public static BaiduNativeH5AdViewManager getInstance() {
        return INSTANCE;
    }

    public BaiduNativeH5AdView getBaiduNativeH5AdView(Context context, BaiduNativeAdPlacement placement, int bgColorResId) {
        return new BaiduNativeH5AdView(context, placement.apId);
    }
}
