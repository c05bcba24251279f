// Stand-in for the Baidu Mobads SDK native ad response (com.baidu.mobad.feeds.NativeResponse).
package com.baidu.mobad.feeds;

import android.view.View;
import android.webkit.WebView;

import java.util.List;

public interface NativeResponse {
    enum MaterialType {NORMAL, VIDEO, HTML}

    String getTitle();

    String getDesc();

    String getBrandName();

    String getIconUrl();

    String getImageUrl();

    List<String> getMultiPicUrls();

    String getAdMaterialType();

    MaterialType getMaterialType();

    boolean isDownloadApp();

    void handleClick(View view);

    void recordImpression(View view);

    WebView getWebView();
}
