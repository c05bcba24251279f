package sdk.ads.core.impl.libs.image.loader;

import android.content.Context;

public class LoaderSettings {
    DisplayOptions displayOptions = new DisplayOptions();

    public static class Builder {
        private final LoaderSettings settings = new LoaderSettings();

        public Builder(Context context) {
        }

        public Builder cacheSize(int bytes) { return this; }

        public Builder defaultDisplayOptions(DisplayOptions options) { settings.displayOptions = options; return this; }

        public LoaderSettings build() { return settings; }
    }
}
