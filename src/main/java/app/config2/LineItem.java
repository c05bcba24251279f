/*
 * Describes one ad source inside an ad unit: network, priority, eCPM, weight, header-bidding flag,
 * timeouts and tracking URLs, parsed from a line_items entry. fromJson reads the item's own fields
 * and derives headerBidding from the network's param block, while AdUnitConfig.fromJson afterwards
 * fills the timeouts, refresh interval and adUnit link. The raw param text is kept in params and
 * reparsed into a string map by getServerExtras whenever asked, and updateDescription rebuilds
 * description whenever eCPM changes. Items sort by compareByPriority, and isAvailable gates
 * whether the unit offers them.
 */
package app.config2;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.tornerel.ads.core.api.TorneRelAds;
import com.tornerel.ads.core.api.model.BannerAdSize;
import com.tornerel.ads.core.api.model.ILineItem;
import com.tornerel.ads.core.api.model.Network;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class LineItem implements Comparable, ILineItem {

    public String name;

    public AdFormat adType;

    public int bannerSize;
    public int bannerRefreshInterval;

    public Network network;

    /**
     * Raw text of the network's param value, either a JSON object rendered as a string or a plain
     * string; getServerExtras parses it on demand.
     */
    public String params;

    public String networkClassName;

    public int priority;

    public String ecpm;
    public float ecpmValue;

    public int ratio;

    public boolean headerBidding;

    public int requestTimeOut, cacheTimeOut, headerBiddingTimeOut;

    public int requestFreezeTime, requestErrorTime;

    public String requestTrackUrl;
    public String successTrackUrl;
    public String impTrackUrl;
    public String clickTrackUrl;

    public String description;

    public AdUnitConfig adUnit;

    public String medId;

    public String getMedId() {
        return medId;
    }

    public String getStatusParam() {
        return medId;
    }

    public String getKeyPrefix() {
        return getAdTypeName();
    }

    /**
     * A null argument returns an item with every field unset, which AdUnitConfig.fromJson still
     * fills with the unit's timeouts.
     */
    public static LineItem fromJson(JSONObject json) {
        LineItem lineItem = new LineItem();

        if (json != null) {
            lineItem.medId = json.optString("med_id");
            lineItem.name = json.optString("name");
            lineItem.adType = AdFormat.fromId(json.optInt("ad_type"));

            lineItem.bannerSize = json.optInt("banner_size", 1);

            JSONObject networkJson = json.optJSONObject("network");
            if (networkJson != null) {
                lineItem.network = Network.fromId(networkJson.optInt("id"));
                lineItem.networkClassName = networkJson.optString("class");

                Object param = networkJson.opt("param");
                if (param != null) {
                    lineItem.params = param.toString();

                    try {
                        // header_bidding is read from the params map: "1", or " 1 " after
                        // trimming, gives true, "0" gives false, and text that is not an integer
                        // throws, is caught and leaves the flag false.
                        Map<String, String> params = lineItem.getServerExtras();
                        if (params.containsKey("header_bidding")) {
                            String headerBiddingStr = params.get("header_bidding");

                            if (!TextUtils.isEmpty(headerBiddingStr)) {
                                lineItem.headerBidding = Integer.valueOf(headerBiddingStr.trim()) == 1;
                            }
                        }
                    } catch (Exception | Error e) {
                        e.printStackTrace();
                    }
                }
            }

            // Priority defaults to 1 when missing; ecpm is kept both as the original text and as a
            // float used for sorting and getEcpm.
            lineItem.priority = json.optInt("priority", 1);
            lineItem.ecpm = json.optString("ecpm");
            try {
                lineItem.ecpmValue = Float.valueOf(lineItem.ecpm);
            } catch (NumberFormatException e) {
                lineItem.ecpmValue = 0f;
            }
            lineItem.ratio = json.optInt("ratio");

            // Seconds to milliseconds with no default, e.g. 10 becomes 10000 and a missing key
            // gives 0.
            lineItem.requestFreezeTime = json.optInt("request_freeze_time") * 1000;
            lineItem.requestErrorTime = json.optInt("request_error_time") * 1000;

            JSONObject eventsData = json.optJSONObject("events");
            if (eventsData != null) {
                lineItem.requestTrackUrl = eventsData.optString("request_track_url");
                lineItem.successTrackUrl = eventsData.optString("success_track_url");
                lineItem.impTrackUrl = eventsData.optString("imp_track_url");
                lineItem.clickTrackUrl = eventsData.optString("click_track_url");
            }

            // Runs last because the description is built from network, priority, ecpm, ratio and
            // params set above.
            lineItem.updateDescription();
        }

        return lineItem;
    }

    /**
     * Only the network checked here needs its app package installed and enabled on the device,
     * tested by isAppInstalled with the SDK's default context; every other network counts as
     * installed.
     */
    public final boolean isFacebookInstalled() {
        if (this.network == Network.FACEBOOK) {
            return isAppInstalled(TorneRelAds.getDefault().getContext(), "com.facebook.katana");
        }

        return true;
    }

    public AdFormat getAdType() {
        return adType;
    }

    public String getNetworkClassName() {
        return networkClassName;
    }

    @Override
    public int compareTo(@NonNull Object o) {
        return compareByPriority((LineItem) o);
    }

    /**
     * Returns an empty string for the networks excluded by shouldIncludeParams, while
     * getServerExtras still reads the raw params.
     */
    public String getParams() {
        if (shouldIncludeParams()) {
            return params;
        }
        return "";
    }

    public int getRatio() {
        return ratio;
    }

    @Override
    public boolean equals(Object other) {
        if (other == null || other.getClass() != LineItem.class)
            return false;

        boolean equal = this.adType.equals(((LineItem) other).adType) &&
                this.bannerSize == ((LineItem) other).bannerSize &&
                this.bannerRefreshInterval == ((LineItem) other).bannerRefreshInterval &&
                this.network == ((LineItem) other).network &&
                TextUtils.equals(this.networkClassName, ((LineItem) other).networkClassName) &&
                TextUtils.equals(this.params, ((LineItem) other).params) &&
                this.priority == ((LineItem) other).priority &&
                this.ratio == ((LineItem) other).ratio &&
                this.headerBidding == ((LineItem) other).headerBidding &&
                this.requestTimeOut == ((LineItem) other).requestTimeOut &&
                this.cacheTimeOut == ((LineItem) other).cacheTimeOut &&
                this.headerBiddingTimeOut == ((LineItem) other).headerBiddingTimeOut &&
                this.requestFreezeTime == ((LineItem) other).requestFreezeTime &&
                this.requestErrorTime == ((LineItem) other).requestErrorTime;

        // header bidding prices are not fixed, so eCPM only counts otherwise
        if (!this.isHeaderBidding()) {
            equal = equal && this.ecpm.equals(((LineItem) other).ecpm);
        }

        return equal;

    }

    @Override
    public BannerAdSize getBannerAdSize() {
        return BannerAdSize.getSize(bannerSize);
    }

    @Override
    public int getBannerRefreshInterval() {
        return bannerRefreshInterval;
    }

    @Override
    public float getEcpm() {
        return ecpmValue;
    }

    @Override
    public int getHeaderBiddingTimeOut() {
        return headerBiddingTimeOut;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Network getNetwork() {
        return network;
    }

    @Override
    public int getPriority() {
        return priority;
    }

    @Override
    public int getRequestTimeOut() {
        return requestTimeOut;
    }

    @Override
    public Map<String, String> getServerExtras() {
        JSONObject jsonObject;
        Map<String, String> extras = new HashMap<>();
        try {
            jsonObject = new JSONObject(params);
            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                extras.put(key, jsonObject.optString(key));
            }
        } catch (Exception | Error e) {
            e.printStackTrace();
        }

        return extras;
    }

    @Override
    public boolean isHeaderBidding() {
        return headerBidding;
    }

    public int getCacheTimeOut() {
        return cacheTimeOut;
    }

    public int getRequestFreezeTime() {
        return requestFreezeTime;
    }

    public int getRequestErrorTime() {
        return requestErrorTime;
    }

    public String getRequestTrackUrl() {
        return requestTrackUrl;
    }

    public String getSuccessTrackUrl() {
        return successTrackUrl;
    }

    public String getImpTrackUrl() {
        return impTrackUrl;
    }

    public String getClickTrackUrl() {
        return clickTrackUrl;
    }

    public String getDescription() {
        return description;
    }

    public AdUnitConfig getAdUnit() {
        return adUnit;
    }

    /**
     * adUnit is only set by AdUnitConfig.fromJson or copyFrom, so this and getAdUnitName need it
     * present, unlike getAdTypeName, which falls back to Unknown.
     */
    public String getAdUnitId() {
        return adUnit.adUnitId;
    }

    public String getAdUnitName() {
        return adUnit.name;
    }

    /**
     * Uses the owning unit's type, not this item's own adType.
     */
    public String getAdTypeName() {
        return adUnit != null ? adUnit.getAdTypeName() : AdFormat.Unknown.getLabel();
    }

    public boolean isAvailable() {
        return isFacebookInstalled();
    }

    /**
     * Banner size and refresh interval appear only for Banner items; params follow the same hiding
     * rule as getParams.
     */
    public String toLogString() {
        return new StringBuilder()
                .append("name: ").append(name)
                .append(", network: ").append(network.toString())
                .append(", params: ").append(getParams())
                .append(adType == AdFormat.Banner ? ", bannerAdSize: " + BannerAdSize.getDesc(bannerSize) : "")
                .append(adType == AdFormat.Banner ? ", bannerAdRefreshInterval: " + bannerRefreshInterval : "")
                .append(", priority:").append(priority)
                .append(", eCPM: ").append(ecpm)
                .append(", ratio: ").append(ratio)
                .append(", isHeaderBidding: ").append(headerBidding)
                .toString();
    }

    public final void updateDescription() {
        String networkName = network != null ? network.getNetworkName() : "";
        if (shouldIncludeParams()) {
            description = networkName + ": priority-" + priority + ", eCPM-" + ecpm + ", ratio-" + ratio + ", " + params;
        } else {
            description = networkName + ": priority-" + priority + ", eCPM-" + ecpm + ", ratio-" + ratio;
        }
    }

    /**
     * False only for Network.DSPMOB and Network.CREATIVE, whose params are left out of getParams,
     * the description and the log string.
     */
    public final boolean shouldIncludeParams() {
        return !(network == Network.DSPMOB || network == Network.CREATIVE);
    }

    // Lower priority value first; on a tie, higher eCPM first.
    public int compareByPriority(@NonNull LineItem o) {
        // E.g. two items with priority 1 and eCPM 2.0 versus 3.5 give 1 for the 2.0 item, so the
        // 3.5 item sorts first; priority 2 against priority 1 gives 1 whatever the eCPM.
        if (priority > o.priority) {
            return 1;
        }

        if (priority < o.priority) {
            return -1;
        }

        if (ecpmValue > o.ecpmValue) {
            return -1;
        }

        if (ecpmValue < o.ecpmValue) {
            return 1;
        }

        return 0;
    }

    /**
     * Keeps the float and its text form in step and rebuilds the description, e.g. 2.5f stores
     * ecpm as "2.5".
     */
    public void setEcpm(float ecpm) {
        this.ecpmValue = ecpm;
        this.ecpm = String.valueOf(ecpmValue);
        updateDescription();
    }

    /**
     * Copies every field except medId; the adUnit reference is shared, not duplicated. A null
     * source leaves this item unchanged.
     */
    public void copyFrom(LineItem other) {
        if (other == null) {
            return;
        }
        this.name = other.name;
        this.adType = other.adType;
        this.bannerSize = other.bannerSize;
        this.bannerRefreshInterval = other.bannerRefreshInterval;
        this.network = other.network;
        this.networkClassName = other.networkClassName;
        this.params = other.params;
        this.priority = other.priority;
        this.ecpm = other.ecpm;
        this.ecpmValue = other.ecpmValue;
        this.ratio = other.ratio;
        this.headerBidding = other.headerBidding;
        this.requestTimeOut = other.requestTimeOut;
        this.cacheTimeOut = other.cacheTimeOut;
        this.headerBiddingTimeOut = other.headerBiddingTimeOut;
        this.requestFreezeTime = other.requestFreezeTime;
        this.requestErrorTime = other.requestErrorTime;
        this.requestTrackUrl = other.requestTrackUrl;
        this.successTrackUrl = other.successTrackUrl;
        this.impTrackUrl = other.impTrackUrl;
        this.clickTrackUrl = other.clickTrackUrl;
        this.description = other.description;
        this.adUnit = other.adUnit;
    }

    /**
     * getPackageInfo throws when the package is not present, which is treated as not installed; a
     * present package also counts as missing when its enabled setting is
     * COMPONENT_ENABLED_STATE_DISABLED.
     */
    public final boolean isAppInstalled(Context context, String packagename) {
        PackageInfo packageInfo;
        PackageManager packageManager = context.getPackageManager();
        try {
            packageInfo = packageManager.getPackageInfo(packagename, 0);
        } catch (Exception e) {
            packageInfo = null;
        }
        return packageInfo != null && packageManager.getApplicationEnabledSetting(packagename) != PackageManager.COMPONENT_ENABLED_STATE_DISABLED;
    }
}
