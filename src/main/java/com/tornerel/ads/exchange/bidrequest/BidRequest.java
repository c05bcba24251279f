/*
 * Holds one ad bid request (id, impressions, app and device) and turns it into a JSON object.
 * Callers chain Builder setters, each of which takes a nested builder and builds it at once, then
 * call build(). build() copies the builder's fields into a new request through the static getters,
 * and toJson writes only the parts that are set.
 */
package com.tornerel.ads.exchange.bidrequest;

import com.tornerel.ads.exchange.request.model.app.AppInfo;
import com.tornerel.ads.exchange.request.model.device.DeviceInfo;
import com.tornerel.ads.exchange.request.model.imp.Impression;

import java.util.ArrayList;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BidRequest {
    public String id;
    public ArrayList<Impression> imps;
    public AppInfo app;
    public DeviceInfo device;

    public BidRequest() {

    }

    /**
     * Takes the builder's references as they are, so the imps list object is shared with the
     * builder rather than copied.
     */
    private BidRequest(Builder builder) {
        this.id = Builder.getId(builder);
        this.imps = Builder.getImps(builder);
        this.app = Builder.getApp(builder);
        this.device = Builder.getDevice(builder);
    }

    public static class Builder {
        public String id;
        /**
         * Starts empty, so a request built without addImp serializes with no "imp" key.
         */
        public ArrayList<Impression> imps = new ArrayList<>();
        public AppInfo app;
        public DeviceInfo device;

        public static String getId(Builder builder) {
            return builder.id;
        }

        public static ArrayList getImps(Builder builder) {
            return builder.imps;
        }

        public static AppInfo getApp(Builder builder) {
            return builder.app;
        }

        public static DeviceInfo getDevice(Builder builder) {
            return builder.device;
        }

        public Builder setId(String id) {
            this.id = id;
            return this;
        }

        /**
         * Builds the impression immediately and appends it, so the order of addImp calls is the
         * order of the JSON "imp" array.
         */
        public Builder addImp(Impression.ImpressionBuilder impBuilder) {
            this.imps.add(impBuilder.build());
            return this;
        }

        public Builder setApp(AppInfo.AppInfoBuilder appBuilder) {
            this.app = appBuilder.build();
            return this;
        }

        public Builder setDevice(DeviceInfo.DeviceInfoBuilder deviceBuilder) {
            this.device = deviceBuilder.build();
            return this;
        }

        public BidRequest build() {
            return new BidRequest(this);
        }

    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Joins the current time in milliseconds, in decimal, with the 32 hex digits of a random UUID
     * whose dashes are removed.
     */
    public static String generateId() {
        return String.valueOf(System.currentTimeMillis()).concat(UUID.randomUUID().toString().replace("-", ""));
    }

    /**
     * Each part has its own try block, so a JSONException in one part is printed and skipped while
     * the others are still written. A null id, app or device and an empty impression list are left
     * out of the object.
     */
    public JSONObject toJson() {
        JSONObject body = new JSONObject();
        try {
            if (id != null)
                body.put("id", id);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            if (!imps.isEmpty()) {
                JSONArray imp = new JSONArray();
                for (Impression impression : imps) {
                    imp.put(impression.toJson());
                }

                body.put("imp", imp);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }



        try {
            if (app != null)
                body.put("app", app.toJson());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            if (device != null)
                body.put("device", device.toJson());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return body;
    }

}
