package com.tornerel.ads.core.api.ad.nativead.layout;

import java.util.HashSet;
import java.util.Set;

public class InteractiveArea {
    static final String TITLE = "title", SUB_TITLE = "subTitle", BODY = "body", ADVERTISER = "advertiser",
            CALL_TO_ACTION = "callToAction", ICON = "icon", MEDIA = "media", AD_CHOICES = "adChoices",
            RATING_BAR = "ratingBar", RATING_TEXT = "ratingText", PRICE = "price", STORE = "store", ROOT = "root";

    final Set<String> parts = new HashSet<>();

    public static InteractiveArea All() {
        return Builder().addTitle().addSubTitle().addBody().addAdvertiser().addCallToAction().addIconLayout()
                .addMediaViewLayout().addAdChoicesLayout().addRatingBar().addRatingTextView().addPrice().addStore()
                .addRootLayout().build();
    }

    public static Builder Builder() {
        return new Builder();
    }

    boolean has(String part) {
        return parts.contains(part);
    }

    public static class Builder {
        private final InteractiveArea area = new InteractiveArea();

        private Builder add(String part) {
            area.parts.add(part);
            return this;
        }

        public Builder addTitle() { return add(TITLE); }
        public Builder addSubTitle() { return add(SUB_TITLE); }
        public Builder addBody() { return add(BODY); }
        public Builder addAdvertiser() { return add(ADVERTISER); }
        public Builder addCallToAction() { return add(CALL_TO_ACTION); }
        public Builder addIconLayout() { return add(ICON); }
        public Builder addMediaViewLayout() { return add(MEDIA); }
        public Builder addAdChoicesLayout() { return add(AD_CHOICES); }
        public Builder addRatingBar() { return add(RATING_BAR); }
        public Builder addRatingTextView() { return add(RATING_TEXT); }
        public Builder addPrice() { return add(PRICE); }
        public Builder addStore() { return add(STORE); }
        public Builder addRootLayout() { return add(ROOT); }

        public InteractiveArea build() {
            return area;
        }
    }
}
