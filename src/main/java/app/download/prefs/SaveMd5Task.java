/*
 * Runnable that hashes a file and caches the hash in shared preferences under the length value, so
 * the hashing work runs on whatever thread runs this task.
 */
package app.download.prefs;

import android.text.TextUtils;

import app.download.prefs.Md5Utils;

/**
 * Computes the MD5 for the given path and stores it in the "sp_ttdownloader_md5" preferences,
 * keyed by the given number. Nothing is stored when no MD5 could be computed.
 */
public class SaveMd5Task implements Runnable {

    public final String filePath;
    public final long fileLength;

    public final DownloadManager manager;

    public SaveMd5Task(DownloadManager manager, String filePath, long fileLength) {
        this.manager = manager;
        this.filePath = filePath;
        this.fileLength = fileLength;
    }

    @Override
    public void run() {
        String str = Md5Utils.getMd5(this.filePath);

        // TextUtils.isEmpty treats null as empty, so a failed hash returns early and leaves any
        // earlier entry under that length in place.
        if (TextUtils.isEmpty(str)) {
            return;
        }

        // Files of equal length share one key, so the last hash saved for that length wins.
        DownloadManager.ContextHolder.getContext().getSharedPreferences("sp_ttdownloader_md5", 0).edit().putString(String.valueOf(this.fileLength), str).apply();
    }
}
