/*
 * Holds a video width and height, built through VideoAdBuilder, for the video part of an
 * impression. toJson writes w and h, a fixed protocols list, and an ext object with rewarded set.
 */
package com.tornerel.ads.exchange.request.model.imp;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VideoAd {

  public int width;
  public int height;

  public static VideoAdBuilder builder() {
    return new VideoAdBuilder();
  }

  public static class VideoAdBuilder {
    public int width;
    public int height;

    public VideoAdBuilder() {

    }

    public VideoAdBuilder setWidth(int width) {
      this.width = width;
      return this;
    }

    public VideoAdBuilder setHeight(int height) {
      this.height = height;
      return this;
    }

    public VideoAd build() {
      return new VideoAd(this);
    }

    public static int getWidth(VideoAdBuilder builder) {
      return builder.width;
    }

    public static int getHeight(VideoAdBuilder builder) {
      return builder.height;
    }

  }

  private VideoAd(VideoAdBuilder builder) {
    this.width = VideoAdBuilder.getWidth(builder);
    this.height = VideoAdBuilder.getHeight(builder);
  }

  public VideoAd() {

  }

  public JSONObject toJson() {
    JSONObject jsonObject = new JSONObject();
    try {
      // w and h are always written, and a dimension that was never set is sent as 0.
      jsonObject.put("w", this.width);
      jsonObject.put("h", this.height);

      // 支持的视频协议
      JSONArray videoProtocolsData = new JSONArray();
      // Appending in this order gives the same list as NativeAdBuilder.createVideoAsset. Neither
      // list depends on the instance.
      videoProtocolsData.put(3);
      videoProtocolsData.put(6);
      videoProtocolsData.put(7);
      videoProtocolsData.put(8);

      jsonObject.put("protocols", videoProtocolsData);

      JSONObject videoExtJsonObject = new JSONObject();
      // The value is the string "1", not the number 1.
      videoExtJsonObject.put("rewarded", "1");
      jsonObject.put("ext", videoExtJsonObject);

    } catch (JSONException jsonException) {
      jsonException.printStackTrace();
    }

    return jsonObject;
  }

}
