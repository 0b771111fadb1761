/*
 * Builds the Retrofit instance used for downloads and adds String helpers that pick a file name
 * from a URL and accept only http or https links.
 */
package com.rentenex.vvdig.utils

import com.rentenex.vvdig.config.BaseConfig
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * 文件下载用的 Retrofit：下载地址由 DownloadApi 的 @Url 给出，响应体按原样流式读取
 */
object DownloadManager {
    /**
     * Each call builds a new OkHttpClient and Retrofit.
     */
    fun createRetrofit(): Retrofit = Retrofit.Builder()
        .baseUrl(BaseConfig.baseUrl)
        .client(OkHttpClient())
        .build()
}

// 扩展方法：从URL获取文件名
fun String.getFileNameFromUrl(): String {
    return try {
        val fileName = this.substringAfterLast("/")
        // "host/a/clip.mp4" gives "clip.mp4"; a last segment without a dot gets a timestamp name.
        if (fileName.contains(".")) fileName else System.currentTimeMillis().toString() + ".tmp"
    } catch (e: Exception) {
        System.currentTimeMillis().toString() + ".tmp"
    }
}

// 扩展方法：验证URL有效性
fun String.isValidDownloadUrl(): Boolean {
    return this.startsWith("http://") || this.startsWith("https://")
}
