// Stand-in for the Google Mobile Ads SDK banner view base (com.google.android.gms.ads.BaseAdView): no network; an ad
// unit id whose last path segment is numeric loads a plain text banner, other ids fail.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.TextView;

public class BaseAdView extends TextView {
    private String adUnitId;
    private AdListener listener = new AdListener() {};
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean loaded;

    public BaseAdView(Context context) {
        super(context);
        setOnClickListener(v -> listener.onAdClicked());
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    protected void load(String label) {
        handler.post(() -> {
            String id = adUnitId == null ? "" : adUnitId.substring(adUnitId.lastIndexOf('/') + 1);
            if (TextUtils.isEmpty(id) || !TextUtils.isDigitsOnly(id)) {
                listener.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
                return;
            }
            loaded = true;
            setText(label + " " + adUnitId);
            listener.onAdLoaded();
            if (isAttachedToWindow()) listener.onAdImpression();
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (loaded) listener.onAdImpression();
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
        loaded = false;
        handler.removeCallbacksAndMessages(null);
    }
}
