// Stand-in for the Baidu Mobads SDK interstitial (com.baidu.mobads.InterstitialAd): a numeric ad place id loads,
// showAd opens a plain dialog; other ids fail.
package com.baidu.mobads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

public class InterstitialAd {
    private final String adPlaceId;
    private InterstitialAdListener listener;
    private boolean ready;
    private Dialog dialog;

    public InterstitialAd(Context context, String adPlaceId) {
        this.adPlaceId = adPlaceId;
    }

    public void setListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!AdView.isKnownSlot(adPlaceId)) {
                listener.onAdFailed("unknown ad place id: " + adPlaceId);
                return;
            }
            ready = true;
            listener.onAdReady();
        });
    }

    public boolean isAdReady() {
        return ready;
    }

    public void showAd(Activity activity) {
        if (!ready) return;
        ready = false;
        TextView view = new TextView(activity);
        view.setText("Baidu interstitial " + adPlaceId);
        view.setOnClickListener(v -> listener.onAdClick(this));
        dialog = new Dialog(activity);
        dialog.setContentView(view);
        dialog.setOnDismissListener(d -> listener.onAdDismissed());
        dialog.show();
        listener.onAdPresent();
    }

    public void destroy() {
        ready = false;
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }
}
