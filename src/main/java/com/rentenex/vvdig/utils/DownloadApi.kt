/*
 * Declares a Retrofit call that streams a file from an arbitrary URL. It can send a Range header
 * such as "bytes=1024-" to fetch only part of the file.
 */
package com.rentenex.vvdig.utils

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Streaming
import retrofit2.http.Url

interface DownloadApi {
    @Streaming
    @GET
    fun downloadFile(
        @Url url: String,
        @Header("Range") range: String? = null
    ): Call<ResponseBody>
}
