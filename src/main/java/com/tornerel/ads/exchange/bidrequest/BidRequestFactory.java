/*
 * Builds the JSON body of a bid request for banner, interstitial, native and video ads. Every
 * method fills the same app block and the same device block. The app block holds the app id plus
 * the package name and label read through the Context. The device block holds the user agent, the
 * IP from the IpAddressHelper singleton, the geo and the device id as ifa. Each method then adds
 * one or two impressions that share the tag id and bid floor, logs the body at debug level and
 * returns it as a string.
 */
package com.tornerel.ads.exchange.bidrequest;

import android.content.Context;

import com.tornerel.ads.exchange.AdSize;
import com.tornerel.ads.exchange.helper.IpAddressHelper;
import app.util.DeviceUtil;
import com.tornerel.ads.exchange.request.model.app.AppInfo;
import com.tornerel.ads.exchange.request.model.device.DeviceInfo;
import com.tornerel.ads.exchange.request.model.device.Geo;
import com.tornerel.ads.exchange.request.model.imp.Impression;
import com.tornerel.ads.exchange.request.model.imp.NativeAd;
import com.tornerel.ads.exchange.request.model.imp.Size;
import com.tornerel.ads.exchange.request.model.imp.VideoAd;
import com.tornerel.ads.exchange.util.Logger;

public class BidRequestFactory {

    public static String buildBannerRequest(
            Context context,
            String appId,
            String tagId,
            float bidFloor,
            AdSize adSize) {

        // The builder is kept in a variable because the number of impressions depends on the ad
        // height checked below.
        BidRequest.Builder builder = BidRequest.builder()
                .setId(BidRequest.generateId())
                .setApp(AppInfo.builder()
                        .setAppId(appId)
                        .setBundle(AppInfo.getPackageName(context))
                        .setAppName(AppInfo.getAppName(context)))
                .setDevice(DeviceInfo.builder()
                        .setUserAgent(DeviceInfo.getUserAgent(context))
                        .setIp(IpAddressHelper.getInstance().getIp())
                        .setGeo(Geo.getGeo(context))
                        .setIfa(DeviceUtil.getDeviceId(context)));

        // Heights of 250 or more also offer video. A 300x250 size yields a video impression and
        // then a banner impression, both 300x250. A 320x50 size takes the else branch and yields a
        // single banner impression.
        if (adSize.getHeight() >= 250) {
            builder.addImp(Impression.builder()
                    .setTagId(tagId)
                    .setInterstitial(0)
                    .setBidFloor(bidFloor)
                    .setVideo(VideoAd.builder()
                            .setWidth(adSize.getWidth())
                            .setHeight(adSize.getHeight())
                    ));

            // The banner alternative uses the same size and is added after the video one, so it
            // comes second in the "imp" array.
            builder.addImp(Impression.builder()
                    .setTagId(tagId)
                    .setInterstitial(0)
                    .setBidFloor(bidFloor)
                    .setBanner(Size.builder()
                            .setWidth(adSize.getWidth())
                            .setHeight(adSize.getHeight())
                    ));
        } else {
            // Short slots get only a banner impression, not interstitial, sized exactly as
            // requested.
            builder.addImp(Impression.builder()
                    .setTagId(tagId)
                    .setInterstitial(0)
                    .setBidFloor(bidFloor)
                    .setBanner(Size.builder()
                            .setWidth(adSize.getWidth())
                            .setHeight(adSize.getHeight())
                    ));
        }

        BidRequest request = builder.build();

        // toJson builds a new JSONObject on each call, so the logged text and the returned text
        // come from two separate serializations of the same request. The log includes the device
        // id and the IP.
        Logger.logDebug("BidRequestFactory", "the post body is " + request.toJson().toString());

        return request.toJson().toString();
    }

