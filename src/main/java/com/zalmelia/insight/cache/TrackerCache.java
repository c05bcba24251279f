package com.zalmelia.insight.cache;

import android.content.Context;
import android.text.TextUtils;

import com.zalmelia.insight.utils.FileUtil;
import com.tornerel.ads.core.api.utils.LogUtil;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TrackerCache {

    public final String TAG = "TrackerCache";
    public final String CACHE_FOLDER = "insight_cache";
    public final String TRACK_FILE_NAME_PREFIX = "insight_";
    public static volatile TrackerCache sInstance;
    public Context mContext;
    public File mCacheFolder;
    public ExecutorService mThreadPool;

    public TrackerCache(Context context) {
        mContext = context;
        String cacheFolderPath = getCacheFolder();
        mCacheFolder = new File(cacheFolderPath);

        if (!mCacheFolder.exists()) {
            mCacheFolder.mkdirs();
        }

        mThreadPool = Executors.newCachedThreadPool();
    }

    private String getCacheFolder() {
        return mContext.getFilesDir().getAbsolutePath().concat(File.separator).concat(CACHE_FOLDER);
    }

    public static TrackerCache getInstance(Context context) {
        if (sInstance == null) {
            synchronized (TrackerCache.class) {
                if (sInstance == null) {
                    sInstance = new TrackerCache(context);
                }
            }
        }

        return sInstance;
    }

    private String getTrackFileName(String content) {
        return TRACK_FILE_NAME_PREFIX.concat(String.valueOf(content.hashCode()))
                .concat("_").concat(String.valueOf(System.currentTimeMillis()));
    }

    public void cacheTrack(final String content) {
        if (TextUtils.isEmpty(content)) {
            return;
        }

        mThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    String fileName = getTrackFileName(content);
                    LogUtil.d(TAG, "the filename is ".concat(fileName));
                    FileUtil.writeStream(content, mCacheFolder, fileName, false);
                } catch (Exception | Error e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public List<TrackerCacheData> getCachedTrack() {
        File[] files = mCacheFolder.listFiles(new FilenameFilter() {
            @Override
            public boolean accept(File file, String name) {
                if (name.startsWith(TRACK_FILE_NAME_PREFIX)) {
                    return true;
                }

                return false;
            }
        });

        List<TrackerCacheData> cachedTrackingList = new ArrayList<>();

        for (File file : files) {
            String content = FileUtil.readData(file);
            if (!TextUtils.isEmpty(content)){
                TrackerCacheData trackerCacheData = new TrackerCacheData();
                trackerCacheData.mFileName = file.getName();
                trackerCacheData.mContent = content;

                cachedTrackingList.add(trackerCacheData);
            }
        }

        return cachedTrackingList;
    }

    public void removeTrack(final TrackerCacheData data) {
        mThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    File file = new File(mCacheFolder, data.mFileName);
                    if (file.exists()) {
                        file.delete();
                    }
                } catch (Exception | Error e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static class TrackerCacheData {
        public String mFileName;
        public String mContent;
    }
}
