// Stand-in for the Baidu Mobads SDK banner view (com.baidu.mobads.AdView): no network; a numeric ad place id
// loads a plain text banner, other ids fail.
package com.baidu.mobads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.json.JSONObject;

public class AdView extends FrameLayout {
    private AdViewListener listener;
    private boolean loaded;
    private boolean destroyed;

    public static void setAppSid(Context context, String appSid) {
    }

    static boolean isKnownSlot(String id) {
        return !TextUtils.isEmpty(id) && TextUtils.isDigitsOnly(id);
    }

    public AdView(Context context, final String adPlaceId) {
        super(context);
        TextView text = new TextView(context);
        text.setText("Baidu banner " + adPlaceId);
        text.setOnClickListener(v -> listener.onAdClick(new JSONObject()));
        addView(text);
        TextView close = new TextView(context);
        close.setText("×");
        close.setOnClickListener(v -> {
            setVisibility(GONE);
            listener.onAdClose(new JSONObject());
        });
        addView(close, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END));
        new Handler(Looper.getMainLooper()).post(() -> {
            if (destroyed || listener == null) return;
            if (!isKnownSlot(adPlaceId)) {
                listener.onAdFailed("unknown ad place id: " + adPlaceId);
                return;
            }
            loaded = true;
            listener.onAdReady(this);
            if (isAttachedToWindow()) listener.onAdShow(new JSONObject());
        });
    }

    public void setListener(AdViewListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (loaded && !destroyed) listener.onAdShow(new JSONObject());
    }

    public void destroy() {
        destroyed = true;
        removeAllViews();
    }
}
