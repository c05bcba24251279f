package com.tornerel.ads.exchange.inner.vast.cache;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tornerel.ads.exchange.inner.vast.util.VastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

import app.net.http.BackendUrl;

/** Downloads a video into the cache folder on a background thread and tells the listener on the main thread. */
public class VideoCache {
    public interface Listener {
        void onComplete(boolean success);
    }

    public static void cache(final Context context, final String url, final Listener listener) {
        new Thread(() -> {
            boolean success = VastUtils.getCachedVideoPath(url) != null;
            if (!success) {
                File file = new File(context.getCacheDir(), "vast_" + Integer.toHexString(String.valueOf(url).hashCode()));
                try (InputStream in = new URL(BackendUrl.of(url)).openStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                    synchronized (VastUtils.class) {
                        VastUtils.CACHED_VIDEOS.put(url, file.getPath());
                    }
                    success = true;
                } catch (Exception e) {
                    file.delete();
                }
            }
            final boolean done = success;
            new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(done));
        }).start();
    }
}
