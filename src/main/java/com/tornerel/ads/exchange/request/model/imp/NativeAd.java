/*
 * Builds the native-ad part of a request. Each asset is a small JSONObject with a fixed numeric
 * id, a required flag and one typed child: title, img, video or data. NativeAdBuilder creates an
 * asset when its enable or set...MaxLength method is called; the other setters only edit fields
 * inside an existing asset through putAsset, so the asset must be created first. build hands the
 * same asset objects to a new NativeAd. Its toJson puts the assets that are present into an assets
 * array in a fixed order, wraps that array with ver in a request object, and stores the request
 * under "request" as a JSON string.
 */
package com.tornerel.ads.exchange.request.model.imp;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NativeAd {

  /**
   * Null assets are left out of the request. Non-null ones are written in the same order as these
   * declarations.
   */
  public String version;
  public JSONObject titleAsset;
  public JSONObject videoAsset;
  public JSONObject iconAsset;
  public JSONObject imageAsset;
  public JSONObject sponsoredAsset;
  public JSONObject descriptionAsset;
  public JSONObject ctaAsset;

  public JSONObject ratingAsset;
  public JSONObject displayUrlAsset;
  public JSONObject brandAsset;

  public static NativeAdBuilder builder() {
    return new NativeAdBuilder();
  }

  public static class NativeAdBuilder {

    public String version;
    public JSONObject titleAsset;
    public JSONObject videoAsset;
    public JSONObject iconAsset;
    public JSONObject imageAsset;
    public JSONObject sponsoredAsset;
    public JSONObject descriptionAsset;
    public JSONObject ctaAsset;

    public JSONObject ratingAsset;
    public JSONObject displayUrlAsset;
    public JSONObject brandAsset;

    /**
     * Builds asset id 9 with a required mp4 video child and a fixed protocols list. If any put
     * throws, the method returns null; enableVideo stores that null, and the video asset is then
     * omitted from the request.
     */
    public JSONObject createVideoAsset() {
      JSONObject nativeVideoObject = new JSONObject();
      try {
        nativeVideoObject.put("id", 9);      // id: 9（必填）
        nativeVideoObject.put("required", 1);// 是否在一组合约中必须曝光，1 - 是，0 - 否

        JSONObject videoAssetObject = new JSONObject();
        JSONArray mimesData = new JSONArray();
        // The indexed put fills slot 0. Filling indexes 0 to 3 in order gives the same array as
        // appending.
        mimesData.put(0, "video/mp4");
        videoAssetObject.put("mimes", mimesData);

        // 支持的视频协议
        JSONArray videoProtocolsData = new JSONArray();
        videoProtocolsData.put(0, 3);
        videoProtocolsData.put(1, 6);
        videoProtocolsData.put(2, 7);
        videoProtocolsData.put(3, 8);
        videoAssetObject.put("protocols", videoProtocolsData);

        nativeVideoObject.put("video", videoAssetObject);
      } catch (JSONException jsonException) {
        jsonException.printStackTrace();
        return null;
      }
      return nativeVideoObject;
    }

    /**
     * Icon asset id 1: a required img of type 3 with a minimum size of 100 by 100.
     */
    private JSONObject createIconAsset() {
      JSONObject iconResult = new JSONObject();

      try {
        iconResult.put("id", 1);      // id: 1（必填）
        iconResult.put("required", 1);// 是否在一组合约中必须曝光，1 - 是，0 - 否
        JSONObject data = new JSONObject();
        data.put("type", 3);         // 1: 小图；2：大图；3：icon图
        data.put("wmin", 100);
        data.put("hmin", 100);
        iconResult.put("img", data);

      } catch (JSONException jsonException) {
        jsonException.printStackTrace();
        return null;
      }

      return iconResult;
    }

    /**
     * Image asset id 2: a required img of type 1 with a minimum size of 49 by 49. setImageWidth
     * and setImageHeight later add exact w and h values to this img child.
     */
    private JSONObject createImageAsset() {
      JSONObject imageResult = new JSONObject();

      try {
        imageResult.put("id", 2);      // id: 2（必填）
        imageResult.put("required", 1);     // 是否在一组合约中必须曝光，1 - 是，0 - 否
        JSONObject data = new JSONObject();
        data.put("type", 1);         // 1: 小图；2：大图；3：icon图
        data.put("wmin", 49);
        data.put("hmin", 49);
        imageResult.put("img", data);

      } catch (JSONException jsonException) {
        jsonException.printStackTrace();
        return null;
      }

      return imageResult;
    }

    /**
     * Title asset id 0. The length is raised to at least 40, so 25 becomes 40 while 60 stays 60.
     * The asset starts as required; withTitle and withOptionalTitle overwrite that flag.
     */
    private JSONObject createTitleAsset(int length) {
      JSONObject titleResult = new JSONObject();

      try {
        titleResult.put("id", 0);      // id:0（必填）
        titleResult.put("required", 1);       // 是否在一组合约中必须曝光，1 - 是，0 - 否
        JSONObject data = new JSONObject();
        length = length < 40 ? 40 : length;
        data.put("len", length);
        titleResult.put("title", data);
      } catch (JSONException jsonException) {
        jsonException.printStackTrace();
        return null;
      }
      return titleResult;
    }

    /**
     * Sponsored asset id 3 with a length floor of 100, so a request for 80 is sent as 100.
     */
    private JSONObject createSponsoredAsset(int length) {
      JSONObject sponsoredResult = new JSONObject();

      try {
        sponsoredResult.put("id", 3);// id:3（必填）
        sponsoredResult.put("required", 1);   // 是否在一组合约中必须曝光，1 - 是，0 - 否
        JSONObject data = new JSONObject();
        data.put("type", 2);                 // 物料的类型 2 - 推广方（sponsored）
        length = length < 100 ? 100 : length;
        data.put("len", length);
        sponsoredResult.put("data", data);

      } catch (JSONException jsonException) {
        jsonException.printStackTrace();
        return null;
      }

      return sponsoredResult;
    }

    /**
     * Description asset id 4 of data type 12 with a length floor of 40.
     */
    private JSONObject createDescriptionAsset(int length) {
      JSONObject descriptionResult = new JSONObject();

      try {
        descriptionResult.put("id", 4);// id: 4（必填）
        descriptionResult.put("required", 1);   // 是否在一组合约中必须曝光，1 - 是，0 - 否
        JSONObject data = new JSONObject();
        data.put("type", 12);                   // 物料的类型 12 - 文字描述（desc）
        length = length < 40 ? 40 : length;
        data.put("len", length);
        descriptionResult.put("data", data);
      } catch (JSONException jsonException) {
        jsonException.printStackTrace();
        return null;
      }

      return descriptionResult;
    }

    /**
     * CTA asset id 5. It is optional (required 0), of data type 3, and has no length.
     */
    private JSONObject createCtaAsset() {
      JSONObject ctaResult = new JSONObject();

      try {
        ctaResult.put("id", 5);          // id: 5（必填）
        ctaResult.put("required", 0);         // 是否在一组合约中必须曝光，1 - 是，0 - 否
        JSONObject data = new JSONObject();
        data.put("type", 3);                 // 物料的类型 3 - 按钮（游说）
        ctaResult.put("data", data);

      } catch (JSONException jsonException) {
        jsonException.printStackTrace();
        return null;
      }

      return ctaResult;
    }

    /**
     * Brand asset id 8. It is optional, of data type 502, with a length floor of 40.
     */
    private JSONObject createBrandAsset(int length) {
      JSONObject brandResult = new JSONObject();

      try {
        brandResult.put("id", 8);      // id:8（必填）
        brandResult.put("required", 0);       // 是否在一组合约中必须曝光，1 - 是，0 - 否
        JSONObject data = new JSONObject();
        data.put("type", 502);                 // 物料的类型 502
        length = length < 40 ? 40 : length;
        data.put("len", length);
        brandResult.put("data", data);

      } catch (JSONException jsonException) {
        jsonException.printStackTrace();
        return null;
      }

      return brandResult;
    }

    /**
     * Rating asset id 6. It is optional, of data type 6, with a length floor of 10, so 5 becomes
     * 10.
     */
    private JSONObject createRatingAsset(int length) {
      JSONObject ratingResult = new JSONObject();

      try {
        ratingResult.put("id", 6);      // id:6（必填）
        ratingResult.put("required", 0);       // 是否在一组合约中必须曝光，1 - 是，0 - 否
        JSONObject data = new JSONObject();
        data.put("type", 6);                 // 物料的类型 6 - 评分
        length = length < 10 ? 10 : length;
        data.put("len", length);
        ratingResult.put("data", data);

      } catch (JSONException jsonException) {
        jsonException.printStackTrace();
        return null;
      }

      return ratingResult;
    }

    /**
     * Display URL asset id 7. It is optional, of data type 501, with a length floor of 100.
     */
    private JSONObject createDisplayUrlAsset(int length) {
      JSONObject displayUrlResult = new JSONObject();

      try {
        displayUrlResult.put("id", 7);      // id:7（必填）
        displayUrlResult.put("required", 0);       // 是否在一组合约中必须曝光，1 - 是，0 - 否
        JSONObject data = new JSONObject();
        data.put("type", 501);                 // 物料的类型 501
        length = length < 100 ? 100 : length;
        data.put("len", length);
        displayUrlResult.put("data", data);

      } catch (JSONException jsonException) {
        jsonException.printStackTrace();
        return null;
      }

      return displayUrlResult;
    }

    /**
     * Each enable or set...MaxLength call builds a fresh asset. It replaces any earlier one and
     * discards edits made to it through putAsset, so call these before the editing setters.
     */
    public NativeAdBuilder enableVideo() {
      this.videoAsset = createVideoAsset();
      return this;
    }

    public NativeAdBuilder enableIcon() {
      this.iconAsset = createIconAsset();
      return this;
    }

    public NativeAdBuilder enableImage() {
      this.imageAsset = createImageAsset();
      return this;
    }

    public NativeAdBuilder enableCta() {
      this.ctaAsset = createCtaAsset();
      return this;
    }

    public NativeAdBuilder setBrandMaxLength(int length) {
      this.brandAsset = createBrandAsset(length);
      return this;
    }

    public NativeAdBuilder setDisplayUrlMaxLength(int length) {
      this.displayUrlAsset = createDisplayUrlAsset(length);
      return this;
    }

    public NativeAdBuilder setRatingMaxLength(int length) {
      this.ratingAsset = createRatingAsset(length);
      return this;
    }


    public NativeAdBuilder setVersion(String version) {
      this.version = version;
      return this;
    }

    public NativeAdBuilder setTitleMaxLength(int length) {
      this.titleAsset = createTitleAsset(length);
      return this;
    }

    public NativeAdBuilder setSponsoredMaxLength(int length) {
      this.sponsoredAsset = createSponsoredAsset(length);
      return this;
    }

    public NativeAdBuilder setDescriptionMaxLength(int length) {
      this.descriptionAsset = createDescriptionAsset(length);
      return this;
    }

    /**
     * Only changes the flag on an existing title asset, so call setTitleMaxLength first. Otherwise
     * putAsset meets a null asset and nothing changes.
     */
    public NativeAdBuilder withTitle() {
      return putAsset(titleAsset, null, "required", 1);
    }

    public NativeAdBuilder withOptionalTitle() {
      return putAsset(titleAsset, null, "required", 0);
    }

    /**
     * Adds minduration inside the video child, so enableVideo must be called first.
     */
    public NativeAdBuilder setVideoMinDuration(int seconds) {
      return putAsset(videoAsset, "video", "minduration", seconds);
    }

    public NativeAdBuilder setVideoMaxDuration(int seconds) {
      return putAsset(videoAsset, "video", "maxduration", seconds);
    }

    /**
     * Needs enableImage first. With no image asset, the error is printed and the call has no
     * effect.
     */
    public NativeAdBuilder setImageWidth(int width) {
      return putAsset(imageAsset, "img", "w", width);
    }

    public NativeAdBuilder setImageHeight(int height) {
      return putAsset(imageAsset, "img", "h", height);
    }

    /**
     * Calls enableIcon itself, so it always starts from a fresh icon asset. Both w and h are set
     * to size, so 64 gives w 64 and h 64 next to the 100 minimums.
     */
    public NativeAdBuilder setIconSize(int size) {
      enableIcon();
      putAsset(iconAsset, "img", "w", size);
      return putAsset(iconAsset, "img", "h", size);
    }

    /**
     * Writes key=value into the asset itself when child is null, otherwise into its named child
     * object. A null asset causes a NullPointerException and a missing child a JSONException. Both
     * are caught and printed, the asset is left unchanged, and the builder is still returned so
     * chaining continues.
     */
    private NativeAdBuilder putAsset(JSONObject asset, String child, String key, int value) {
      try {
        (child == null ? asset : asset.getJSONObject(child)).put(key, value);
      } catch (JSONException | NullPointerException e) {
        e.printStackTrace();
      }
      return this;
    }

    /**
     * The built NativeAd holds the same JSONObject instances as this builder.
     */
    public NativeAd build() {
      return new NativeAd(this);
    }

    public static String getVersion(NativeAdBuilder builder) {
      return builder.version;
    }

    public static JSONObject getTitleAsset(NativeAdBuilder builder) {
      return builder.titleAsset;
    }

    public static JSONObject getVideoAsset(NativeAdBuilder builder) {
      return builder.videoAsset;
    }

    public static JSONObject getIconAsset(NativeAdBuilder builder) {
      return builder.iconAsset;
    }

    public static JSONObject getImageAsset(NativeAdBuilder builder) {
      return builder.imageAsset;
    }

    public static JSONObject getSponsoredAsset(NativeAdBuilder builder) {
      return builder.sponsoredAsset;
    }

    public static JSONObject getDescriptionAsset(NativeAdBuilder builder) {
      return builder.descriptionAsset;
    }

    public static JSONObject getCtaAsset(NativeAdBuilder builder) {
      return builder.ctaAsset;
    }

    public static JSONObject getRatingAsset(NativeAdBuilder builder) {
      return builder.ratingAsset;
    }

    public static JSONObject getDisplayUrlAsset(NativeAdBuilder builder) {
      return builder.displayUrlAsset;
    }

    public static JSONObject getBrandAsset(NativeAdBuilder builder) {
      return builder.brandAsset;
    }
  }

  /**
   * Only references are assigned, so the builder and the NativeAd share the asset objects.
   */
  private NativeAd(NativeAdBuilder builder) {
    this.version = NativeAdBuilder.getVersion(builder);
    this.titleAsset = NativeAdBuilder.getTitleAsset(builder);
    this.videoAsset = NativeAdBuilder.getVideoAsset(builder);
    this.iconAsset = NativeAdBuilder.getIconAsset(builder);
    this.imageAsset = NativeAdBuilder.getImageAsset(builder);
    this.sponsoredAsset = NativeAdBuilder.getSponsoredAsset(builder);
    this.descriptionAsset = NativeAdBuilder.getDescriptionAsset(builder);
    this.ctaAsset = NativeAdBuilder.getCtaAsset(builder);

    this.ratingAsset = NativeAdBuilder.getRatingAsset(builder);
    this.displayUrlAsset = NativeAdBuilder.getDisplayUrlAsset(builder);
    this.brandAsset = NativeAdBuilder.getBrandAsset(builder);
  }

  public NativeAd() {

  }

  /**
   * Produces an object whose only key is "request". The request holds ver when it is set and an
   * assets array, which is empty when no asset was created.
   */
  public JSONObject toJson() {
    JSONObject jsonObject = new JSONObject();  // native object;
    JSONObject requestObject = new JSONObject();// request object
    JSONArray assetsArray = new JSONArray();

    try {
      if (version != null) {
        requestObject.put("ver", version);
      }
    } catch (JSONException jsonException) {
      jsonException.printStackTrace();
    }

    try {
      if (titleAsset != null) {
        // JSONArray.put appends, so the array order follows the sequence of these blocks.
        assetsArray.put(this.titleAsset);
      }
    } catch (Exception jsonException) {
      jsonException.printStackTrace();
    }

    try {
      if (videoAsset != null) {
        assetsArray.put(this.videoAsset);
      }
    } catch (Exception jsonException) {
      jsonException.printStackTrace();
    }

    try {
      if (iconAsset != null) {
        assetsArray.put(this.iconAsset);
      }
    } catch (Exception jsonException) {
      jsonException.printStackTrace();
    }

    try {
      if (imageAsset != null) {
        assetsArray.put(this.imageAsset);
      }
    } catch (Exception jsonException) {
      jsonException.printStackTrace();
    }

    try {
      if (sponsoredAsset != null) {
        assetsArray.put(this.sponsoredAsset);
      }
    } catch (Exception jsonException) {
      jsonException.printStackTrace();
    }

    try {
      if (descriptionAsset != null) {
        assetsArray.put(this.descriptionAsset);
      }
    } catch (Exception jsonException) {
      jsonException.printStackTrace();
    }

    try {
      if (ctaAsset != null) {
        assetsArray.put(this.ctaAsset);
      }
    } catch (Exception jsonException) {
      jsonException.printStackTrace();
    }

    try {
      if (ratingAsset != null) {
        assetsArray.put(this.ratingAsset);
      }
    } catch (Exception jsonException) {
      jsonException.printStackTrace();
    }

    try {
      if (displayUrlAsset != null) {
        assetsArray.put(this.displayUrlAsset);
      }
    } catch (Exception jsonException) {
      jsonException.printStackTrace();
    }

    try {
      if (brandAsset != null) {
        assetsArray.put(this.brandAsset);
      }
    } catch (Exception jsonException) {
      jsonException.printStackTrace();
    }

    try {
      requestObject.put("assets", assetsArray);
    } catch (JSONException jsonException) {
      jsonException.printStackTrace();
    }

    try {
      // requestObject.toString() makes the value a string containing JSON, not a nested object.
      jsonObject.put("request", requestObject.toString());
    } catch (JSONException jsonException) {
      jsonException.printStackTrace();
    }

    return jsonObject;
  }
}
