/*
 * Holds the settings of one ad unit, built from a JSON object whose ad_property block fills the
 * unit's fields and whose line_items array becomes LineItem objects. fromJson parses the unit
 * first and then pushes its request, cache and header-bidding timeouts and refresh time down into
 * every line item, linking each back to the unit through adUnit, so the unit must be read before
 * its items. Load behaviour comes from a nested LoadStrategy. Callers ask for usable line items
 * through getAvailableLineItems, which filters on each item's own availability check.
 */
package app.config2;

import app.config2.LoadStrategy.LoadMode;
import app.config2.LoadStrategy.Priority;

import com.tornerel.ads.core.api.ad.RewardedVideoAd;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdUnitConfig {
    public String name = "";
    public String adUnitId = "";
    public AdFormat adType;
    public LoadStrategy mediation;
    /**
     * Request and cache timeouts are in milliseconds, converted from seconds in fromJson;
     * headerBiddingTimeOut is stored as read, without scaling.
     */
    public int requestTimeOut, cacheTimeOut, headerBiddingTimeOut;
    public int requestFreezeTime, requestErrorTime;
    public String requestTrackUrl;
    public String successTrackUrl;
    public String impTrackUrl;
    public String clickTrackUrl;

    public int adRefreshTime;

    public List<LineItem> lineItems = new ArrayList<>();
    public boolean enabled = true;

    public boolean adPriorityUseCache;
    public int rewardNum;
    public String rewardItem;
    public boolean rewardApplyAllNetworks;

    /**
     * Builds a placeholder unit known only by id: type Unknown, a default serial LoadStrategy and
     * no line items, so hasAvailableLineItems returns false for it.
     */
    public static AdUnitConfig fromAdUnitId(String adUnitId) {
        AdUnitConfig adUnitConfig = new AdUnitConfig();
        adUnitConfig.adUnitId = adUnitId;
        adUnitConfig.adType = AdFormat.Unknown;
        adUnitConfig.mediation = new LoadStrategy();
        return adUnitConfig;
    }

    public String getName() {
        return name;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public AdFormat getAdType() {
        return adType;
    }

    public String getAdTypeName() {
        return adType != null ? adType.getLabel() : null;
    }

    @Override
    public boolean equals(Object other) {
        try {
            if (other == null || other.getClass() != AdUnitConfig.class) {
                return false;
            }

            boolean equal
                    = this.adUnitId.equals(((AdUnitConfig) other).adUnitId) && this.adType == ((AdUnitConfig) other).adType
                    && Objects.equals(this.mediation, ((AdUnitConfig) other).mediation)
                    && this.requestTimeOut == ((AdUnitConfig) other).requestTimeOut && this.cacheTimeOut == ((AdUnitConfig) other).cacheTimeOut
                    && this.headerBiddingTimeOut == ((AdUnitConfig) other).headerBiddingTimeOut;

            if (!equal) {
                return false;
            }

            if (this.lineItems.size() != ((AdUnitConfig) other).lineItems.size()) {
                return false;
            }

            for (int i = 0; i < this.lineItems.size(); i++) {
                if (!this.lineItems.get(i).equals(((AdUnitConfig) other).lineItems.get(i))) {
                    return false;
                }
            }

            return true;
        } catch (Exception | Error e) {
            e.printStackTrace();

            return false;
        }
    }

    /**
     * Serial loading always uses one slot; otherwise the strategy's count is used, with 0 treated
     * as 1, e.g. PARALLEL with parallel_count 3 gives 3 and with 0 gives 1.
     */
    public int getParallelCount() {
        if (getLoadMode() == LoadMode.SERIAL) {
            return 1;
        }

        return mediation.getParallelCount() != 0 ? mediation.getParallelCount() : 1;
    }

    public Priority getPriority() {
        return mediation.getPriority();
    }

    public LoadMode getLoadMode() {
        return mediation.getLoadMode();
    }

    public int getHeaderBiddingTimeOut() {
        return headerBiddingTimeOut;
    }

    public String getRequestTrackUrl() {
        return requestTrackUrl;
    }

    public String getSuccessTrackUrl() {
        return successTrackUrl;
    }

    /**
     * Returns a new list on every call, keeping the original order and only items whose
     * isAvailable check passes; the stored lineItems list is left unchanged.
     */
    public List<LineItem> getAvailableLineItems() {
        List<LineItem> availableLineItems = new ArrayList<>();

        for (LineItem lineItem : lineItems) {
            if (lineItem.isAvailable()) {
                availableLineItems.add(lineItem);
            }
        }

        return availableLineItems;
    }

    public boolean hasAvailableLineItems() {
        return !getAvailableLineItems().isEmpty();
    }

    public boolean hasAdRefreshTime() {
        return adRefreshTime > 0;
    }

    public int getAdRefreshTime() {
        return adRefreshTime;
    }

    public boolean isAdPriorityUseCache() {
        return adPriorityUseCache;
    }

    public boolean isRewardApplyAllNetworks() {
        return rewardApplyAllNetworks;
    }

    /**
     * Creates a fresh RewardItem from the parsed name and amount on each call; the fromJson
     * defaults are the name "Reward" and amount 1.
     */
    public RewardedVideoAd.RewardItem getRewardItem() {
        return new RewardedVideoAd.RewardItem(rewardItem, rewardNum);
    }

    @Override
    public String toString() {
        String str = "";

        for (LineItem lineItem : lineItems) {
            str = str.concat("\n, lineItem is " + lineItem.toLogString());
        }

        return "name is " + name
                + "adUnitId is " + adUnitId
                + ", adType is " + getAdTypeName()
                + ", mediation is " + mediation
                + ", requestTimeOut is " + requestTimeOut
                + ", cacheTimeOut is " + cacheTimeOut
                + ", headerBiddingTimeOut is " + headerBiddingTimeOut
                + ", lineItemList is:" + str;
    }

    /**
     * When ad_property is absent, name and adUnitId stay empty while adType and mediation stay
     * null and all timeouts 0, yet line items are still parsed and receive those zero values.
     */
    public static AdUnitConfig fromJson(JSONObject jsonObject) {
        AdUnitConfig adUnitConfig = new AdUnitConfig();

        JSONObject adPropertyData = jsonObject.optJSONObject("ad_property");
        if (adPropertyData != null) {
            adUnitConfig.name = adPropertyData.optString("ad_name");
            adUnitConfig.adUnitId = adPropertyData.optString("ad_id");
            adUnitConfig.adType = AdFormat.fromId(adPropertyData.optInt("ad_type"));

            JSONObject mediationJson = null;
            // mediation may arrive either as a nested object or as a string holding JSON; a string
            // that fails to parse leaves mediationJson null, and LoadStrategy.fromJson then
            // returns its defaults.
            Object mediation = adPropertyData.opt("mediation");
            if (mediation instanceof String) {
                try {
                    mediationJson = new JSONObject((String) mediation);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (mediation instanceof JSONObject) {
                mediationJson = (JSONObject) mediation;
            }

            adUnitConfig.mediation = LoadStrategy.fromJson(mediationJson);

            // Seconds become milliseconds, e.g. the default request_timeout of 15 gives 15000 and
            // the default cache_timeout of 1800 gives 1800000.
            adUnitConfig.requestTimeOut = adPropertyData.optInt("request_timeout", 15) * 1000;
            adUnitConfig.cacheTimeOut = adPropertyData.optInt("cache_timeout", 1800) * 1000;
            adUnitConfig.headerBiddingTimeOut = adPropertyData.optInt("header_bidding_timeout", 1000);
            adUnitConfig.requestFreezeTime = adPropertyData.optInt("request_freeze_time", 30) * 1000;
            adUnitConfig.requestErrorTime = adPropertyData.optInt("request_error_time", 0) * 1000;

            JSONObject eventsData = adPropertyData.optJSONObject("events");
            if (eventsData != null) {
                adUnitConfig.requestTrackUrl = eventsData.optString("request_track_url");
                adUnitConfig.successTrackUrl = eventsData.optString("success_track_url");
                adUnitConfig.impTrackUrl = eventsData.optString("imp_track_url");
                adUnitConfig.clickTrackUrl = eventsData.optString("click_track_url");
            }

            adUnitConfig.adRefreshTime = adPropertyData.optInt("ad_refresh_time", 0) * 1000;

            // Any value other than 1 turns the flag off; a missing key defaults to 1, so the flag
            // is on unless the config sets another value.
            adUnitConfig.adPriorityUseCache = adPropertyData.optInt("ad_proiority_use_cache", 1) == 1;

            adUnitConfig.rewardNum = adPropertyData.optInt("ad_reward_num", 1);
            adUnitConfig.rewardItem = adPropertyData.optString("ad_reward_item", "Reward");
            adUnitConfig.rewardApplyAllNetworks = adPropertyData.optInt("ad_reward_apply_all_networks", 0) == 1;
        }

        JSONArray lineItemsData = jsonObject.optJSONArray("line_items");
        if (lineItemsData != null) {
            for (int i = 0; i < lineItemsData.length(); i++) {
                // A non-object entry gives null here, which LineItem.fromJson turns into an empty
                // LineItem that is still added.
                JSONObject lineItemJson = lineItemsData.optJSONObject(i);
                LineItem lineItem = LineItem.fromJson(lineItemJson);
                // Each item takes the unit-level request, cache and header-bidding timeouts and
                // refresh interval, while its freeze and error times stay those parsed from its
                // own JSON.
                lineItem.requestTimeOut = adUnitConfig.requestTimeOut;
                lineItem.cacheTimeOut = adUnitConfig.cacheTimeOut;
                lineItem.headerBiddingTimeOut = adUnitConfig.headerBiddingTimeOut;
                lineItem.bannerRefreshInterval = adUnitConfig.adRefreshTime;

                // Back link read by LineItem.getAdUnitId, getAdUnitName and getAdTypeName.
                lineItem.adUnit = adUnitConfig;

                adUnitConfig.lineItems.add(lineItem);
            }
        }

        return adUnitConfig;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

}
