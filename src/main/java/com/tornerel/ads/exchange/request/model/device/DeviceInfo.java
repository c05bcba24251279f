/*
 * Describes the device for a request: OS, OS version, IP, connection type, ifa, user agent and a
 * Geo. toJson writes them under short keys such as osv, ua and connectiontype. DeviceInfoBuilder
 * collects values with chained setters, defaults os to "Android" and osVersion to the running
 * Android release, and build copies each value into a new DeviceInfo. getUserAgent works out a
 * user-agent string once and stores it in the static cachedUserAgent, and that string can be
 * handed to setUserAgent.
 */
package com.tornerel.ads.exchange.request.model.device;

import android.content.Context;
import android.os.Build;
import android.os.Looper;
import android.webkit.WebSettings;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfo {

  public String os;
  public String osVersion;  // 当前系统的版本
  public String ip;         // 当前设备的IP地址
  public int connectionType;// 当前设备的网络连接方式
  public String ifa;
  public String userAgent;  // 浏览器UA
  public Geo geo;

  /**
   * Read once when the class loads. It is the fallback whenever no WebView user agent can be
   * obtained, and it is null if the property is unset.
   */
  public static final String httpAgent =
          System.getProperty("http.agent");
  public static String cachedUserAgent = null;

  public static DeviceInfoBuilder builder() {
    return new DeviceInfoBuilder();
  }

  /**
   * Double-checked locking on the class object makes concurrent first calls run the lookup only
   * once. If the result is null (the fallback property is unset), the cache stays empty and the
   * next call tries again.
   */
  public static String getUserAgent(Context context) {
    if (cachedUserAgent == null) {
      synchronized (DeviceInfo.class) {
        if (cachedUserAgent == null) {
          try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
              // From API 17 the default agent can be read without creating a WebView, on any
              // thread.
              cachedUserAgent = WebSettings.getDefaultUserAgent(context);
            } else {
              // Older versions need a WebView instance, and one is created only on the main
              // thread. Calls from other threads take the http.agent fallback instead.
              if (Looper.myLooper() == Looper.getMainLooper()) {
                // 仅在主线程中创建WebView
                WebView webView = new WebView(context);
                cachedUserAgent = webView.getSettings().getUserAgentString();
              } else {
                cachedUserAgent = httpAgent;
              }
            }
          } catch (Exception e) {
            // Any exception during the lookup also falls back to the http.agent value.
            cachedUserAgent = httpAgent;
          }
        }
      }
    }
    return cachedUserAgent;
  }

  private DeviceInfo(DeviceInfoBuilder builder) {
    this.ip = DeviceInfoBuilder.getIp(builder);
    this.connectionType = DeviceInfoBuilder.getConnectionType(builder);
    this.ifa = DeviceInfoBuilder.getIfa(builder);
    this.os = DeviceInfoBuilder.getOs(builder);
    this.osVersion = DeviceInfoBuilder.getOsVersion(builder);
    this.userAgent = builder.userAgent;
    this.geo = builder.geo;
  }

  public JSONObject toJson() {
    JSONObject jsonObject = new JSONObject();

    try {
      if (ip != null) {
        jsonObject.put("ip", this.ip);
      }
    } catch (JSONException exception) {
      exception.printStackTrace();
    }

    try {
      // -1 marks an unset connection type. The builder's default is 0, so connectiontype is
      // written as 0 unless -1 was set explicitly.
      if (connectionType != -1) {
        jsonObject.put("connectiontype", this.connectionType);
      }
    } catch (JSONException exception) {
      exception.printStackTrace();
    }

    try {
      if (ifa != null) {
        jsonObject.put("ifa", this.ifa);
      }
    } catch (JSONException exception) {
      exception.printStackTrace();
    }

    try {
      if (os != null) {
        jsonObject.put("os", this.os);
      }
    } catch (JSONException exception) {
      exception.printStackTrace();
    }

    try {
      if (osVersion != null) {
        jsonObject.put("osv", this.osVersion);
      }
    } catch (JSONException exception) {
      exception.printStackTrace();
    }

    try {
      // ua and geo share one try block, so if putting ua throws, geo is skipped as well.
      if (userAgent != null) {
        jsonObject.put("ua", this.userAgent);
      }
      if (geo != null) {
        jsonObject.put("geo", geo.toJson());
      }
    } catch (JSONException exception) {
      exception.printStackTrace();
    }

    return jsonObject;
  }

  public DeviceInfo() {

  }

  public static class DeviceInfoBuilder {
    public String ip;
    public int connectionType;
    public String ifa;
    /**
     * There are no setters for os or osVersion, so every built DeviceInfo gets these values unless
     * the public fields are assigned directly.
     */
    public String os = "Android";
    public String osVersion = Build.VERSION.RELEASE;
    public String userAgent;
    public Geo geo;

    public DeviceInfoBuilder() {
    }

    public DeviceInfoBuilder setIp(String ip) {
      this.ip = ip;
      return this;
    }

    public DeviceInfoBuilder setIfa(String ifa) {
      this.ifa = ifa;
      return this;
    }

    public DeviceInfoBuilder setUserAgent(String userAgent) {
      this.userAgent = userAgent;
      return this;
    }

    public DeviceInfoBuilder setGeo(Geo geo) {
      this.geo = geo;
      return this;
    }

    public DeviceInfoBuilder setConnectionType(int connectionType) {
      this.connectionType = connectionType;
      return this;
    }

    public DeviceInfo build() {
      return new DeviceInfo(this);
    }

    public static String getIp(DeviceInfoBuilder builder) {
      return builder.ip;
    }

    public static int getConnectionType(DeviceInfoBuilder builder) {
      return builder.connectionType;
    }
    public static String getIfa(DeviceInfoBuilder builder) {
      return builder.ifa;
    }

    public static String getOs(DeviceInfoBuilder builder) {
      return builder.os;
    }

    public static String getOsVersion(DeviceInfoBuilder builder) {
      return builder.osVersion;
    }
  }
}
