package sdk.ads.core.impl.libs.image.loader;

import android.graphics.Bitmap;

public class DisplayOptions {
    boolean cacheInMemory, cacheOnDisk;
    Bitmap.Config bitmapConfig = Bitmap.Config.ARGB_8888;
    ImageTypes.ScaleType scaleType = ImageTypes.ScaleType.NONE;

    public static class Builder {
        private final DisplayOptions options = new DisplayOptions();

        public Builder cacheInMemory(boolean cache) { options.cacheInMemory = cache; return this; }
        public Builder cacheOnDisk(boolean cache) { options.cacheOnDisk = cache; return this; }
        public Builder bitmapConfig(Bitmap.Config config) { options.bitmapConfig = config; return this; }
        public Builder imageScaleType(ImageTypes.ScaleType type) { options.scaleType = type; return this; }

        public DisplayOptions build() { return options; }
    }
}
