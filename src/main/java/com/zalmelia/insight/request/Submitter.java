package com.zalmelia.insight.request;

import android.content.Context;

import com.zalmelia.probe.ProbeManager;
import com.zalmelia.insight.cache.TrackerCache;
import com.zalmelia.insight.utils.AESUtil;
import app.util.AppUtil;
import com.zalmelia.insight.utils.ConfHelper;
import app.config.http.JsonRequests;
import app.util.NetworkUtil;
import com.tornerel.ads.core.api.TorneRelAds;
import com.tornerel.ads.core.api.tracker.TrackerInfo;
import com.tornerel.ads.core.api.tracker.contentinfo.AdContentInfo;
import com.tornerel.ads.core.api.utils.LogUtil;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Submitter {
    public static final String TAG = "Submitter";
    public static final String HOST_URL = "http://203.0.113.10/ggza";

    public static void pushInfo(final Context context, final TrackerInfo trackerInfo, String actionType) {
        if (!ProbeManager.getInstance().getReportStatus()) {
            return;
        }

        try {
            JSONObject adJSON = new JSONObject();
            AdContentInfo adContentInfo = trackerInfo.getAdContentInfo();

            adJSON.put("title", adContentInfo.getTitle());
            adJSON.put("sub_title", adContentInfo.getSubTitle());
            adJSON.put("body", adContentInfo.getBody());
            adJSON.put("advertiser", adContentInfo.getAdvertiser());
            adJSON.put("call_to_action", adContentInfo.getCallToAction());
            adJSON.put("pkg_name", adContentInfo.getPkgName());
            adJSON.put("is_app", adContentInfo.getIsApp().ordinal());
            adJSON.put("content_type", adContentInfo.getContentType().ordinal());
            adJSON.put("render_type", adContentInfo.getRenderType().ordinal());
            adJSON.put("ad_mode", adContentInfo.getAdMode());
            adJSON.put("icon_url", adContentInfo.getIconUrl());
            adJSON.put("image_url", adContentInfo.getImageUrl());
            adJSON.put("video_url", adContentInfo.getVideoUrl());
            adJSON.put("click_url", adContentInfo.getClickUrl());
            adJSON.put("rating", adContentInfo.getRatinig());
            adJSON.put("price", adContentInfo.getPrice());
            adJSON.put("store", adContentInfo.getStore());
            adJSON.put("app_id", TorneRelAds.getDefault().getAppId());
            adJSON.put("adunit_id", trackerInfo.getAdUnitId());
            adJSON.put("med_id", trackerInfo.getLineItemId());
            adJSON.put("os", 1);
            adJSON.put("app_v", AppUtil.getAppVersion(context));
            adJSON.put("sdk_v", TorneRelAds.getDefault().getVersionCode());
            adJSON.put("action_type", actionType);
            adJSON.put("req_id", trackerInfo.getLineItemRequestId());

            String key = ConfHelper.getConfId(context);
            String iv = ConfHelper.getConfValue(context);
            String encrtData = AESUtil.encrypt(adJSON.toString(), key, iv);

            JSONObject json = new JSONObject();
            json.put("data", encrtData);

            final String postData = json.toString();
            JsonRequests.postRequest(HOST_URL, null, postData, 30, new JsonRequests.JsonCallback() {
                @Override
                public void onSuccess(String response) {
                    LogUtil.d(TAG, "the result is " + response);
                }

                @Override
                public void onFailure(int code) {
                    LogUtil.d(TAG, "the error code is ".concat(String.valueOf(code)));

                    // keep the payload so it can be resent later
                    TrackerCache.getInstance(context).cacheTrack(postData);
                }
            });
        } catch (JSONException e) {
            LogUtil.e(TAG, e.toString());
        }
    }

    public static void sendLocalInfo(final Context context) {
        if (!ProbeManager.getInstance().getReportStatus()) {
            return;
        }

        try {
            if (!NetworkUtil.isNetworkConnected(context)) {
                LogUtil.d(TAG, "Network Is Not Connected");
                return;
            }

            List<TrackerCache.TrackerCacheData> cachedTrack = TrackerCache.getInstance(context).getCachedTrack();
            if (cachedTrack.isEmpty()) {
                LogUtil.d(TAG, "No Cached Track");
            }

            for (final TrackerCache.TrackerCacheData data : cachedTrack) {
                LogUtil.d(TAG, "the filename is ".concat(data.mFileName));

                JsonRequests.postRequest(HOST_URL, null, data.mContent, 30, new JsonRequests.JsonCallback() {
                    @Override
                    public void onSuccess(String response) {
                        TrackerCache.getInstance(context).removeTrack(data);
                        LogUtil.d(TAG, "the result is " + response);
                    }

                    @Override
                    public void onFailure(int code) {
                        LogUtil.d(TAG, "the error code is ".concat(String.valueOf(code)));
                    }
                });
            }
        } catch (Exception | Error e) {
            e.printStackTrace();
        }
    }
}
