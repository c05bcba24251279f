// Stand-in for the Baidu Mobads SDK native H5 ad view (com.baidu.mobads.BaiduNativeH5AdView): a numeric ad place id
// loads a plain text view, other ids fail; shown when attached, clicked on click.
package com.baidu.mobads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.baidu.mobad.feeds.RequestParameters;

public class BaiduNativeH5AdView extends TextView {
    private final String apId;
    private BaiduNativeH5EventListner listener;
    private boolean loaded;

    public interface BaiduNativeH5EventListner {
        void onAdClick();

        void onAdDataLoaded();

        void onAdFail(String reason);

        void onAdShow();
    }

    BaiduNativeH5AdView(Context context, String apId) {
        super(context);
        this.apId = apId;
        setOnClickListener(v -> listener.onAdClick());
    }

    public void setEventListener(BaiduNativeH5EventListner listener) {
        this.listener = listener;
    }

    public void makeRequest(RequestParameters parameters) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!AdView.isKnownSlot(apId)) {
                listener.onAdFail("unknown ad place id: " + apId);
                return;
            }
            loaded = true;
            setText("Baidu H5 ad " + apId);
            listener.onAdDataLoaded();
            if (isAttachedToWindow()) listener.onAdShow();
        });
    }

    public void recordImpression() {
        loaded = false;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (loaded) listener.onAdShow();
    }
}
