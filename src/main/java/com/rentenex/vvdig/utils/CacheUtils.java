/*
 * Finds, measures and deletes the app's cache, covering the internal cache directory and, when
 * external storage is available, the external one. FileUtils does the sizing, formatting and
 * deletion, and AppUtils supplies the application context.
 */
package com.rentenex.vvdig.utils;

import java.io.File;
import java.util.Objects;

public class CacheUtils {

    /**
     * 获取缓存路径
     */
    public static String getCacheDir() {
        File cacheDir;
        //判断SD卡是否可用
        if (FileUtils.INSTANCE.isSDCardAlive()) {
            cacheDir = AppUtils.getApp().getExternalCacheDir();
        } else {
            cacheDir = null;
        }
        if (cacheDir == null) {
            cacheDir = AppUtils.getApp().getCacheDir();
        }
        return cacheDir.getAbsolutePath();
    }

    /**
     * 获取缓存总大小
     */
    public static String getTotalCacheSize() {
        //内存缓存
        long cacheSize = FileUtils.INSTANCE.getSize(AppUtils.getApp().getCacheDir());
        //SD卡缓存
        if (FileUtils.INSTANCE.isSDCardAlive()) {
            // requireNonNull throws if the external cache directory cannot be obtained even though
            // the storage was reported available.
            cacheSize += FileUtils.INSTANCE.getSize(Objects.requireNonNull(AppUtils.getApp().getExternalCacheDir()));
        }
        // Sizes are summed as a long and formatted only once, at the end.
        return FileUtils.INSTANCE.formatSize(cacheSize);
    }

    /**
     * 删除缓存文件夹
     */
    public static void clearAllCache() {
        FileUtils.INSTANCE.delete(AppUtils.getApp().getCacheDir());
        if (FileUtils.INSTANCE.isSDCardAlive()) {
            FileUtils.INSTANCE.delete(AppUtils.getApp().getExternalCacheDir());
        }
    }
}
