/*
 * Runnable that saves one ad event as JSON text in shared preferences, so the caller chooses which
 * thread does the write.
 */
package app.download.prefs;

import app.download.core.model.ad.AdEvent;

/**
 * Stores the serialized ad event in the "sp_ad_download_event" preferences under the given key.
 */
public class SaveAdEventTask implements Runnable {

    public final AdEvent event;

    public final String key;
    public final DownloadManager manager;

    public SaveAdEventTask(DownloadManager manager, String key, AdEvent event) {
        this.manager = manager;
        this.key = key;
        this.event = event;
    }

    @Override
    public void run() {
        // Mode 0 keeps the file private to the app; apply() updates memory at once and writes to
        // disk later, and a later save under the same key replaces it.
        DownloadManager.ContextHolder.getContext().getSharedPreferences("sp_ad_download_event", 0).edit().putString(this.key, this.event.toJson().toString()).apply();
    }
}