    /**
     * Interstitial slots ignore any size and use a fixed 320x480 with the interstitial flag set to
     * 1. They offer a banner impression first and a video impression second under the same tag id
     * and floor.
     */
    public static String buildInterstitialRequest(
            Context context,
            String appId,
            String tagId,
            float bidFloor) {
        // 构建post请求的参数

        BidRequest request = BidRequest.builder()
                .setId(BidRequest.generateId())
                .setApp(AppInfo.builder()
                        .setAppId(appId)
                        .setBundle(AppInfo.getPackageName(context))
                        .setAppName(AppInfo.getAppName(context)))
                .setDevice(DeviceInfo.builder()
                        .setUserAgent(DeviceInfo.getUserAgent(context))
                        .setIp(IpAddressHelper.getInstance().getIp())
                        .setGeo(Geo.getGeo(context))
                        .setIfa(DeviceUtil.getDeviceId(context)))
                .addImp(Impression.builder()
                        .setTagId(tagId)
                        .setInterstitial(1)
                        .setBidFloor(bidFloor)
                        .setBanner(Size.builder()
                                .setWidth(320)
                                .setHeight(480)
                        ))
                .addImp(Impression.builder()
                        .setTagId(tagId)
                        .setInterstitial(1)
                        .setBidFloor(bidFloor)
                        .setVideo(VideoAd.builder()
                                .setWidth(320)
                                .setHeight(480)
                        ))
                .build();

        Logger.logDebug("BidRequestFactory", "the post body is " + request.toJson().toString());

        return request.toJson().toString();

    }

    /**
     * Asks for two native impressions whose settings are identical except that the first calls
     * withTitle and the second calls withOptionalTitle. Neither is marked interstitial.
     */
    public static String buildNativeRequest(
            Context context,
            String appId,
            String tagId,
            float bidFloor) {

        BidRequest request =  BidRequest.builder()
                .setId(BidRequest.generateId())
                .setApp(AppInfo.builder()
                        .setAppId(appId)
                        .setBundle(AppInfo.getPackageName(context))
                        .setAppName(AppInfo.getAppName(context)))
                .setDevice(DeviceInfo.builder()
                        .setUserAgent(DeviceInfo.getUserAgent(context))
                        .setIp(IpAddressHelper.getInstance().getIp())
                        .setGeo(Geo.getGeo(context))
                        .setIfa(DeviceUtil.getDeviceId(context)))
                .addImp(Impression.builder()
                        .setTagId(tagId)
                        .setInterstitial(0)
                        .setBidFloor(bidFloor)
                        .setNativeAd(NativeAd.builder()
                                // 1.2版
                                .setVersion("1.2")
                                .setTitleMaxLength(40)
                                .withTitle()
                                .enableVideo()
                                .setVideoMinDuration(40)
                                .setVideoMaxDuration(40)
                                .enableImage()
                                .setImageWidth(10)
                                .setImageHeight(15)
                                .setIconSize(25)
                        ))
                .addImp(Impression.builder()
                        .setTagId(tagId)
                        .setInterstitial(0)
                        .setBidFloor(bidFloor)
                        .setNativeAd(NativeAd.builder()
                                // 1.2版
                                .setVersion("1.2")
                                .setTitleMaxLength(40)
                                .withOptionalTitle()
                                .enableVideo()
                                .setVideoMinDuration(40)
                                .setVideoMaxDuration(40)
                                .enableImage()
                                .setImageWidth(10)
                                .setImageHeight(15)
                                .setIconSize(25)
                        ))
                .build();

        Logger.logDebug("BidRequestFactory", "the post body is " + request.toJson().toString());

        return request.toJson().toString();
    }

    /**
     * A single video impression at a fixed 320x480 with the interstitial flag set to 1, and no
     * banner alternative.
     */
    public static String buildVideoRequest(
            Context context,
            String appId,
            String tagId,
            float bidFloor) {
        BidRequest request = BidRequest.builder()
                .setId(BidRequest.generateId())
                .setApp(AppInfo.builder()
                        .setAppId(appId)
                        .setBundle(AppInfo.getPackageName(context))
                        .setAppName(AppInfo.getAppName(context)))
                .setDevice(DeviceInfo.builder()
                        .setUserAgent(DeviceInfo.getUserAgent(context))
                        .setIp(IpAddressHelper.getInstance().getIp())
                        .setGeo(Geo.getGeo(context))
                        .setIfa(DeviceUtil.getDeviceId(context)))
                .addImp(Impression.builder()
                        .setTagId(tagId)
                        .setInterstitial(1)
                        .setBidFloor(bidFloor)
                        .setVideo(VideoAd.builder()
                                .setWidth(320)
                                .setHeight(480)))
                .build();

        // Unlike the other builders, this logs under a different message, but it returns the same
        // kind of JSON string.
        Logger.logDebug("BidRequestFactory", "video request info is  " + request.toJson().toString());
        return request.toJson().toString();
    }

}
