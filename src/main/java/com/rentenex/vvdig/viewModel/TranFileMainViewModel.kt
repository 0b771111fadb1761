/*
 * Wraps the app's HTTP API for uploading files, submitting a task, paging through a list and
 * deleting list entries, and hands results to the UI through MutableLiveData fields. Most calls
 * show a WaitDialog, launch a coroutine in viewModelScope, turn a map into a Gson JSON body or
 * build a multipart body, and on failure show a toast or PopTip. Uploads go either as one
 * multipart request or as 1 MiB shards sent in order, and both put the resulting path into
 * _filePathLiveData. currentPage and tranListStatu are shared by translationList, canLoadMore and
 * deleteLog, so a first call with isNew true gives the later load-more calls their base list.
 */
package com.rentenex.vvdig.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.rentenex.vvdig.http.RetrofitClient
import com.rentenex.vvdig.model.TranListBean
import com.rentenex.vvdig.source.ApiService
import com.rentenex.vvdig.utils.DateUtils
import com.rentenex.vvdig.utils.FileUpUtils
import com.rentenex.vvdig.utils.ToastUtils
import com.kongzue.dialogx.dialogs.PopTip
import com.kongzue.dialogx.dialogs.WaitDialog
import java.io.File
import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class TranFileMainViewModel : ViewModel() {
    /**
     * Created once per ViewModel from the shared RetrofitClient instance; every request in this
     * class goes through it.
     */
    private val apiService: ApiService = RetrofitClient.getInstance().create(ApiService::class.java)

    /**
     * Receives the uploaded file's URL from upFile or the merged file path from upFileChunks,
     * whichever upload finished last.
     */
    var _filePathLiveData: MutableLiveData<String> = MutableLiveData()
    var sendMessageState: MutableLiveData<Any> = MutableLiveData()
    /**
     * One-based page of the list; raised before a load-more request and lowered again if that
     * request fails, so a retry asks for the same page.
     */
    private var currentPage = 1
    /**
     * Holds every item loaded so far, not just the latest page; load-more appends to it, and
     * canLoadMore reads its size and total.
     */
    var tranListStatu: MutableLiveData<TranListBean> = MutableLiveData()
    var delState: MutableLiveData<Any> = MutableLiveData()

    /**
     * Sends the whole file as a single form part named "file", with a MIME type guessed from its
     * extension.
     */
    fun upFile(file: File) {
        WaitDialog.show("上传中...")
        viewModelScope.launch {
            // 创建 RequestBody
            val requestFile = file.asRequestBody(getMimeType(file).toMediaTypeOrNull())
            // 创建 Multipart Body
            val body = MultipartBody.Part.createFormData("file", file.name, requestFile)

            // 执行异步请求
            val response = try {
                apiService.uploadFile(body)
            } catch (e: Exception) {
                // On any request exception the dialog is closed and the error text shown, and the
                // coroutine returns without touching the LiveData.
                withContext(Dispatchers.Main) {
                    WaitDialog.dismiss()
                    ToastUtils.showShort("网络错误: ${e.message}")
                }
                return@launch
            }

            // 更新 UI 和通知观察者
            WaitDialog.dismiss()
            // Only code 200 with data delivers the URL. Anything else shows the server message and
            // leaves the LiveData as it was.
            if (response.code == 200 && response.data != null) {
                val imageUrl = response.data.url
                _filePathLiveData.postValue(imageUrl) // 异步更新 LiveData 并通知观察者
            } else {
                ToastUtils.showShort(response?.msg)
            }
        }
    }

    // 根据文件扩展名推断 MIME 类型
    private fun getMimeType(file: File): String {
        // Only the extension counts, case-insensitively: "Photo.JPG" gives "jpg" and so
        // image/jpeg, while "a.tar.gz" gives "gz" and a name with no dot gives "", both falling to
        // application/octet-stream.
        return when (file.extension.lowercase(Locale.ROOT)) {
            "jpg", "jpeg" -> "image/jpeg"
            "png" -> "image/png"
            "gif" -> "image/gif"
            "bmp" -> "image/bmp"
            "webp" -> "image/webp"
            else -> "application/octet-stream"
        }
    }

    fun upFileChunks(file: File) {
        viewModelScope.launch {
            WaitDialog.show("上传中...")
            // Null-chunk and server-rejection errors from uploadFileWithChunks arrive here as
            // exceptions and show as a PopTip; network errors come back as null instead.
            val json = try {
                uploadFileWithChunks(file)
            } catch (e: Exception) {
                PopTip.show(e.message ?: "上传失败")
                null
            }
            // The dialog is always closed; the path is set only when the upload returns a path.
            WaitDialog.dismiss()
            json?.let {
                _filePathLiveData.value = it
            }
        }
    }

    /**
     * 使用 Kotlin 协程进行分块上传
     */
    suspend fun uploadFileWithChunks(file: File): String? {
        // Runs on the IO dispatcher and returns the server's file_path after the last shard
        // succeeds, or null if splitting gives nothing or a request throws.
        return withContext(Dispatchers.IO) {
            // The shard size is 1,048,576 bytes, so a 2.5 MB file gives 3 shards, sent with
            // shard_total 3 and shard_index 0, 1 and 2.
            val fileChunks = FileUpUtils.splitFile(file, 1024 * 1024L)
            if (fileChunks.isNullOrEmpty()) {
                return@withContext null
            }

            // Shards are sent one after another in this loop, so the counter equals the shard
            // count only once the final shard has been accepted.
            val successCount = AtomicInteger(0)

            for ((index, chunkInfo) in fileChunks.withIndex()) {
                // 添加数据空检查
                if (chunkInfo == null || chunkInfo.data == null) {
                    // A thrown exception leaves withContext, and the caller posts no path.
                    throw Exception("分块 $index 数据为空")
                }
                // 构建 multipart 请求体
                val requestBody = MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("file_md5", chunkInfo.md5)
                    .addFormDataPart("file_name", file.name)
                    .addFormDataPart("file_suffix", FileUpUtils.getFileSuffix(file.name))
                    .addFormDataPart("shard_total", fileChunks.size.toString())
                    .addFormDataPart("shard_index", index.toString())
                    .addFormDataPart("platform", "vvdig/${DateUtils.getDay()}")
                    .addFormDataPart(
                        "tmp_file",
                        file.name,
                        chunkInfo.data.toRequestBody("application/octet-stream".toMediaTypeOrNull())
                    )
                    .build()

                // 发送请求
                val response = try {
                    // Every shard carries the same file_name and shard_total, plus its own md5,
                    // its zero-based index and its bytes in the tmp_file part.
                    apiService.uploadChunk(requestBody)
                } catch (e: Exception) {
                    withContext(Dispatchers.Main) {
                        WaitDialog.dismiss()
                        ToastUtils.showShort("网络错误: ${e.message}")
                    }
                    // On a network error the dialog is closed here as well as in upFileChunks.
                    return@withContext null
                }

                // A response with success false aborts the whole upload by throwing; earlier
                // shards are not sent again.
                if (response.success) {
                    val currentCount = successCount.incrementAndGet()
                    if (currentCount == fileChunks.size) {
                        // Only the response to the final shard supplies the path passed back to
                        // upFileChunks.
                        return@withContext response.file_path // 所有片段都成功上传
                    }
                } else {
                    throw Exception("分块 $index 上传失败: ${response.msg}")
                }
                //todo  每次传完进度需要更新
            }

            return@withContext null
        }
    }

    /**
     * Serializes the map with Gson and posts it as a JSON body; the outer catch also handles
     * errors thrown outside the request call, such as during serialization.
     */
    fun sendTask(request: HashMap<String, out Any?>) {
        WaitDialog.show("请稍等")
        viewModelScope.launch {
            try {
                val jsonStr = Gson().toJson(request)
                val json = jsonStr.toRequestBody("application/json; charset=utf-8".toMediaType())
                val response = try {
                    apiService.sendTaskFile(json)
                } catch (e: Exception) {
                    withContext(Dispatchers.Main) {
                        WaitDialog.dismiss()
                        ToastUtils.showShort("网络错误: ${e.message}")
                    }
                    return@launch
                }
                WaitDialog.dismiss()
                // On code 200 the data is posted as it is, even when it is null; any other code
                // shows the server message.
                if (response.code == 200) {
                    sendMessageState.postValue(response.data)
                } else {
                    PopTip.show("请求失败: ${response.msg}")
                }
            } catch (e: Exception) {
                WaitDialog.dismiss()
                PopTip.show(e.message ?: "网络请求失败")
            }
        }
    }

    //推送列表
    fun translationList(isNew: Boolean, request: HashMap<String, Any>) {
        // Load-more stops once the list holds total items; with no list loaded yet, the size 0 is
        // compared with a default of 1, so the first request goes ahead.
        if (!isNew && !canLoadMore()) {
            PopTip.show("已全部加载完毕")
            return
        }

        // From page 2, a load-more asks for page 3; isNew always restarts at 1.
        currentPage = if (isNew) 1 else currentPage + 1 // 分页处理
        // Writes page and limit into the caller's own map, so a reused map keeps the last values.
        request["page"] = currentPage // 添加页码
        request["limit"] = 10 // 每页条数限制
        WaitDialog.show("请求中...")

        viewModelScope.launch {
            try {
                val jsonStr = Gson().toJson(request)
                val requestBody = jsonStr.toRequestBody("application/json; charset=utf-8".toMediaType())
                val response = apiService.translationList(requestBody)

                if (response.code == 200) {
                    if (!isNew) { // 加载更多
                        // With 10 items shown and 10 returned, the list grows to 20, and copy
                        // keeps the other fields such as total from the earlier response.
                        val currentData = tranListStatu.value?.data?.toMutableList() ?: mutableListOf()
                        val newData = response.data?.data ?: listOf()
                        currentData.addAll(newData)
                        tranListStatu.value = tranListStatu.value?.copy(data = currentData)
                        tranListStatu.postValue(tranListStatu.value)
                    } else {
                        tranListStatu.postValue(response.data)
                    }
                } else {
                    // Undoes the page increment from before the request so the next load-more asks
                    // for the same page again.
                    if (!isNew) currentPage -= 1
                    PopTip.show("请求失败: ${response.msg}")
                }
                WaitDialog.dismiss()
            } catch (e: Exception) {
                if (!isNew) currentPage -= 1
                PopTip.show(e.message ?: "网络请求失败")
                WaitDialog.dismiss()
            }
        }
    }

    private fun canLoadMore(): Boolean {
        val currentSize = tranListStatu.value?.data?.size ?: 0
        // With 20 of 35 loaded this is true, and with 35 of 35 it is false.
        return currentSize < (tranListStatu.value?.total ?: 1) // 判断是否可以加载更多数据
    }


    /**
     * Sends {"id": id} without a wait dialog, then on success posts the server data to delState
     * and reloads the list.
     */
    fun deleteLog(id: String) {
        viewModelScope.launch {
            try {
                val submitData = HashMap<String, Any>()
                submitData["id"] = "$id"
                val jsonStr = Gson().toJson(submitData)
                val jsonPut = jsonStr.toRequestBody("application/json; charset=utf-8".toMediaType())
                val response = apiService.deleteLog(jsonPut)
                if (response.code == 200) {
                    delState.postValue(response.data)
                    val submitData = HashMap<String, Any>()
                    submitData["type"] = "2" //推送
                    // translationList with isNew true sets the page back to 1 and writes it into
                    // this map, so the list reloads from the first page with type "2".
                    submitData["page"] = currentPage
                    submitData["limit"] = 10
                    // 执行操作后刷新数据
                    translationList(true, submitData) // 刷新列表
                } else { // 处理错误
                    PopTip.show("删除失败: ${response.msg}")
                }
            } catch (e: Exception) {
                PopTip.show(e.message ?: "删除失败")
            }
        }
    }
}
