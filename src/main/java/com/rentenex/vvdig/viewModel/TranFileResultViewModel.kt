/*
 * Sends three JSON requests to the backend for a translated-file result screen. Each method turns
 * a small map into a JSON request body with Gson and posts it through the ApiService created from
 * RetrofitClient. sendTask and getLogDetail launch in viewModelScope and show a WaitDialog first.
 * They dismiss it on every path, publish the response data to LiveData only when the code is 200,
 * and show a PopTip otherwise. exprot instead suspends and returns the data directly, so it must
 * be called from a coroutine.
 */
package com.rentenex.vvdig.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.gson.Gson
import com.rentenex.vvdig.http.RetrofitClient
import com.rentenex.vvdig.model.ExprotBean
import com.rentenex.vvdig.model.TaseBean
import com.rentenex.vvdig.model.TranslationDetailBean
import com.rentenex.vvdig.source.ApiService
import com.rentenex.vvdig.utils.ToastUtils
import com.kongzue.dialogx.dialogs.PopTip
import com.kongzue.dialogx.dialogs.WaitDialog

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class TranFileResultViewModel : ViewModel() {

    /**
     * Set only when sendTask gets code 200 and left unchanged on failure, so observers get no
     * signal for errors.
     */
    var sendMessageState = MutableLiveData<TaseBean?>()
    /**
     * getLogDetail posts null here on every failure, so observers must treat null as the error
     * case.
     */
    var logDetailData = MutableLiveData<TranslationDetailBean?>()

    private val apiService: ApiService = RetrofitClient.getInstance().create(ApiService::class.java)

    fun sendTask(request: HashMap<String, String>) {
        WaitDialog.show("请稍等")
        viewModelScope.launch {
            try {
                val gson = Gson().toJson(request)
                val mediaType = "application/json; charset=utf-8".toMediaType()
                val requestBody = gson.toRequestBody(mediaType)
                // Errors from the call itself are caught here and end with an early return, so the
                // outer catch only sees errors from building the body or from handling the
                // response.
                val response = try {
                    apiService.sendTask(requestBody)
                } catch (e: Exception) {
                    withContext(Dispatchers.Main) {
                        WaitDialog.dismiss()
                        ToastUtils.showShort("网络错误: ${e.message}")
                    }
                    return@launch
                }

                WaitDialog.dismiss()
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

    fun getLogDetail(id: Int) {
        WaitDialog.show("加载中...")
        viewModelScope.launch {
            try {
                val params = hashMapOf<String, Int>(
                    "id" to id
                )
                val mediaType = "application/json; charset=utf-8".toMediaType()
                val requestBody = Gson().toJson(params).toRequestBody(mediaType)

                // Dismissal comes after this call returns, so the dialog stays up until the
                // response arrives; the catch below dismisses it when the call throws.
                val response = apiService.getLogDetail(requestBody)
                // 记得在网络请求结束时关闭 Loading 对话框
                WaitDialog.dismiss()

                if (response.code == 200) {
                    logDetailData.postValue(response.data)
                } else {
                    PopTip.show("获取详情失败: ${response.msg}")
                    logDetailData.postValue(null)
                }
            } catch (e: Exception) {
                WaitDialog.dismiss()
                PopTip.show(e.message ?: "获取详情失败")
                logDetailData.postValue(null)
            }
        }
    }

    /**
     * Builds the body and makes the call on Dispatchers.IO, and switches to Main only to show
     * toasts.
     */
    suspend fun exprot(type: String, html: String): ExprotBean? {
        return withContext(Dispatchers.IO) {
            val params = hashMapOf<String, String>(
                "type" to type,
                "html" to html,
            )
            val gson = Gson().toJson(params)
            val requestBody = gson.toRequestBody("application/json".toMediaTypeOrNull())
            try {
                val response = apiService.manuscriptExprot(requestBody)
                if (response.code == 200) {
                 // A code-200 response with null data also returns null, the same as a failure,
                 // but shows no toast.
                 return@withContext response.data
                } else {
                    withContext(Dispatchers.Main){
                        ToastUtils.showShort(response.msg?:"请求失败")
                    }
                    return@withContext null

                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main){
                    ToastUtils.showShort(e.message ?: "网络请求失败")
                }
                return@withContext null
            }
        }
    }
}
