// Stand-in for the Baidu Mobads SDK splash (com.baidu.mobads.SplashAd): a numeric ad place id puts a plain view in
// the container for a few seconds, other ids fail.
package com.baidu.mobads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

public class SplashAd {
    public static final int SHOW_MILLIS = 5000;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean destroyed;

    public SplashAd(Context context, ViewGroup container, SplashAdListener listener, String adPlaceId,
                    boolean canClick) {
        handler.post(() -> {
            if (destroyed) return;
            if (!AdView.isKnownSlot(adPlaceId)) {
                listener.onAdFailed("unknown ad place id: " + adPlaceId);
                return;
            }
            TextView view = new TextView(context);
            view.setText("Baidu splash " + adPlaceId);
            if (canClick) view.setOnClickListener(v -> listener.onAdClick());
            container.addView(view);
            listener.onAdPresent();
            handler.postDelayed(() -> {
                container.removeView(view);
                listener.onAdDismissed();
            }, SHOW_MILLIS);
        });
    }

    public void destroy() {
        destroyed = true;
        handler.removeCallbacksAndMessages(null);
    }
}
