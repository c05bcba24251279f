// Stand-in for the Baidu Mobads SDK native ad response implementation (com.baidu.mobad.feeds.XAdNativeResponse):
// plain text material made from the ad place id.
package com.baidu.mobad.feeds;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import java.util.Collections;
import java.util.List;

public class XAdNativeResponse implements NativeResponse {
    private final Context context;
    private final String title;
    private final MaterialType materialType;
    private final BaiduNative.BaiduNativeNetworkListener listener;

    XAdNativeResponse(Context context, String title, MaterialType materialType,
                      BaiduNative.BaiduNativeNetworkListener listener) {
        this.context = context;
        this.title = title;
        this.materialType = materialType;
        this.listener = listener;
    }

    public String getTitle() { return title; }

    public String getDesc() { return "Stand-in ad of " + title; }

    public String getBrandName() { return "Baidu"; }

    public String getIconUrl() { return ""; }

    public String getImageUrl() { return ""; }

    public List<String> getMultiPicUrls() { return Collections.emptyList(); }

    public String getAdMaterialType() { return materialType.name().toLowerCase(); }

    public MaterialType getMaterialType() { return materialType; }

    public boolean isDownloadApp() { return false; }

    public void handleClick(View view) {
        if (listener instanceof BaiduNative.PortraitVideoAdListener) {
            ((BaiduNative.PortraitVideoAdListener) listener).onAdClick();
        }
    }

    public void recordImpression(View view) {
    }

    public WebView getWebView() {
        WebView webView = new WebView(context);
        webView.loadData("<p>" + title + "</p>", "text/html", "utf-8");
        webView.setTag(title);
        return webView;
    }
}
