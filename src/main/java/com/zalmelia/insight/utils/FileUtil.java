/*
 * Provides file helpers for creating, deleting recursively, resolving paths and whole-file reads
 * and writes, and hands directory lookup to StorageUtil. Nearly every failure is swallowed and
 * reported as null, false or an empty result rather than an exception, so callers must check
 * return values.
 */
package com.zalmelia.insight.utils;

import android.content.Context;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public final class FileUtil {
    public static final String TAG = "FileUtil";

    /**
     * Returns true if the file already exists or is newly created. Returns false if creation
     * fails, for example when the parent directory is missing, or if it throws.
     */
    public static boolean createFile(File file) {
        try {
            return file.exists() || file.createNewFile();
        } catch (Exception | Error e) {
            return false;
        }
    }

    /**
     * Deletes depth-first, removing a directory's children before the directory itself. A plain
     * file whose delete fails just stops the call.
     */
    public static void deleteFile(File oldPath) {
        if (oldPath != null && oldPath.exists()) {
            if (oldPath.isFile()) {
                if (!oldPath.delete()) {
                    return;
                }
            }
            if (oldPath.isDirectory()) {
                File[] files = oldPath.listFiles();
                for (int i = 0; i < files.length; i++) {
                    deleteFile(files[i]);
                }
                oldPath.delete();
            }
        }
    }

    /**
     * Returns a subDir under the cache area chosen by StorageUtil; getFilesDir does the same for
     * the files area.
     */
    public static File getCacheDir(Context context, String subDir) {
        return StorageUtil.getIndividualDirectory(context, subDir, StorageUtil.StorageType.CACHE);
    }

    public static File getFile(File dir, String filename) {
        return getFile(dir, filename, false);
    }

    /**
     * Synchronized on the class, so concurrent resolve-and-create calls do not interleave. A null
     * filename gives null, a null dir gives a path from filename alone, a dir that is not an
     * existing directory gives null, and otherwise the result is dir/filename.
     */
    public static synchronized File getFile(File dir, String filename, boolean needCreate) {
        File file;
        if (filename == null) {
            return null;
        }
        if (dir == null || !dir.isDirectory()) {
            if (dir == null) {
                file = new File(filename);
            } else {
                file = null;
            }
        } else {
            file = new File(dir, filename);
        }
        // With a dir that is not a directory, file is null and createFile throws a
        // NullPointerException, which it catches and turns into false. So getFile(nonDir, "a",
        // true) returns null.
        if (needCreate && !createFile(file)) {
            return null;
        }
        return file;
    }

    public static File getFile(String filename) {
        return getFile(null, filename, false);
    }

    public static File getFilesDir(Context context, String subDir) {
        return StorageUtil.getIndividualDirectory(context, subDir, StorageUtil.StorageType.FILES);
    }

    public static boolean isInternalStorage() {
        return StorageUtil.isInternalStorage();
    }

    /**
     * Joins lines with no separator, so "a\nb" reads as "ab", and decodes with the default
     * charset. Returns null if the file cannot be opened or read.
     */
    public static String readData(File file) {
        String content;
        BufferedReader brNet = null;
        StringBuilder sb = new StringBuilder();
        FileInputStream fileInputStream = null;
        try {
            fileInputStream = new FileInputStream(file);
            brNet = new BufferedReader(new InputStreamReader(fileInputStream));
            while (true) {
                String line = brNet.readLine();
                if (line != null) {
                    sb.append(line);
                } else {
                    content = sb.toString();
                    try {
                        fileInputStream.close();
                    } catch (Exception | Error e) {
                    }
                    try {
                        brNet.close();
                    } catch (Exception | Error e2) {
                    }
                    return content;
                }
            }
        } catch (Exception | Error e3) {
            // If opening failed, both streams are still null when closed below. The resulting
            // NullPointerExceptions are swallowed.
            content = null;
        } catch (Throwable t) {
            // Only throwables that are neither Exception nor Error reach here; both streams are
            // closed before rethrowing.
            try {
                fileInputStream.close();
            } catch (Exception | Error e4) {
            }
            try {
                brNet.close();
            } catch (Exception | Error e5) {
            }
            throw t;
        }
        try {
            fileInputStream.close();
        } catch (Exception | Error e6) {
        }
        try {
            brNet.close();
        } catch (Exception | Error e7) {
        }
        return content;
    }

    /**
     * Reads the file with a single read into a buffer sized by available(). Any failure returns
     * null.
     */
    public static byte[] readStream(File file) {
        byte[] buffer = null;
        FileInputStream fileInputStream = null;
        try {
            fileInputStream = new FileInputStream(file);
            buffer = new byte[fileInputStream.available()];
            fileInputStream.read(buffer);
        } catch (Exception | Error e) {
            buffer = null;
        } finally {
            try {
                // When opening failed, fileInputStream is null, and the NullPointerException from
                // close is swallowed.
                fileInputStream.close();
            } catch (Exception | Error e) {
            }
        }
        return buffer;
    }

    /**
     * Like readData but for any stream: lines are concatenated without separators, and a failure
     * returns "" rather than null.
     */
    public static String readString(InputStream input) {
        String result = "";
        BufferedReader inputBuffer = null;
        try {
            inputBuffer = new BufferedReader(new InputStreamReader(input));
            while (true) {
                String line = inputBuffer.readLine();
                if (line == null) {
                    break;
                }
                result = result + line;
            }
        } catch (Exception | Error e) {
            if (inputBuffer != null) {
                try {
                    inputBuffer.close();
                } catch (IOException e2) {
                }
            }
            return "";
        } catch (Throwable t) {
            if (inputBuffer != null) {
                try {
                    inputBuffer.close();
                } catch (IOException e3) {
                }
            }
            throw t;
        }
        try {
            // Closing the reader also closes the caller's input stream.
            inputBuffer.close();
        } catch (IOException e4) {
        }
        return result;
    }

    public static void writeStream(String content, File dir, String filename, boolean append) {
        // The text is encoded with the platform default charset.
        writeStream(content.getBytes(), dir, filename, append);
    }

    /**
     * The target comes from getFile with needCreate, so a missing file is created first. The
     * append flag chooses between extending and overwriting. All failures, including a null
     * target, are silently ignored, so the caller cannot tell whether anything was written.
     */
    public static void writeStream(byte[] data, File dir, String filename, boolean append) {
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(getFile(dir, filename, true), append);
            fos.write(data);
            fos.flush();
        } catch (Exception | Error e) {
        } finally {
            try {
                // If the stream never opened, fos is null and close throws a NullPointerException
                // that is swallowed.
                fos.close();
            } catch (Exception | Error e) {
            }
        }
    }
}
