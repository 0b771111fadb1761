/*
 * Drives an audio-to-text translation screen: it creates a server task, sends audio data under
 * that task, saves the result as a record, loads and deletes history entries, and uploads files in
 * chunks. The shared taskId ties the calls together. createTaskManual fills it only when it is
 * empty. sendA2t sends it, and saveA2tRecord needs it and then clears it, so the expected order is
 * create, send, save. Outcomes reach the UI through the LiveData fields, PopTip messages and the
 * SendA2tCallBack.
 */
package com.rentenex.vvdig.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.rentenex.vvdig.config.BaseConfig
import com.rentenex.vvdig.callBack.SendA2tCallBack
import com.rentenex.vvdig.http.RetrofitClient
import com.rentenex.vvdig.model.CreateTaskRequest
import com.rentenex.vvdig.model.Data
import com.rentenex.vvdig.source.ApiService
import com.rentenex.vvdig.utils.DateUtils
import com.rentenex.vvdig.utils.FileUpUtils
import com.kongzue.dialogx.dialogs.PopTip
import com.kongzue.dialogx.dialogs.WaitDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File
import java.util.concurrent.atomic.AtomicInteger

class TranRealMainViewModel : ViewModel() {
    private val apiService: ApiService = RetrofitClient.getInstance().create(ApiService::class.java)
    /**
     * Set by createTaskManual after a 200 response. Sent as an empty string by sendA2t when null.
     * Cleared by saveA2tRecord after any response that reaches the code check, but left unchanged
     * when that call throws.
     */
    var taskId: String? = null


    val createTaskResult = MutableLiveData<Boolean>()
    val saveRecordResult = MutableLiveData<Boolean>()
    val translationHistoryData = MutableLiveData<List<Data>>()
    var _filePathLiveData = MutableLiveData<String>()
    fun createTaskManual(targetLang: String = "en") {
        viewModelScope.launch {
            try {
                // Repeated calls are no-ops while a task is held, and createTaskResult is not
                // posted in that case, so observers hear nothing.
                if (!taskId.isNullOrEmpty()) {
                    return@launch // 任务已存在，直接返回
                }

                val request = CreateTaskRequest(target_lang = targetLang)
                val response = apiService.createTask(request)
                if (response.code == 200) {
                    val taskData = response.data
                    // A 200 response with a null data or id still posts true while leaving taskId
                    // null.
                    taskId = taskData?.id?.toString()
                    createTaskResult.postValue(true)
                } else {
                    PopTip.show("创建任务失败: ${response.msg}")
                    createTaskResult.postValue(false)
                }
            } catch (e: Exception) {
                PopTip.show(e.message ?: "创建任务失败")
                createTaskResult.postValue(false)
            }
        }
    }


    fun saveA2tRecord(audioUrl: String) {
        viewModelScope.launch {
            try {
                if (taskId.isNullOrEmpty()) {
                    PopTip.show("任务ID为空，无法保存记录")
                    // Resetting here turns an empty-string id into null as well.
                    taskId = null
                    return@launch
                }

                val param = HashMap<String, String>()
                // audioUrl is appended directly to BaseConfig.baseUrl, so callers pass a path
                // relative to it.
                param["audio_url"] = "${BaseConfig.baseUrl}$audioUrl"
                param["id"] = taskId.orEmpty()
                val mediaTypeJson = "application/json; charset=utf-8".toMediaType()
                val jsonParam =
                    Gson().toJson(param).toRequestBody(mediaTypeJson)
                val response = apiService.saveA2t(jsonParam)
                if (response.code == 200) {
                    PopTip.show("记录保存成功")
                    saveRecordResult.postValue(true)
                } else {
                    PopTip.show("记录保存失败: ${response.msg}")
                    saveRecordResult.postValue(false)
                }

                // 无论成功失败，都要清空任务ID
                taskId = null
            } catch (e: Exception) {
                // On an exception taskId is kept, so a later save retries with the same id.
                PopTip.show(e.message ?: "保存记录失败")
                saveRecordResult.postValue(false)
            }
        }
    }

