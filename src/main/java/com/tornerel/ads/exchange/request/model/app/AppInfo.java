/*
 * Holds an app's id, name and bundle for a request and turns them into JSON with toJson, which
 * writes only the fields that are not null. Instances come from AppInfoBuilder: its setters chain,
 * and build copies the three values into a new AppInfo. The public no-arg constructor leaves all
 * three fields null, so its toJson gives an empty object. The static getAppName reads the label
 * from PackageManager and keeps it in the shared cachedAppName for later calls.
 */
package com.tornerel.ads.exchange.request.model.app;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class AppInfo {

  public String appId;
  public String appName;
  public String bundle;

  /**
   * Shared by every caller of getAppName. A null or empty value makes the next call query
   * PackageManager again.
   */
  public static String cachedAppName = null;

  public static AppInfoBuilder builder() {
    return new AppInfoBuilder();
  }

  public static String getPackageName(Context context) {
    return context.getPackageName();
  }

  public static String getAppName(Context context) {
    // If the package lookup throws, cachedAppName keeps its old value, so a failed first call
    // returns null.
    if (TextUtils.isEmpty(cachedAppName)) {
      PackageManager packageManager = context.getPackageManager();
      try {
        // The label is read, then every plain space is removed, so "My App" becomes "MyApp". Tabs
        // and other whitespace are kept.
        cachedAppName = packageManager.getApplicationLabel(
                packageManager.getApplicationInfo(context.getPackageName(),
                0)).toString();
        // 去除空格
        cachedAppName = cachedAppName.replace(" ", "");
      } catch (PackageManager.NameNotFoundException e) {
        e.printStackTrace();
      }
    }
    return cachedAppName;
  }

  private AppInfo(AppInfoBuilder builder) {
    this.appId = AppInfoBuilder.getAppId(builder);
    this.appName = AppInfoBuilder.getAppName(builder);
    this.bundle = AppInfoBuilder.getBundle(builder);
  }

  public JSONObject toJson() {
    JSONObject jsonObject = new JSONObject();

    try {
      // Each key has its own try block, so one failed put does not stop the later keys from being
      // written.
      if (appId != null) {
        jsonObject.put("id", this.appId);
      }
    } catch (JSONException jsonException) {
      jsonException.printStackTrace();
    }

    try {
      if (appName != null) {
        jsonObject.put("name", this.appName);
      }
    } catch (JSONException jsonException) {
      jsonException.printStackTrace();
    }

    try {
      if (bundle != null) {
        jsonObject.put("bundle", this.bundle);
      }
    } catch (JSONException jsonException) {
      jsonException.printStackTrace();
    }

    return jsonObject;
  }

  public AppInfo() {

  }

  public static class AppInfoBuilder {
    public String appId;
    public String appName;
    public String bundle;

    public AppInfoBuilder() {

    }

    public AppInfoBuilder setAppId(String appId) {
      this.appId = appId;
      return this;
    }

    public AppInfoBuilder setAppName(String appName) {
      this.appName = appName;
      return this;
    }

    public AppInfoBuilder setBundle(String bundle) {
      this.bundle = bundle;
      return this;
    }

    public AppInfo build() {
      return new AppInfo(this);
    }

    public static String getAppId(AppInfoBuilder builder) {
      return builder.appId;
    }

    public static String getAppName(AppInfoBuilder builder) {
      return builder.appName;
    }

    public static String getBundle(AppInfoBuilder builder) {
      return builder.bundle;
    }
  }
}
