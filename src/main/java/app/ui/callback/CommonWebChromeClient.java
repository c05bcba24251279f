/*
 * Chrome client for the web view of CommonWebActivity. The received page title is handed to the
 * platform default and is not shown anywhere here.
 */
package app.ui.callback;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.quateto.money.billionaire.activity.CommonWebActivity;

public class CommonWebChromeClient extends WebChromeClient {
    public final CommonWebActivity activity;

    public CommonWebChromeClient(CommonWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceivedTitle(WebView webView, String str) {
        super.onReceivedTitle(webView, str);
    }
}
