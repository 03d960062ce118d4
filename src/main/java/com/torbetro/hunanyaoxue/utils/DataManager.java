/*
 * Sums and clears both the internal and external cache folders, walking each tree recursively; a
 * null or missing folder counts as empty and is skipped.
 */
package com.torbetro.hunanyaoxue.utils;

import android.content.Context;

import java.io.File;

/**
 * The app's cache: its size for display and clearing it (internal and external cache folders).
 */
public class DataManager {

    public static String getTotalCacheSize(Context context) {
        long size = getFolderSize(context.getCacheDir()) + getFolderSize(context.getExternalCacheDir());
        // Under 1 MiB it shows whole kilobytes rounded down (1500 bytes gives "1kb"), otherwise
        // megabytes with two decimals (3145728 gives "3.00M").
        if (size < 1024 * 1024) {
            return size / 1024 + "kb";
        }
        return String.format("%.2fM", size / 1024f / 1024f);
    }

    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        for (File child : file.listFiles()) {
            size += getFolderSize(child);
        }
        return size;
    }

    private static void deleteContents(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        // Each child is emptied before it is deleted, since a directory must be empty to delete;
        // the cache folders themselves stay.
        for (File child : dir.listFiles()) {
            deleteContents(child);
            child.delete();
        }
    }
}
