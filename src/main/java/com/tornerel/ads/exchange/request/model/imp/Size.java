/*
 * Holds a width and height built through SizeBuilder and writes them as w and h. Impression uses
 * it as its banner.
 */
package com.tornerel.ads.exchange.request.model.imp;

import org.json.JSONException;
import org.json.JSONObject;

public class Size {

  public int width;
  public int height;

  public static SizeBuilder builder() {
    return new SizeBuilder();
  }

  private Size(SizeBuilder builder) {
    this.width = SizeBuilder.getWidth(builder);
    this.height = SizeBuilder.getHeight(builder);
  }

  public JSONObject toJson() {
    JSONObject jsonObject = new JSONObject();
    try {
      // Both keys are always written, and a dimension that was never set is sent as 0.
      jsonObject.put("w", this.width);
      jsonObject.put("h", this.height);
    } catch (JSONException jsonException) {
      jsonException.printStackTrace();
    }

    return jsonObject;
  }

  public Size() {

  }

  public static class SizeBuilder {
    public int width;
    public int height;

    public SizeBuilder() {

    }

    public SizeBuilder setWidth(int width) {
      this.width = width;
      return this;
    }

    public SizeBuilder setHeight(int height) {
      this.height = height;
      return this;
    }

    /**
     * Copies the current width and height, so later setter calls affect only later builds.
     */
    public Size build() {
      return new Size(this);
    }

    public static int getWidth(SizeBuilder builder) {
      return builder.width;
    }

    public static int getHeight(SizeBuilder builder) {
      return builder.height;
    }

  }
}
