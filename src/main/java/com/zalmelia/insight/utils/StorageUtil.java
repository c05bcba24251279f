package com.zalmelia.insight.utils;

import android.content.Context;

import java.io.File;

public class StorageUtil {
    public enum StorageType {CACHE, FILES}

    public static File getIndividualDirectory(Context context, String subDir, StorageType type) {
        File dir = new File(type == StorageType.CACHE ? context.getCacheDir() : context.getFilesDir(), subDir);
        return dir.isDirectory() || dir.mkdirs() ? dir : null;
    }

    public static boolean isInternalStorage() {
        return true;
    }
}
