// Stand-in for the Baidu Mobads SDK patch (pre-roll) video (com.baidu.mobad.patchvideo.PatchVideoNative): a numeric
// ad place id puts a plain view into the container, other ids fail.
package com.baidu.mobad.patchvideo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobad.feeds.NativeErrorCode;
import com.baidu.mobad.feeds.RequestParameters;

public class PatchVideoNative {
    private final Context context;
    private final String adPlaceId;
    private final RelativeLayout container;
    private final IPatchVideoNativeListener listener;

    public interface IPatchVideoNativeListener {
        void onAdClick();

        void onAdFailed(NativeErrorCode errorCode);

        void onAdLoad(String materialType);

        void onAdShow();

        void playCompletion();

        void playError();
    }

    public PatchVideoNative(Context context, String adPlaceId, RelativeLayout container,
                            IPatchVideoNativeListener listener) {
        this.context = context;
        this.adPlaceId = adPlaceId;
        this.container = container;
        this.listener = listener;
    }

    public void requestAd(RequestParameters parameters) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(adPlaceId) || !TextUtils.isDigitsOnly(adPlaceId)) {
                listener.onAdFailed(NativeErrorCode.CONFIG_ERROR);
                return;
            }
            TextView view = new TextView(context) {
                @Override
                protected void onAttachedToWindow() {
                    super.onAttachedToWindow();
                    listener.onAdShow();
                }
            };
            view.setText("Baidu patch video " + adPlaceId);
            view.setOnClickListener(v -> listener.onAdClick());
            container.removeAllViews();
            container.addView(view);
            listener.onAdLoad("video");
        });
    }
}
