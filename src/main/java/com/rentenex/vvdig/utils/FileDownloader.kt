/*
 * Downloads a URL to savePath on a new background thread using one shared OkHttpClient, streaming
 * the body in 8 KB chunks. onStart runs on the calling thread. onProgress runs on the download
 * thread, and only when the integer percentage changes. onCompleted or onError is posted to the
 * main thread. Any exception, including a non-successful response, ends in onError with its
 * message.
 */
package com.rentenex.vvdig.utils

import android.content.Context
import android.os.Handler
import android.os.Looper
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File

/**
 * 简单下载：子线程下载到 savePath，进度在下载线程回调，完成与失败回到主线程
 */
object FileDownloader {
    private val client = OkHttpClient()

    fun simpleDownload(context: Context, url: String, savePath: String, listener: DownloadListener) {
        val main = Handler(Looper.getMainLooper())
        listener.onStart()
        Thread {
            try {
                client.newCall(Request.Builder().url(url).build()).execute().use { resp ->
                    if (!resp.isSuccessful) throw Exception("下载失败: ${resp.code}")
                    val body = resp.body ?: throw Exception("下载失败: 无内容")
                    // contentLength is -1 when the response gives no length; progress then stays 0
                    // for the whole download.
                    val total = body.contentLength()
                    val file = File(savePath)
                    file.parentFile?.mkdirs()
                    var done = 0L
                    // Starting at -1 ensures the first chunk always reports a progress, even when
                    // that progress is 0.
                    var last = -1
                    body.byteStream().use { input ->
                        file.outputStream().use { out ->
                            val buf = ByteArray(8192)
                            var n = input.read(buf)
                            while (n != -1) {
                                out.write(buf, 0, n)
                                done += n
                                // Long arithmetic keeps large files from overflowing. For example,
                                // 512 of 1000 bytes gives 512 * 100 / 1000 = 51.
                                val progress = if (total > 0) (done * 100 / total).toInt() else 0
                                if (progress != last) {
                                    last = progress
                                    listener.onProgress(progress, done, total)
                                }
                                n = input.read(buf)
                            }
                        }
                    }
                    main.post { listener.onCompleted(file) }
                }
            } catch (e: Exception) {
                // A failure partway through leaves whatever was already written at savePath.
                main.post { listener.onError(e.message ?: "下载失败") }
            }
        }.start()
    }
}
