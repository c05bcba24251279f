// Stand-in for the Baidu Mobads SDK native loader (com.baidu.mobad.feeds.BaiduNative): a numeric ad place id answers
// with the requested number of plain responses, other ids fail.
package com.baidu.mobad.feeds;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class BaiduNative {
    private final Context context;
    private final String adPlaceId;
    private final BaiduNativeNetworkListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public interface BaiduNativeNetworkListener {
        void onNativeLoad(List<NativeResponse> responses);

        void onNativeFail(NativeErrorCode errorCode);
    }

    public interface PortraitVideoAdListener extends BaiduNativeNetworkListener {
        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onLpClosed();

        void onAdClick();
    }

    public BaiduNative(Context context, String adPlaceId, BaiduNativeNetworkListener listener) {
        this.context = context;
        this.adPlaceId = adPlaceId;
        this.listener = listener;
    }

    public void makeRequest(RequestParameters parameters) {
        handler.post(() -> {
            if (TextUtils.isEmpty(adPlaceId) || !TextUtils.isDigitsOnly(adPlaceId)) {
                listener.onNativeFail(NativeErrorCode.CONFIG_ERROR);
                return;
            }
            boolean video = listener instanceof PortraitVideoAdListener;
            List<NativeResponse> responses = new ArrayList<>();
            for (int i = 1; i <= parameters.count; i++) {
                responses.add(new XAdNativeResponse(context, "Baidu ad " + adPlaceId + " #" + i,
                        video ? NativeResponse.MaterialType.VIDEO : NativeResponse.MaterialType.NORMAL, listener));
            }
            listener.onNativeLoad(responses);
            if (video) ((PortraitVideoAdListener) listener).onVideoDownloadSuccess();
        });
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
    }
}
