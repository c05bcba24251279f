/*
 * Describes one ad slot for a request: tag id, bid floor, secure and interstitial flags, and
 * optional banner, video and native parts. ImpressionBuilder turns each nested builder into a
 * finished object as soon as it is passed in, and build copies every field into a new Impression.
 * toJson always writes secure, instl and bidfloor, adds tagid only when it is set, and nests the
 * JSON of each banner, video and native part that is present under its own key.
 */
package com.tornerel.ads.exchange.request.model.imp;

import org.json.JSONException;
import org.json.JSONObject;

public class Impression {
  public String tagId;          // 广告位
  public float bidFloor;        // CPM竞价的底价
  public Size banner;
  public int secure;           // 素材的安全策略(https/http)
  public int interstitial;     // 是否插屏1,0
  public VideoAd video;
  public NativeAd nativeAd;

  public static ImpressionBuilder builder() {
    return new ImpressionBuilder();
  }

  public JSONObject toJson() {
    JSONObject jsonObject = new JSONObject();

    try {
      // secure is written even when it is 0, since an int has no unset state here. The builder
      // defaults it to 1, while the public no-arg constructor leaves it at 0.
      jsonObject.put("secure", this.secure);
    } catch (JSONException jsonException) {
      jsonException.printStackTrace();
    }

    try {
      if (tagId != null) {
        jsonObject.put("tagid", this.tagId);
      }
    } catch (JSONException jsonException) {
      jsonException.printStackTrace();
    }

    try {
      jsonObject.put("instl", this.interstitial);
    } catch (JSONException jsonException) {
      jsonException.printStackTrace();
    }

    try {
      // The float is widened to double for put, so the written number is the float's exact binary
      // value. For example, 0.05f is not exactly 0.05.
      jsonObject.put("bidfloor", this.bidFloor); // 底价，默认为0.05
    } catch (JSONException jsonException) {
      jsonException.printStackTrace();
    }

    try {
      if (banner != null) {
        // Nested parts are serialized on every toJson call, so changes made to the Size object
        // after build still appear in the output.
        jsonObject.put("banner", this.banner.toJson());
      }

    } catch (JSONException jsonException) {
      jsonException.printStackTrace();
    }

    try {
      if (video != null) {
        jsonObject.put("video", this.video.toJson());
      }

    } catch (JSONException jsonException) {
      jsonException.printStackTrace();
    }

    try {
      if (nativeAd != null) {
        jsonObject.put("native", this.nativeAd.toJson());
      }

    } catch (JSONException jsonException) {
      jsonException.printStackTrace();
    }

    return jsonObject;
  }

  private Impression(ImpressionBuilder builder) {
    this.tagId = ImpressionBuilder.getTagId(builder);
    this.bidFloor = ImpressionBuilder.getBidFloor(builder);
    this.banner = ImpressionBuilder.getBanner(builder);
    this.video = ImpressionBuilder.getVideo(builder);
    this.nativeAd = ImpressionBuilder.getNativeAd(builder);
    this.secure = ImpressionBuilder.getSecure(builder);
    this.interstitial = ImpressionBuilder.getInterstitial(builder);
  }

  public Impression() {

  }

  public static class ImpressionBuilder {
    public String tagId;
    /**
     * Builder defaults are a floor of 0.05, secure 1 and interstitial 0.
     */
    public float bidFloor = 0.05f;
    public int secure = 1;
    public int interstitial;
    public Size banner;
    public VideoAd video;
    public NativeAd nativeAd;

    public ImpressionBuilder() {

    }

    public ImpressionBuilder setTagId(String tagId) {
      this.tagId = tagId;
      return this;
    }

    public ImpressionBuilder setBidFloor(float bidFloor) {
      this.bidFloor = bidFloor;
      return this;
    }

    /**
     * The SizeBuilder is built right here, so later setter calls on that same builder do not reach
     * this impression. Call setBanner again to pick up changes.
     */
    public ImpressionBuilder setBanner(Size.SizeBuilder builder) {
      this.banner = builder.build();
      return this;
    }

    public ImpressionBuilder setVideo(VideoAd.VideoAdBuilder builder) {
      this.video = builder.build();
      return this;
    }

    /**
     * The NativeAd built here shares its asset JSONObjects with the NativeAdBuilder. Later
     * putAsset-based setter calls on that builder therefore still change this impression's native
     * JSON.
     */
    public ImpressionBuilder setNativeAd(NativeAd.NativeAdBuilder builder) {
      this.nativeAd = builder.build();
      return this;
    }

    public ImpressionBuilder setInterstitial(int interstitial) {
      this.interstitial = interstitial;
      return this;
    }

    public Impression build() {
      return new Impression(this);
    }

    public static String getTagId(ImpressionBuilder builder) {
      return builder.tagId;
    }

    public static float getBidFloor(ImpressionBuilder builder) {
      return builder.bidFloor;
    }

    public static Size getBanner(ImpressionBuilder builder) {
      return builder.banner;
    }

    public static VideoAd getVideo(ImpressionBuilder builder) {
      return builder.video;
    }

    public static NativeAd getNativeAd(ImpressionBuilder builder) {
      return builder.nativeAd;
    }

    public static int getSecure(ImpressionBuilder builder) {
      return builder.secure;
    }

    public static int getInterstitial(ImpressionBuilder builder) {
      return builder.interstitial;
    }
  }
}
