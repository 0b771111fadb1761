/*
 * Runs one resumable HTTP download. The constructor fixes the target path. start() measures any
 * partial file already on disk and asks for the rest with a Range header, and the response body is
 * streamed to the file on a separate thread. pause() and cancel() set flags and cancel the
 * Retrofit call. The copy loop checks those flags before each write, so a paused file keeps its
 * bytes and resume() continues from its length. Status and sizes live in one DownloadInfo, and
 * progress, completion and errors go to the optional listener.
 */
package com.rentenex.vvdig.utils

import android.content.Context
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

class DownloadTask(
    private val context: Context,
    private val taskId: String,
    private val url: String,
    private val saveDir: String,
    private val customFileName: String? = null,
    private val listener: DownloadListener? = null
) {
    private var downloadInfo: DownloadInfo
    private var call: Call<ResponseBody>? = null
    /**
     * Read by the network callback and by the writer thread; set by pause() and cancel().
     */
    private var isPaused = false
    private var isCanceled = false
    private val api: DownloadApi by lazy {
        DownloadManager.createRetrofit().create(DownloadApi::class.java)
    }

    init {
        val fileName = customFileName ?: generateFileName(url)
        val filePath = "$saveDir/$fileName"
        downloadInfo = DownloadInfo(url, filePath, fileName)
    }

    fun start() {
        downloadInfo.status = DownloadStatus.DOWNLOADING
        listener?.onStart()
        val targetFile = File(downloadInfo.filePath)
        val dir = File(saveDir)
        if (!dir.exists()) {
            dir.mkdirs()
        }

        // 检查已下载的文件大小，支持断点续传
        val downloadedSize = if (targetFile.exists()) {
            targetFile.length()
        } else {
            0L
        }

        downloadWithRange(downloadedSize)
    }

    private fun downloadWithRange(downloadedSize: Long) {
        // With 400 bytes on disk this sends "bytes=400-"; a missing or empty file sends no Range
        // header.
        val range = if (downloadedSize > 0) "bytes=$downloadedSize-" else null

        // Cleared before each request so that a resumed run is not stopped by the earlier pause.
        isPaused = false
        isCanceled = false

        call = api.downloadFile(url, range)
        call?.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (isCanceled) return

                if (response.isSuccessful) {
                    val body = response.body()
                    if (body != null) {
                        // On Android this callback runs on the main thread, where the body can't
                        // be read, so the file is written on a thread of its own.
                        Thread { saveFile(body, downloadedSize) }.start()
                    } else {
                        downloadInfo.status = DownloadStatus.ERROR
                        listener?.onError("响应体为空")
                    }
                } else {
                    downloadInfo.status = DownloadStatus.ERROR
                    listener?.onError("下载失败: ${response.code()}")
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                // pause() and cancel() both cancel the call, which ends up here; those failures
                // are not reported as errors.
                if (!isCanceled && !isPaused) {
                    downloadInfo.status = DownloadStatus.ERROR
                    listener?.onError("网络错误: ${t.message}")
                }
            }
        })
    }

    private fun saveFile(body: ResponseBody, downloadedSize: Long) {
        val inputStream: InputStream = body.byteStream()
        var outputStream: FileOutputStream? = null
        val targetFile = File(downloadInfo.filePath)
        // Here the content length counts only the remaining bytes. For example, 400 bytes on disk
        // plus 600 in the body gives 1000. An unknown length gives 0, and then no progress events
        // are sent.
        val totalSize = if (body.contentLength() >= 0) body.contentLength() + downloadedSize else 0L

        downloadInfo.totalSize = totalSize
        downloadInfo.downloadedSize = downloadedSize

        try {
            // Appends when resuming; otherwise the file is truncated.
            outputStream = FileOutputStream(targetFile, downloadedSize > 0)

            val buffer = ByteArray(4096)
            var len: Int
            var lastProgress = 0

            while (inputStream.read(buffer).also { len = it } != -1) {
                // The flags are checked after each read of up to 4096 bytes. On pause or cancel,
                // the buffer just read is dropped and the bytes already written stay on disk.
                if (isCanceled) {
                    listener?.onCancel()
                    return
                }

                if (isPaused) {
                    listener?.onPause()
                    downloadInfo.status = DownloadStatus.PAUSED
                    return
                }

                outputStream.write(buffer, 0, len)
                downloadInfo.downloadedSize += len

                val progress = if (totalSize > 0) (downloadInfo.downloadedSize * 100 / totalSize).toInt() else 0
                // Reports only when the whole percent rises; for example, at 550 of 1000 bytes it
                // sends 55 once.
                if (totalSize > 0 && progress > lastProgress) {
                    lastProgress = progress
                    listener?.onProgress(progress, downloadInfo.downloadedSize, totalSize)
                }
            }

            outputStream.flush()
            downloadInfo.status =DownloadStatus.COMPLETED
            listener?.onCompleted(targetFile)

        } catch (e: IOException) {
            downloadInfo.status = DownloadStatus.ERROR
            listener?.onError("IO错误: ${e.message}")
        } finally {
            try {
                inputStream.close()
                outputStream?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    fun pause() {
        isPaused = true
        call?.cancel()
        downloadInfo.status = DownloadStatus.PAUSED
    }

    fun resume() {
        start()
    }

    fun cancel() {
        isCanceled = true
        call?.cancel()

        val file = File(downloadInfo.filePath)
        // Only an incomplete file is removed; with an unknown total (0) the file is kept.
        if (file.exists() && downloadInfo.downloadedSize < downloadInfo.totalSize) {
            file.delete()
        }

        downloadInfo.status = DownloadStatus.IDLE
    }

    fun getDownloadInfo(): DownloadInfo {
        // Returns a copy so callers don't change the task's own DownloadInfo object through it.
        return downloadInfo.copy()
    }

    private fun generateFileName(url: String): String {
        return try {
            val fileName = url.substringAfterLast("/")
            // The last path segment becomes the name if it has a dot; otherwise a millisecond
            // timestamp with ".tmp" is used.
            if (fileName.contains(".")) fileName else "${System.currentTimeMillis()}.tmp"
        } catch (e: Exception) {
            "${System.currentTimeMillis()}.tmp"
        }
    }
}
