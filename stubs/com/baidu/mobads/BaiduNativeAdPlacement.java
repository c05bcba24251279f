// Stand-in for the Baidu Mobads SDK native H5 placement (com.baidu.mobads.BaiduNativeAdPlacement).
package com.baidu.mobads;

public class BaiduNativeAdPlacement {
    String apId;

    public void setApId(String apId) {
        this.apId = apId;
    }
}
