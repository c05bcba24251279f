/*
 * Carries one ad event's identifiers, mediation data, eCPM and outcome as an immutable value built
 * through the nested Builder, whose values the constructor copies field by field.
 * EventPayloadBuilder fills such builders and later turns the built event into an encrypted JSON
 * payload.
 */
package sdk.ads.core.impl.app.report;

public class AdEvent {
    private String eventId;
    private String eventType;
    private String adId;
    private String adName;
    private String medId;
    private String medName;
    private float ecpm;
    private int orgNetworkId;
    private String result;
    private String subResult;
    private int rewardVideo;

    /**
     * Copies the builder's current values, so later builder changes do not affect this event; one
     * builder can produce several independent events.
     */
    public AdEvent(Builder builder) {
        eventId = builder.eventId;
        eventType = builder.eventType;
        adId = builder.adId;
        adName = builder.adName;
        medId = builder.medId;
        medName = builder.medName;
        orgNetworkId = builder.orgNetworkId;
        ecpm = builder.ecpm;
        result = builder.result;
        subResult = builder.subResult;
        rewardVideo = builder.rewardVideo;
    }

    public String getEventId() {
        return eventId;
    }

    public String getEventType() {
        return eventType;
    }

    public String getAdId() {
        return adId;
    }

    public String getAdName() {
        return adName;
    }

    public String getMedId() {
        return medId;
    }

    public String getMedName() {
        return medName;
    }

    public float getEcpm() {
        return ecpm;
    }

    public int getOrgNetworkId() {
        return orgNetworkId;
    }

    public String getResult() {
        return result;
    }

    public String getSubResult() {
        return subResult;
    }

    public int getRewardVideo() {
        return rewardVideo;
    }

    /**
     * Fluent builder: each setter returns this so calls can be chained before build.
     */
    public static class Builder {
        /**
         * The only fields without a default; they stay null unless set, and org.json's put removes
         * a key whose value is null, so the payload would then lack etype or eid.
         */
        private String eventId;
        private String eventType;
        /**
         * Strings default to empty and numbers to zero, so an event built with only id and type
         * still gives every other payload field a value.
         */
        private String adId = "";
        private String adName = "";
        private String medId = "";
        private String medName = "";
        private int orgNetworkId = 0;
        private float ecpm = 0;
        private String result = "";
        private String subResult = "";
        private int rewardVideo = 0;

        public Builder setEventId(String eid) {
            eventId = eid;
            return this;
        }

        public Builder setEventType(String type) {
            eventType = type;
            return this;
        }

        public Builder setAdId(String id) {
            adId = id;
            return this;
        }

        public Builder setAdName(String name) {
            adName = name;
            return this;
        }

        public Builder setMedId(String medId) {
            this.medId = medId;
            return this;
        }

        public Builder setMedName(String medName) {
            this.medName = medName;
            return this;
        }

        public Builder setResult(String result) {
            this.result = result;
            return this;
        }

        public Builder setSubResult(String subResult) {
            this.subResult = subResult;
            return this;
        }

        public Builder setOrgNetworkId(int orgNetworkId) {
            this.orgNetworkId = orgNetworkId;
            return this;
        }

        public Builder setRewardVideo(int rewardVideo) {
            this.rewardVideo = rewardVideo;
            return this;
        }

        public Builder setEcpm(float ecpm) {
            this.ecpm = ecpm;
            return this;
        }

        /**
         * Each call returns a new AdEvent from the builder's current values.
         */
        public AdEvent build() {
            return new AdEvent(this);
        }
    }
}
