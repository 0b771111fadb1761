/*
 * Runs OCR on a local image in two network steps: the image is uploaded as a multipart file, and
 * the returned cloud URL is then posted as JSON with a recognition type. The result or an error
 * message goes to a callback while a wait dialog shows progress. Separately, HTML content is
 * exported through a suspend call that returns the result or null after showing a toast. All three
 * requests share one API service; network work runs on the IO dispatcher and UI feedback on Main.
 */
package com.rentenex.vvdig.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.gson.Gson
import com.rentenex.vvdig.http.RetrofitClient
import com.rentenex.vvdig.model.ExprotBean
import com.rentenex.vvdig.source.ApiService
import com.rentenex.vvdig.utils.ToastUtils
import com.kongzue.dialogx.dialogs.WaitDialog

import java.io.File
import java.util.HashMap

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

//文档编辑
class DocumentEditViewModel : ViewModel() {

    /**
     * Created once per ViewModel instance and used by the upload, OCR and export requests alike.
     */
    private val apiService = RetrofitClient.instance.create(ApiService::class.java)

    /**
     * 上传本地图片到云端
     * @param imagePath 本地图片绝对路径
     * @return 云端图片URL，失败返回null
     */
    private suspend fun uploadFile(imagePath: String): String? {
        // Runs on IO and returns null for a missing file, a non-200 code or any exception, so the
        // caller only has to check for null.
        return withContext(Dispatchers.IO) {
            try {
                val imageFile = File(imagePath)
                if (!imageFile.exists()) {
                    return@withContext null
                }

                // 创建RequestBody
                val requestFile = imageFile.asRequestBody(
                    getMimeType(imageFile).toMediaTypeOrNull()
                )

                // 创建MultipartBody.Part
                val body = MultipartBody.Part.createFormData(
                    "file", imageFile.name, requestFile
                )

                // 执行上传
                val response = apiService.uploadFile(body)

                // Only code 200 counts as success, and even then the URL is null if the response
                // carries no data.
                if (response.code == 200) {
                   return@withContext  response.data?.url
                } else {
                    null
                }

            } catch (e: Exception) {
                null
            }
        }
    }

    /**
     * OCR识别主方法
     * @param imagePath 本地图片绝对路径
     * @param seType 识别类型
     * @param callback 回调接口
     */
    fun getOcrText(
        imagePath: String,
        seType:String="文字识别",
        callback: OcrCallback
    ) {
        // 显示进度
        WaitDialog.show("正在上传图片...")

        // Tied to viewModelScope, so the work is cancelled when the ViewModel is cleared; the OCR
        // request is sent only after the upload has produced a URL.
        viewModelScope.launch {
            try {
                // 步骤1: 上传图片到云端
                val uploadUrl = uploadFile(imagePath)

                // Null here covers every upload failure, so one generic message is reported and
                // the dialog is closed first.
                if (uploadUrl == null) {
                    // 上传失败
                    withContext(Dispatchers.Main) {
                        WaitDialog.dismiss()
                        callback.onError("图片上传失败")
                    }
                    return@launch
                }

                // 更新进度提示
                WaitDialog.show("正在识别文字...")

                // 步骤2: 调用OCR接口
                val map = HashMap<String, String>()
                map["image_url"] = uploadUrl
                map["se_type"] = seType // 使用传入的 seType，默认为"文字识别"

                // Serialises the map into a flat JSON object with the keys image_url and se_type.
                val json = Gson().toJson(map)
                val body = json.toRequestBody("application/json".toMediaTypeOrNull())

                val response = apiService.getOcrImg(body)

                withContext(Dispatchers.Main) {
                    WaitDialog.dismiss()

                    // A non-200 reply passes the server message to the callback, or the fallback
                    // text when that message is null.
                    if (response.code == 200) {
                        callback.onSuccess(response.data!!)
                    } else {
                        callback.onError(response.msg ?: "识别失败")
                    }
                }

            } catch (e: Exception) {
                // Any exception from the upload or the OCR request ends here; its message is
                // appended to the error text.
                withContext(Dispatchers.Main) {
                    WaitDialog.dismiss()
                    callback.onError("网络错误: ${e.message}")
                }
            }
        }
    }

    /**
     * 获取文件的MIME类型
     */
    private fun getMimeType(file: File): String {
        // The extension is lowercased first, so PHOTO.JPG maps to image/jpeg, while an unknown or
        // missing extension falls back to a generic binary type.
        return when (file.extension.lowercase()) {
            "jpg", "jpeg" -> "image/jpeg"
            "png" -> "image/png"
            "bmp" -> "image/bmp"
            "gif" -> "image/gif"
            "webp" -> "image/webp"
            else -> "application/octet-stream" // 默认
        }
    }

    /**
     * 文档导出
     * @param type 导出类型
     * @param html 要导出的HTML内容
     * @return ExprotBean 导出结果
     */
    suspend fun manuscriptExprot(type:String, html:String): ExprotBean? {
        // Posts a JSON object with the keys type and html, and returns the response data on code
        // 200 or null otherwise.
        return withContext(Dispatchers.IO) {
            val map = HashMap<String, String>()
            map["type"]=type
            map["html"]=html

            val json = Gson().toJson(map)
            val body = json.toRequestBody("application/json".toMediaTypeOrNull())

            try {
                val response = apiService?.manuscriptExprot(body)
                if (response != null && response.code == 200) {
                    return@withContext response.data
                } else {
                    // The block runs on IO, so the toast is switched to Main; callers receive null
                    // for server and network failures alike.
                    withContext(Dispatchers.Main) {
                        ToastUtils.showShort(response?.msg ?: "请求失败")
                    }
                    return@withContext null
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    ToastUtils.showShort(e.message ?: "网络请求失败")
                }
                return@withContext null
            }
        }
    }

}
