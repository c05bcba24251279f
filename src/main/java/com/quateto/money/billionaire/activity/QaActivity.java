/*
 * Shows a QA page in a WebView built in code, configured for JavaScript and DOM storage, added to
 * the bound container and loaded from a URL produced by BackendUrl. The page can close the
 * activity by calling closePage through the "android" bridge, and the back button does the same
 * through viewClick. onDestroy unbinds and destroys the WebView.
 */
package com.quateto.money.billionaire.activity;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.quateto.money.billionaire.App;
import com.quateto.money.billionaire.R;
import app.net.http.BackendUrl;

public class QaActivity extends _BaseActivity {
  public Unbinder qaUnbinder;

  /**
   * Bound by QaActivity_ViewBinding; webView is not bound but created in initWebView.
   */
  public RelativeLayout container;
  public WebView webView;

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.qa_layout);
    // Binding comes first because initWebView adds the WebView to container.
    qaUnbinder = ButterKnife.bind(this);
    initWebView();
  }

  @Override public void onDestroy() {
    super.onDestroy();
    qaUnbinder.unbind();
    // Child views are removed before destroy, and the null check covers a WebView that was never
    // created.
    if (webView != null) {
      webView.removeAllViews();
      webView.destroy();
    }
  }

  @SuppressLint({ "AddJavascriptInterface", "SetJavaScriptEnabled" }) public final void initWebView() {
    // Built with the application context, not the activity.
    webView = new WebView(App.getAppInstance());
    WebSettings webSettings = webView.getSettings();
    webSettings = webView.getSettings();
    //支持javascript
    webSettings.setDomStorageEnabled(true);
    webSettings.setJavaScriptEnabled(true);
    webSettings.setUseWideViewPort(true);
    //自适应屏幕
    webSettings.setLoadWithOverviewMode(true);
    webSettings.setSupportZoom(false);
    webSettings.setBuiltInZoomControls(false);//隐藏webview缩放按钮
    webSettings.setDisplayZoomControls(true);
    //设置缓存算法
    webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
    webSettings.setAllowFileAccess(true);
    webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
    //支持自动加载图片
    webSettings.setLoadsImagesAutomatically(true);
    webSettings.setDefaultTextEncodingName("utf-8");
    // This later call replaces the cache mode set above, so pages load without the cache.
    webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
    // setMixedContentMode exists only from Lollipop, hence the version check.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
    }

    // the page's close link calls android.closePage()
    webView.addJavascriptInterface(this, "android");
    // The WebView is attached to the layout before the page loads.
    container.addView(webView);
    webView.loadUrl(BackendUrl.of("http://www.app-config.example/remoteconf_files/qa/qa.html"));

  }

  @JavascriptInterface public void closePage() {
    finish();
  }

  /**
   * Bound to back_iv; the clicked view is ignored.
   */
  public void viewClick(View view) {
    finish();
  }
}
