/*
 * Returns a file path for a Uri. A file Uri gives its own path; any other scheme is copied into
 * the cache directory and the copy's path is returned. Any failure returns null.
 */
package com.rentenex.vvdig.utils

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File

/**
 * Uri 转文件路径：file 直接取路径；content 复制到缓存目录（保留原文件名）后返回其路径
 */
object SimpleUriToPath {
    fun getRealPath(context: Context, uri: Uri): String? {
        if (uri.scheme == "file") return uri.path
        return try {
            // This fallback name is used when the provider reports no display name; the timestamp
            // keeps such copies from sharing a name.
            var name = "file_${System.currentTimeMillis()}"
            context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
                // Taking File(...).name drops any directory part of the display name, so the copy
                // lands directly in cacheDir. An earlier copy with the same name is overwritten.
                if (it.moveToFirst() && !it.isNull(0)) name = File(it.getString(0)).name
            }
            val file = File(context.cacheDir, name)
            val input = context.contentResolver.openInputStream(uri) ?: return null
            input.use { i -> file.outputStream().use { i.copyTo(it) } }
            file.path
        } catch (e: Exception) {
            null
        }
    }
}
