/*
 * A ViewModel that uploads recorded audio and submits voice or video clone forms through the
 * repository, reporting results on two LiveData fields. uploadAudio and upFileChunks both publish
 * an uploaded location to uploadSuccessLiveData. upFileChunks hands the work to
 * uploadFileWithChunks, which runs on the IO dispatcher and sends the file in 1 MB shards, one
 * request after another. saveVoiceInfo and saveVideoInfo build the same multipart form and publish
 * the response data to saveSuccessLiveData. Each public method launches in viewModelScope and
 * shows a progress dialog that it dismisses when its request ends.
 */
package com.rentenex.vvdig.viewModel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.rentenex.vvdig.base.BaseViewModel
import com.rentenex.vvdig.source.Repository
import com.rentenex.vvdig.utils.DateUtils
import com.rentenex.vvdig.utils.FileUpUtils
import com.rentenex.vvdig.utils.ToastUtils
import com.kongzue.dialogx.dialogs.PopTip
import com.kongzue.dialogx.dialogs.WaitDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File
import java.util.concurrent.atomic.AtomicInteger

class AudioCloneViewModel(
    application: Application,
    model: Repository
) : BaseViewModel<Repository>(application, model){

    /**
     * Gets the URL from uploadAudio (an empty string when data or url is null) and file_path from
     * upFileChunks.
     */
    val uploadSuccessLiveData = MutableLiveData<String>()
    /**
     * Typed Any because it carries resp.data from either voiceCp or videoCp.
     */
    val saveSuccessLiveData = MutableLiveData<Any>()

    /**
     * 上传录音文件 -> 获取 URL
     */
    fun uploadAudio(filePath: String) {
        // The dialog opens before the coroutine starts, so each exit path below has to dismiss it.
        showDialog("正在上传音频...")

        viewModelScope.launch {
            try {
                val file = File(filePath)
                // A missing file returns before any request is sent, and uploadSuccessLiveData is
                // left unchanged.
                if (!file.exists()) {
                    withContext(Dispatchers.Main) {
                        dismissDialog()
                        ToastUtils.showShort("文件不存在")
                    }
                    return@launch
                }

                // The whole file goes out as one part named "file", with no chunking, unlike
                // upFileChunks.
                val requestFile = file.asRequestBody("audio/*".toMediaTypeOrNull())
                val body = MultipartBody.Part.createFormData("file", file.name, requestFile)

                // 发起网络请求
                val resp = model?.uploadFile(body)

                withContext(Dispatchers.Main) {
                    dismissDialog()
                    // Only code 200 counts as success. A null resp, as when model is null, falls
                    // to the else branch and shows the fallback message.
                    if (resp?.code == 200) {

                        uploadSuccessLiveData.postValue(resp.data?.url ?: "")
                    } else {
                        ToastUtils.showShort(resp?.msg ?: "上传失败")
                    }
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    dismissDialog()
                    ToastUtils.showShort("网络错误: ${e.message}")
                }
            }
        }
    }

    /**
     * No dialog text is passed in here. WaitDialog is used instead of showDialog, and a null
     * result publishes nothing.
     */
    fun upFileChunks(file:File){

        viewModelScope.launch {
            WaitDialog.show("上传中...")
            var result= try {
                uploadFileWithChunks(file)
            } catch (e: Exception) {
                ToastUtils.showShort("上传失败: ${e.message}")
                null
            }
            // The WaitDialog is dismissed here whether or not a result came back.
            if (result!==null){
                // Assigning value directly is allowed because viewModelScope runs this coroutine
                // on the main thread.
                uploadSuccessLiveData.value=result

            }
            WaitDialog.dismiss()
        }

    }

    /**
     * Returns the file_path from the last shard's response, or null on a split failure or a
     * network exception. Rejected shards throw.
     */
    suspend fun uploadFileWithChunks(file: File): String? = withContext(Dispatchers.IO) {
        // 按 1MB 分块
        val shards = FileUpUtils.splitFile(file, 1048576L)
        // A file that cannot be split, or splits into no shards, yields null, and upFileChunks
        // then dismisses its dialog.
        if (shards.isNullOrEmpty()) return@withContext null

        // It is incremented once per pass, so after pass i it equals i + 1. For 3 shards it
        // reaches 3 on index 2.
        val successCount = AtomicInteger(0)

        // Shards are sent in order, and each waits for the previous response. Every request
        // repeats the file name, suffix and shard_total, and adds the shard's own md5 and its
        // zero-based shard_index.
        for (i in shards.indices) {
            val shard = shards[i]
            // A missing shard throws instead of returning null. upFileChunks catches this and
            // dismisses its dialog.
            if (shard?.data==null) throw Exception("分块 $i 数据为空")

            // 构建请求体
            val requestBody = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file_md5", shard.md5)
                .addFormDataPart("file_name", file.name)
                .addFormDataPart("file_suffix", FileUpUtils.getFileSuffix(file.name))
                .addFormDataPart("shard_total", shards.size.toString())
                .addFormDataPart("shard_index", i.toString())
                .addFormDataPart("platform", "vvdig/${DateUtils.getDay()}")
                .addFormDataPart("tmp_file", file.name,
                    shard.data.toRequestBody("application/octet-stream".toMediaTypeOrNull()))
                .build()

            // 调用接口
            val response = try {
                // A network exception ends the whole upload. The dialog is dismissed and a toast
                // shown here, null is returned, and upFileChunks then dismisses again and
                // publishes nothing.
                model?.uploadChunk(requestBody)
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    WaitDialog.dismiss()
                    ToastUtils.showShort("网络错误: ${e.message}")
                }
                return@withContext null
            }

            // A null response is not treated as a failure, so the counter still advances.
            if (response!=null){
                // A response with success false aborts the remaining shards by throwing, and
                // upFileChunks' catch shows the message.
                if (!response.success){
                    throw Exception("分块 $i 上传失败: ${response.msg}")
                }
            }

            successCount.incrementAndGet()

            // Only the pass for the final shard returns, so the file_path in earlier responses is
            // ignored.
            if (successCount.get() == shards.size) {
                return@withContext response?.file_path
            }
        }
        return@withContext null
    }
    /**
     * 提交保存音色 -> 返回音色信息
     */
    fun saveVoiceInfo(
        voiceName: String,
        nationality: Int, // 接收的是 ID (Int)
        gender: Int,
        age: Int,
        profession: Int,
        language: Int,    // 接收的是 ID (Int)
        file: File
    ) {
        showDialog("正在保存...")

        viewModelScope.launch {
            try {
                // The Int IDs become decimal strings through string templates. Gender is sent as
                // "type" and profession as "career".
                val requestBody = MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("title", "$voiceName")
                    .addFormDataPart("type", "$gender")
                    .addFormDataPart("age", "$age")
                    .addFormDataPart("nationality", "$nationality")
                    .addFormDataPart("career", "$profession")
                    .addFormDataPart("lang", "$language")
                    .addFormDataPart(
                        "file",
                        file.name,
                        file.asRequestBody("application/octet-stream".toMediaTypeOrNull())
                    )
                    .build()
                // If model is null, resp is null and the else branch runs. The template then
                // prints "null" for the missing msg.
                val resp = model?.voiceCp(requestBody)
                if (resp?.code == 200) {
                    saveSuccessLiveData.postValue(resp.data)

                } else {
                    // The tip appears while the dialog is still open. The dismiss below runs after
                    // either branch.
                    PopTip.show("请求失败: ${resp?.msg}")
                }
                withContext(Dispatchers.Main) {
                    dismissDialog()
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    dismissDialog()
                    ToastUtils.showShort("网络错误: ${e.message}")
                }
            }
        }
    }


    /**
     * 提交保存视频信息 -> 返回保存结果
     */
    fun saveVideoInfo(
        voiceName: String,
        nationality: Int, // 接收的是 ID (Int)
        gender: Int,
        age: Int,
        profession: Int,
        language: Int,    // 接收的是 ID (Int)
        file: File
    ) {
        showDialog("正在保存...")

        viewModelScope.launch {
            try {
                // This is the same form as saveVoiceInfo, except that the file part is named
                // "video" and it goes to videoCp.
                val requestBody = MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("title", "$voiceName")
                    .addFormDataPart("type", "$gender")
                    .addFormDataPart("age", "$age")
                    .addFormDataPart("nationality", "$nationality")
                    .addFormDataPart("career", "$profession")
                    .addFormDataPart("lang", "$language")
                    .addFormDataPart(
                        "video",
                        file.name,
                        file.asRequestBody("application/octet-stream".toMediaTypeOrNull())
                    )
                    .build()
                val resp = model?.videoCp(requestBody)
                if (resp?.code == 200) {
                    // Both save methods post into the same LiveData, so an observer cannot tell
                    // which call produced the value.
                    saveSuccessLiveData.postValue(resp.data)

                } else {
                    PopTip.show("请求失败: ${resp?.msg}")
                }
                withContext(Dispatchers.Main) {
                    dismissDialog()
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    dismissDialog()
                    ToastUtils.showShort("网络错误: ${e.message}")
                }
            }
        }
    }
}
