/*
 * Uploads an image file and starts a task through ApiService, showing a wait dialog during each
 * request. Results go to observers through two LiveData fields: the uploaded file's URL and the
 * task bean returned by the server. When a request fails, the user sees a toast or pop tip and
 * neither field is updated. The code does not require upFile and sendTask to be called in any
 * order.
 */
package com.rentenex.vvdig.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.gson.Gson
import com.rentenex.vvdig.base.BaseResp
import com.rentenex.vvdig.http.RetrofitClient
import com.rentenex.vvdig.model.TaseBean
import com.rentenex.vvdig.source.ApiService
import com.rentenex.vvdig.utils.ToastUtils
import com.kongzue.dialogx.dialogs.PopTip
import com.kongzue.dialogx.dialogs.WaitDialog

import java.io.File
import java.util.HashMap

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class TranslationPhotoViewModel: ViewModel(){
    private val apiService= RetrofitClient.getInstance().create(
        ApiService::class.java)

    /**
     * Receives the URL of the last successful upload. Posting the value lets the caller observe it
     * from the UI.
     */
    var _filePathLiveData = MutableLiveData<String>()
    /**
     * Receives the task bean when sendTask gets a 200 reply.
     */
    var sendMessageState = MutableLiveData<TaseBean>()

    /**
     * 上传文件
     */
    fun upFile(file: File){
        WaitDialog.show("上传中...")
        viewModelScope.launch {
            // The content type comes from the file extension, so "photo.JPG" is sent as image/jpeg
            // and "scan.tiff" as application/octet-stream.
            val requestFile = file.asRequestBody(getMimeType(file).toMediaTypeOrNull())
            //生成表单参数
            val multiPartBody = MultipartBody.Part.createFormData("file", file.getName(), requestFile)

            // The try is used as an expression. When the request throws, the dialog is closed on
            // the main thread and the coroutine returns. The response handling below therefore
            // runs only when a reply has arrived.
            val response = try {
                apiService.uploadFile(multiPartBody)
            } catch (e: Exception) {
                // 错误处理
                withContext(Dispatchers.Main){
                    WaitDialog.dismiss()
                    ToastUtils.showShort("网络错误: ${e.message}")
                }
                return@launch
            }
            WaitDialog.dismiss()
            // 处理响应
            if (response.code==200){
                // Only a code of 200 with data publishes the URL; a 200 reply without data shows
                // the reply message instead.
                val data = response.data
                if (data != null) {
                    _filePathLiveData.postValue(data.url)
                } else {
                    ToastUtils.showShort(response.msg)
                }
            }else{

                ToastUtils.showShort(response.msg)
            }

        }
    }

    private fun getMimeType(file: File): String {
        // The extension is lowercased first, so upper- and lower-case spellings map to the same
        // type.
        return when (file.extension.lowercase()) {
            "png" -> "image/png"
            "jpg", "jpeg" -> "image/jpeg"
            "gif" -> "image/gif"
            "bmp" -> "image/bmp"
            "webp" -> "image/webp"
            else -> "application/octet-stream"
        }
    }

    /**
     * 发起任务
     */
    fun sendTask(request:HashMap<String,String>){
        WaitDialog.show("请稍等")
        viewModelScope.launch {
            var response: BaseResp<TaseBean>? = null
            try {
                val json = Gson().toJson(request)
                var mediaType = "application/json;".toMediaType()
                var body = json.toRequestBody(mediaType)
                response = apiService.sendTask(body)
                WaitDialog.dismiss()
                // 处理响应
                if (response.code==200){
                    sendMessageState.postValue(response.data)
                }else{
                    // Any code other than 200 shows the server message, and sendMessageState keeps
                    // its previous value.
                    PopTip.show("请求失败: ${response.msg}")
                }
            }catch (ex: Exception){
                // 错误处理
                WaitDialog.dismiss()
                // When the exception has no message, a fixed fallback text is shown.
                PopTip.show(ex.message?:"网络请求失败")
            }
        }
    }
}