    /**
     * Requests only the first page, limited to 5 entries, of the given type.
     */
    fun loadTranslationHistory(type: Int = 3) {
        viewModelScope.launch {
            try {
                val param1 = HashMap<String, String>()
                param1["type"] = type.toString()
                param1["page"] = "1"
                param1["limit"] = "5"
                param1["type"] = type.toString()
                val mediaTypeJson = "application/json; charset=utf-8".toMediaType()
                val jsonParam =
                    Gson().toJson(param1).toRequestBody(mediaTypeJson)
                val response = apiService.translationList(jsonParam)
                if (response.code == 200) {
                    val data = response.data
                    // A null payload becomes an empty list, so observers always receive a list.
                    translationHistoryData.postValue(data?.data ?: emptyList())
                } else {
                    PopTip.show("获取历史记录失败: ${response.msg}")
                    translationHistoryData.postValue(emptyList())
                }
            } catch (e: Exception) {
                PopTip.show(e.message ?: "获取历史记录失败")
                translationHistoryData.postValue(emptyList())
            }
        }
    }
    fun deleteHistoryRecord(id: Int){
        viewModelScope.launch {
            try {
                val params = HashMap<String, Any>()
                params["id"] = id
                val requestBody = Gson().toJson(params).toRequestBody("application/json; charset=utf-8".toMediaType())
                val response = apiService.deleteLog(requestBody)
                if (response.code == 200) {
                    PopTip.show("删除成功")
                    // Refreshes with the default type 3, whatever type was loaded before.
                    loadTranslationHistory()
                }else{
                    PopTip.show("删除失败: ${response.msg}")
                }
            }catch (e: Exception){
                PopTip.show(e.message ?: "删除失败")
            }
        }
    }
    /**
     * Sends the audio data, the target language and the current task id as three text/plain parts.
     * A 200 response hands response.data to callBack.onClick, and any other code calls
     * callBack.error(). An exception only shows a tip and invokes neither callback method.
     */
    fun sendA2t(
        request: HashMap<String, String>,
        target_lang:String,
        callBack: SendA2tCallBack
    ) {
        viewModelScope.launch {
            try {
                val audioData =
                    (request["audio_data"] ?: "").toRequestBody("text/plain".toMediaTypeOrNull())
                val targetLang = target_lang.toRequestBody("text/plain".toMediaTypeOrNull())
                val taskIds = (taskId ?: "").toRequestBody("text/plain".toMediaTypeOrNull())
                val response = apiService.sendA2t(audioData, targetLang, taskIds)
                if (response.code == 200) {
                    callBack.onClick(response.data)
                } else {
                    callBack.error()
                    PopTip.show("请求失败: ${response.msg}")
                }
            } catch (e: Exception) {
                PopTip.show(e.message ?: "网络请求失败")
            }
        }
    }

    /* 上传文件 */
    fun upFileChunks(file: File) {
        viewModelScope.launch {
            // The wait dialog is dismissed on every branch below, including the exception path.
            WaitDialog.show("上传中...")
            try {
                val fileChunks = uploadFileWithChunks(file)
                if (fileChunks != null) {
                    // Plain value assignment works because viewModelScope resumes on the main
                    // thread after the IO work in uploadFileWithChunks.
                    _filePathLiveData.value =
                        fileChunks
                    WaitDialog.dismiss()
                } else {
                    WaitDialog.dismiss()
                    PopTip.show("上传失败")
                }
            } catch (e: Exception) {
                WaitDialog.dismiss()
                PopTip.show(e.message ?: "上传失败")
            }
        }
    }

    /**
     * 分块上传文件
     */
    suspend fun uploadFileWithChunks(file: File): String? = withContext(
        Dispatchers.IO
    ) {
        // 分割文件
        val fileChunks = FileUpUtils.splitFile(file, 1048576L)
        // A null or empty split makes upFileChunks report a generic upload failure.
        if (fileChunks.isNullOrEmpty()) {
            return@withContext null
        }
        val uploadedChunks = AtomicInteger(0)
        // 依次上传每个分块
        for (chunkIndex in 0 until fileChunks.size) {
            val chunkInfo = fileChunks[chunkIndex]
            // A chunk without data aborts the whole upload, and the thrown message names its
            // index.
            if (chunkInfo?.data == null) {
                throw Exception("分块 $chunkIndex 数据为空")
            }
            // Each request carries the chunk's md5, the file name and suffix, the total count and
            // the zero-based index, so for 3 chunks the indexes go 0, 1, 2 and shard_total is "3".
            // The platform field adds the current day from DateUtils.
            val requestBody: RequestBody = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file_md5", chunkInfo.md5)
                .addFormDataPart("file_name", file.name)
                .addFormDataPart("file_suffix", FileUpUtils.getFileSuffix(file.name))
                .addFormDataPart("shard_total", fileChunks.size.toString())
                .addFormDataPart("shard_index", chunkIndex.toString())
                .addFormDataPart("platform", "vvdig/" + DateUtils.getDay())
                .addFormDataPart(
                    "tmp_file", file.name,
                    chunkInfo.data.toRequestBody("application/octet-stream".toMediaTypeOrNull())
                )
                .build()
            val response = apiService.uploadChunk(requestBody)
            // Any failed chunk throws, which stops the remaining uploads and is caught in
            // upFileChunks.
            if (!response.success) {
                throw Exception("分块 $chunkIndex 上传失败: ${response.msg}")
            }
            // Chunks go out one at a time, so the count equals chunkIndex + 1.
            val uploaded = uploadedChunks.incrementAndGet()
            if (uploaded == fileChunks.size) {
                // Only the response to the final chunk supplies the stored file path, and earlier
                // responses' paths are ignored.
                return@withContext response.file_path
            }
        }
        return@withContext null
    }


}
