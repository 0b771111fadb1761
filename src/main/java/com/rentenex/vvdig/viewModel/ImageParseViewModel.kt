/*
 * Sends JSON requests for image text recognition, template HTML, manuscript export and text
 * removal, then hands results to the UI through LiveData or a return value. The three launched
 * methods share one pattern: show the loading dialog, serialize a map with Gson, call the
 * repository or apiService, and close the dialog on the main thread. A response code of 200 posts
 * its data. Any other code shows a toast, and an exception closes the dialog, toasts and ends the
 * coroutine. manuscriptExprot instead suspends on the IO dispatcher and returns the data or null,
 * without any dialog.
 */
package com.rentenex.vvdig.viewModel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.rentenex.vvdig.base.BaseViewModel
import com.rentenex.vvdig.http.RetrofitClient
import com.rentenex.vvdig.model.CleanBean
import com.rentenex.vvdig.model.ExprotBean
import com.rentenex.vvdig.model.OcrImgBean
import com.rentenex.vvdig.model.TemplateHtmlBean
import com.rentenex.vvdig.source.ApiService
import com.rentenex.vvdig.source.Repository
import com.rentenex.vvdig.utils.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class ImageParseViewModel(application: Application, model: Repository) :
    BaseViewModel<Repository>(application, model) {

    /**
     * Set only by getOrcImg, and only when the response code is 200.
     */
    val ocrImgBeanLiveData = MutableLiveData<OcrImgBean>()

    val templateHtmlBeanLiveData = MutableLiveData<TemplateHtmlBean>()

    /**
     * The body becomes a JSON object with "image_url" set to path and "se_type" set to se_type. If
     * model is null, the response is null and the else branch shows a null message.
     */
    fun getOrcImg(path: String, se_type:String){
        showDialog()
        viewModelScope.launch {

            val params = HashMap<String, String>()
            params["image_url"] = path
            params["se_type"] = se_type
            val jsonObject = Gson().toJson(params).toRequestBody("application/json".toMediaTypeOrNull())

            // On an exception, the dialog is closed here and the early return skips both the later
            // dismiss and the result handling, so the dialog is closed exactly once on either
            // path.
            val response = try {
                model?.getOcrImg(jsonObject)
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    dismissDialog()
                    ToastUtils.showShort("网络错误: ${e.message}")
                }
                return@launch
            }

            withContext(Dispatchers.Main) {
                // 关闭加载弹窗
                dismissDialog()
            }

            // A code equal to 200 implies the response is non-null, so the non-null assertion
            // below cannot throw.
            if (response?.code == 200) {
                ocrImgBeanLiveData.postValue(response!!.data)
            } else {
                withContext(Dispatchers.Main) {
                    ToastUtils.showShort(response?.msg)
                }
            }
        }
    }

    /**
     * The caller's map is serialized as given, so its keys and values must be what the server
     * expects and types Gson can encode.
     */
    fun getTemplateHtml(params: HashMap<String, Any>){
        showDialog()
        viewModelScope.launch {

            val jsonObject = Gson().toJson(params).toRequestBody("application/json".toMediaTypeOrNull())

            val response = try {
                model?.getTemplateHtml(jsonObject)
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    dismissDialog()
                    ToastUtils.showShort("网络错误: ${e.message}")
                }
                return@launch
            }

            withContext(Dispatchers.Main) {
                // 关闭加载弹窗
                dismissDialog()
            }

            if (response?.code == 200) {
                templateHtmlBeanLiveData.postValue(response!!.data)
            } else {
                withContext(Dispatchers.Main) {
                    ToastUtils.showShort(response?.msg)
                }
            }
        }
    }

    // 创建ApiService实例
    val apiService: ApiService? = RetrofitClient.getInstance().create(ApiService::class.java)

    /**
     * Must be called from a coroutine. A code of 200 returns the response data. Any other code, a
     * null apiService or an exception shows a toast and returns null, so callers only have to
     * check for null.
     */
    suspend fun manuscriptExprot(type: String, html: String): ExprotBean? {
        return withContext(Dispatchers.IO) {
            val params = HashMap<String, String>().apply {
                put("type", type)
                put("html", html)
            }
            val jsonString = Gson().toJson(params)
            val requestBody = jsonString.toRequestBody("application/json".toMediaTypeOrNull())

            try {
                val response = apiService?.manuscriptExprot(requestBody)

                if (response?.code == 200) {
                    response.data
                } else {
                    // The surrounding block runs on IO, so the toast is switched to the main
                    // thread.
                    withContext(Dispatchers.Main) {
                        ToastUtils.showShort(response?.msg ?: "请求失败")
                    }
                    null
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    ToastUtils.showShort(e.message ?: "网络请求失败")
                }
                null
            }
        }
    }

    /**
     * Set only by clearWord on a 200 response.
     */
    val clearWordResultLiveData = MutableLiveData<CleanBean>()

    /**
     * Calls apiService directly rather than model. On success it posts the result and also shows a
     * success toast, and on failure it falls back to a fixed message when msg is null.
     */
    fun clearWord(imageUrl: String, se_type:String){
        showDialog()
        viewModelScope.launch {

            val params = HashMap<String, String>()
            params["image_url"] = imageUrl
            params["se_type"] = se_type
            val jsonString = Gson().toJson(params)
            val requestBody = jsonString.toRequestBody("application/json".toMediaTypeOrNull())

            val response = try {
                apiService?.clearWord(requestBody)
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    dismissDialog()
                    ToastUtils.showShort("网络错误: ${e.message}")
                }
                return@launch
            }

            withContext(Dispatchers.Main) {
                // 关闭加载弹窗
                dismissDialog()
            }

            if (response?.code == 200) {
                // response is smart-cast to non-null here because the code check already passed.
                clearWordResultLiveData.postValue(response.data)

                withContext(Dispatchers.Main) {
                    ToastUtils.showShort("清除文字成功")
                }
            } else {
                withContext(Dispatchers.Main) {
                    ToastUtils.showShort(response?.msg ?: "清除文字失败")
                }
            }
        }
    }


}
