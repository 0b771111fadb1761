/*
 * Uploads a file to the server in chunks and submits JSON task requests, and publishes the results
 * through LiveData. upFileChunks calls uploadFileWithChunks, which splits the file and posts each
 * chunk in order as multipart form data. It yields the server file path only after every chunk is
 * accepted. Network errors end the upload with null after a toast, while missing chunk data or a
 * rejected chunk throws back to upFileChunks, which shows the message.
 */
package com.rentenex.vvdig.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.rentenex.vvdig.http.RetrofitClient
import com.rentenex.vvdig.source.ApiService
import com.rentenex.vvdig.utils.DateUtils
import com.rentenex.vvdig.utils.FileUpUtils
import com.rentenex.vvdig.utils.ToastUtils
import com.kongzue.dialogx.dialogs.PopTip
import com.kongzue.dialogx.dialogs.WaitDialog
import java.io.File
import java.util.HashMap
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull

class TranVoiceUpdataViewModel : ViewModel() {
    private val apiService = RetrofitClient.getInstance().create(
        ApiService::class.java )
    /**
     * Receives the server file path after the last chunk is accepted; it is left unchanged when
     * the upload returns null.
     */
    var _filePathLiveData = MutableLiveData<String?>()
    /**
     * Receives the data field of a sendTask response whose code is 200; other outcomes only show a
     * tip.
     */
    var sendMessageState = MutableLiveData<Any>()

    /**
     * Shows the wait dialog, then uploads on IO; the dialog is dismissed here whether or not a path
     * comes back, and an exception thrown by the upload dismisses the dialog and shows its message.
     */
    fun upFileChunks(file: File) {
                viewModelScope.launch {
                    WaitDialog.show("上传中...")
                    try {
                        val filePath = uploadFileWithChunks(file)
                        if(filePath != null){
                            // viewModelScope runs this on the main thread, so value can be set
                            // directly.
                            _filePathLiveData.value = filePath
                            WaitDialog.dismiss()
                        } else WaitDialog.dismiss()
                    } catch (e: Exception) {
                        WaitDialog.dismiss()
                        PopTip.show(e.message ?: "上传失败")
                    }
                }

    }

    /**
     * 主入口函数：负责协调分块和逐个上传。
     */
    suspend fun uploadFileWithChunks(file: File): String? = withContext(Dispatchers.IO) {

        // The size in bytes that splitFile uses for each chunk.
        val CHUNK_SIZE = 1024 * 1024L // 1MB

        val chunks = FileUpUtils.splitFile(file, CHUNK_SIZE)
        if (chunks.isNullOrEmpty()) return@withContext null // 没有分块

        val totalChunks = chunks.size
        // Counts accepted chunks; because chunks are sent one after another, it reaches
        // totalChunks only on the final one.
        var successfulUploads = AtomicInteger(0)

        //  循环上传每一个分块
        for (i in chunks.indices) {
            val chunk = chunks[i]
            val tmpFileName = file.name

            val currentTotalChunks = totalChunks

            // A null chunk or null data throws, which aborts the whole upload and reaches the
            // catch in upFileChunks.
            val tmpFileBody = chunk?.data?.toRequestBody("application/octet-stream".toMediaTypeOrNull())
                ?: throw Exception("分块 $i 数据为空")

            //  构建 Multipart 请求体
            val partList = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file_md5", chunk.md5)
                .addFormDataPart("file_name", tmpFileName)
                .addFormDataPart("file_suffix", FileUpUtils.getFileSuffix(file.name))
                .addFormDataPart("shard_total", currentTotalChunks.toString())
                .addFormDataPart("shard_index", i.toString())
                .addFormDataPart("platform", "vvdig/${DateUtils.getDay()}")
                .addFormDataPart("tmp_file", file.name, tmpFileBody)
                .build()

            // 发送请求
            val response = try {
                apiService.uploadChunk(partList)
            } catch (e: Exception) {
                // 处理网络或解析异常，并中断流程
                withContext(Dispatchers.Main) {
                    WaitDialog.dismiss()
                    ToastUtils.showShort("网络错误: ${e.message}")
                }
                return@withContext null
            }
            // 处理响应
            if (response.success) {
                val uploaded = successfulUploads.incrementAndGet()
                if (uploaded == totalChunks) {
                    // Only the response to the last chunk supplies the path, for example index 2
                    // of 3 after indices 0 and 1 succeeded.
                    return@withContext response.file_path
                }
            } else {
                // A rejected chunk stops the loop, so later chunks are never sent.
                throw Exception("分块 $i 上传失败: ${response.msg}")
            }
        }
        return@withContext null // 全部完成时会在循环内部返回文件路径
    }

    fun sendTask(request: HashMap<String, out Any?>) {
        // Shown before the coroutine starts and dismissed on every outcome below: success, a
        // non-200 code or an exception.
        WaitDialog.show("请稍等")
        viewModelScope.launch {
            try {
                // With default Gson settings, map entries whose value is null are left out of the
                // JSON.
                val json = Gson().toJson(request)
                val requestBody = json.toRequestBody("application/json; charset=utf-8".toMediaType())
                val response = apiService.sendTaskFile(requestBody)
                WaitDialog.dismiss()
                if (response.code == 200) {
                    sendMessageState.postValue(response.data)
                } else {
                    PopTip.show("请求失败: ${response.msg}")
                }
            } catch (e: Exception) {
                // 异常捕获：网络错误或JSON解析错误
                WaitDialog.dismiss()
                PopTip.show(e.message ?: "网络请求失败")
            }
        }



    }

}
