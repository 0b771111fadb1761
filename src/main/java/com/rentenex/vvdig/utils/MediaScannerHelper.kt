/*
 * Picks a public storage directory from the file-type label: pictures for "图片", movies for "视频",
 * downloads otherwise. It asks the media scanner to index fileName in that directory and shows a
 * toast naming the location. The file must already be saved there under that name.
 */
package com.rentenex.vvdig.utils

import android.content.Context
import android.media.MediaScannerConnection
import android.os.Environment
import android.widget.Toast
import java.io.File

/**
 * 下载完成后通知媒体库扫描，并提示保存位置
 */
object MediaScannerHelper {
    fun notifyFileSaved(context: Context, fileName: String, fileType: String) {
        val dir = when (fileType) {
            "图片" -> Environment.DIRECTORY_PICTURES
            "视频" -> Environment.DIRECTORY_MOVIES
            else -> Environment.DIRECTORY_DOWNLOADS
        }
        val file = File(Environment.getExternalStoragePublicDirectory(dir), fileName)
        // Scanning runs asynchronously, and no completion callback is given.
        MediaScannerConnection.scanFile(context, arrayOf(file.absolutePath), null, null)
        Toast.makeText(context, "${fileType}已保存到 $dir/$fileName", Toast.LENGTH_SHORT).show()
    }
}
