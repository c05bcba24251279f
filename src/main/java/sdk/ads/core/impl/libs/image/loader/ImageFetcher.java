package sdk.ads.core.impl.libs.image.loader;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public class ImageFetcher {
    private static final ImageFetcher INSTANCE = new ImageFetcher();
    private LoaderSettings settings = new LoaderSettings();
    private boolean stopped;

    public static ImageFetcher getInstance() {
        return INSTANCE;
    }

    public void init(LoaderSettings settings) {
        this.settings = settings;
        stopped = false;
    }

    public void stop() {
        stopped = true;
    }

    public void displayImage(String url, ImageView view) {
        if (stopped) return;
        DisplayOptions o = settings.displayOptions;
        RequestOptions options = new RequestOptions().skipMemoryCache(!o.cacheInMemory)
                .diskCacheStrategy(o.cacheOnDisk ? DiskCacheStrategy.AUTOMATIC : DiskCacheStrategy.NONE)
                .format(o.bitmapConfig == Bitmap.Config.RGB_565 ? DecodeFormat.PREFER_RGB_565 : DecodeFormat.PREFER_ARGB_8888);
        if (o.scaleType == ImageTypes.ScaleType.EXACTLY) options = options.centerCrop();
        Glide.with(view).load(url).apply(options).into(view);
    }
}
