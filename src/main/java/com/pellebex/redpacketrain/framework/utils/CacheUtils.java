/*
 * Measures and empties the app's internal and external cache directories. getSize walks each tree
 * recursively and sums file lengths. delete empties the tree depth first and keeps the two root
 * directories.
 */
package com.pellebex.redpacketrain.framework.utils;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * 应用缓存（内部与外部缓存目录）
 */
public class CacheUtils {

    public static String getCacheSizeText(Context context) {
        // getExternalCacheDir can return null when external storage is unavailable; getSize counts
        // null as 0.
        long size = getSize(context.getCacheDir()) + getSize(context.getExternalCacheDir());
        // For example, 1536 bytes gives 1.50KB and 3145728 gives 3.00MB. Locale.CHINA fixes the
        // decimal separator as a dot.
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return String.format(Locale.CHINA, "%.2fKB", size / 1024.0);
        }
        return String.format(Locale.CHINA, "%.2fMB", size / 1024.0 / 1024.0);
    }

    public static void clearCache(Context context) {
        delete(context.getCacheDir());
        delete(context.getExternalCacheDir());
    }

    private static long getSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getSize(child);
            }
        }
        return size;
    }

    /**
     * 删除目录下的内容，保留目录本身
     */
    private static void delete(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
                // Recursing first matters, because File.delete cannot remove a non-empty
                // directory.
                child.delete();
            }
        }
    }
}
