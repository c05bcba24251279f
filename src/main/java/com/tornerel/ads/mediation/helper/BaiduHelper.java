package com.tornerel.ads.mediation.helper;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.baidu.mobad.feeds.NativeErrorCode;
import com.baidu.mobad.feeds.NativeResponse;
import com.baidu.mobads.AdView;
import com.tornerel.ads.core.api.ad.feedlist.FeedData;
import com.tornerel.ads.core.api.ad.feedlist.FeedType;
import com.tornerel.ads.core.api.listener.AdError;
import com.tornerel.ads.core.api.tracker.contentinfo.AdContentInfo;

import java.util.List;
import java.util.Map;

public class BaiduHelper {
    public static final String KEY_APP_ID = "app_id";
    public static final String KEY_AD_PLACE_ID = "unit_id";

    public static void init(Context context, String appId) {
        AdView.setAppSid(context, appId);
    }

    public static String getAppId(Map<String, String> extras) {
        return extras.get(KEY_APP_ID);
    }

    public static String getAdPlaceId(Map<String, String> extras) {
        return extras.get(KEY_AD_PLACE_ID);
    }

    public static AdError getAdError(NativeErrorCode errorCode) {
        AdError error = errorCode == NativeErrorCode.CONFIG_ERROR ? AdError.INVALID_REQUEST() : AdError.NO_FILL();
        return error.appendError(errorCode.name());
    }

    public static FeedType getFeedType(NativeResponse response) {
        NativeResponse.MaterialType materialType = response.getMaterialType();
        switch (materialType) {
            case VIDEO:
                return FeedType.VIDEO;
            case NORMAL:
                List<String> multiPicUrls = response.getMultiPicUrls();
                if (multiPicUrls != null && !multiPicUrls.isEmpty()
                        && multiPicUrls.size() >= 3) {
                    return FeedType.GROUP_IMAGE;
                } else {
                    return FeedType.LARGE_IMAGE;
                }
            default:
                return FeedType.LARGE_IMAGE;
        }
    }

    public static FeedData getFeedData(NativeResponse response) {
        FeedData data = new FeedData();
        data.setTitle(response.getTitle());
        data.setBody(response.getDesc());
        data.setAdvertiser(response.getBrandName());
        data.setIconUrl(response.getIconUrl());
        data.setImageUrl(response.getImageUrl());
        data.setContentType(AdContentInfo.ContentType.valueOf(getFeedType(response).name()));
        data.setIsApp(response.isDownloadApp() ? AdContentInfo.IsApp.YES : AdContentInfo.IsApp.NO);
        return data;
    }

    public static View generateLogoLayout(Context context, NativeResponse response) {
        TextView logo = new TextView(context);
        logo.setText(response.getBrandName() + " 广告");
        return logo;
    }
}
