/*
 * Keeps link navigation inside the web view of CommonWebActivity.
 */
package app.ui.callback;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.quateto.money.billionaire.activity.CommonWebActivity;

public class CommonWebViewClient extends WebViewClient {
    public final CommonWebActivity activity;

    public CommonWebViewClient(CommonWebActivity activity) {
        this.activity = activity;
    }

    /**
     * The URL is loaded into the same WebView and true is returned, which tells the platform the
     * load was handled, so it is not passed to another app.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String str) {
        webView.loadUrl(str);
        return true;
    }
}
