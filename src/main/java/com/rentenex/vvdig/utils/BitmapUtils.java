/*
 * Compresses a bitmap with the caller's format and quality into the app's private files directory,
 * optionally inside a subfolder created on demand, and returns the written File, or null if the
 * directory or the write fails.
 */
package com.rentenex.vvdig.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtils {
    public static File saveBitmapToFileInternal(Context context, Bitmap bitmap, String fileName,
                                                Bitmap.CompressFormat format, int quality,
                                                String subDirectory) {
        // 获取内部存储目录
        File internalDir;
        // A null or empty subDirectory writes straight into getFilesDir().
        if (TextUtils.isEmpty(subDirectory)) {
            internalDir = context.getFilesDir();
        } else {
            internalDir = new File(context.getFilesDir(), subDirectory);
        }

        // 创建目录（如果不存在）
        if (!internalDir.exists()) {
            boolean created = internalDir.mkdirs();
            // mkdirs also creates missing parents, so false here means the directory could not be
            // created and the method gives up with null.
            if (!created) {
                Log.e("File", "Failed to create directory: " + internalDir.getAbsolutePath());
                return null;
            }
        }

        // 创建目标文件
        File file = new File(internalDir, fileName);

        // Any existing file with the same name is overwritten, and try-with-resources closes the
        // stream even when the write throws.
        try (FileOutputStream out = new FileOutputStream(file)) {
            // quality ranges from 0 to 100 and is ignored by lossless formats such as PNG.
            bitmap.compress(format, quality, out);
            out.flush();
            Log.d("File", "Bitmap saved to: " + file.getAbsolutePath());
            return file;
        } catch (IOException e) {
            Log.e("File", "Failed to save bitmap: " + e.getMessage());
            e.printStackTrace();
            return null;
        }
    }
}
