package com.tornerel.ads.exchange.request.model.device;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.TimeZone;

/** OpenRTB geo of the device from its locale and time zone (no location permission is asked). */
public class Geo {
  public String country;
  public int utcOffset;

  public static Geo getGeo(Context context) {
    Geo geo = new Geo();
    geo.country = context.getResources().getConfiguration().locale.getISO3Country();
    geo.utcOffset = TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60000;
    return geo;
  }

  public JSONObject toJson() throws JSONException {
    return new JSONObject().put("country", country).put("utcoffset", utcOffset);
  }
}
