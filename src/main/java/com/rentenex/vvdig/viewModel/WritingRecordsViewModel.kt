/*
 * Two suspend requests post a JSON body to the repository: one fetches a page of manuscript log
 * records, the other deletes a record by id. Each builds a map, serializes it with Gson, shows a
 * loading dialog on the main thread and sends the request on the IO dispatcher. On code 200 it
 * returns the response payload; otherwise it shows a toast and returns null, so null always means
 * the user has already been told. The dialog is dismissed in finally, after success, failure or an
 * exception.
 */
package com.rentenex.vvdig.viewModel

import android.app.Application

import com.google.gson.Gson
import com.rentenex.vvdig.base.BaseViewModel
import com.rentenex.vvdig.model.ManuscriptLogBean
import com.rentenex.vvdig.source.Repository
import com.rentenex.vvdig.utils.ToastUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class WritingRecordsViewModel(application: Application, model: Repository) :
    BaseViewModel<Repository>(application, model) {
    //获取文案记录
    suspend fun getVideoText(page: Int): ManuscriptLogBean? = withContext(Dispatchers.IO) {
        // 构造查询参数
        val queryParams = hashMapOf<String, Any>()
        queryParams["page"] = page
        // Page size is fixed at 10; callers choose only the page number.
        queryParams["limit"] = 10

        // 将 Map 转换为 JSON 字符串
        val json = Gson().toJson(queryParams)

        // The dialog is shown before the try, so the finally below always pairs it with a
        // dismissal.
        withContext(Dispatchers.Main){
            // 在主线程更新 UI
            showDialog()

        }
        // 创建 RequestBody
        val requestBody = json.toRequestBody("application/json".toMediaTypeOrNull())
        try {
            // A null model gives a null result, which takes the else branch with the fallback
            // toast text.
            val result = model?.getManuscriptLog(requestBody)
            // 响应为空或状态码不是 200 时视为失败
            if (result != null && result.code == 200) {
                // The if/else is the try's value and so becomes the function's return value.
                result.data
            } else {
                // 请求失败，显示错误信息
                withContext(Dispatchers.Main) {
                    ToastUtils.showShort(result?.msg ?: "请求失败")
                }
                null
            }

        }catch (throwable: Exception){
            // 网络请求出错，显示错误信息
            withContext(Dispatchers.Main) {
                ToastUtils.showShort(throwable.message ?: "网络请求失败")
            }
            null
        }finally {
            withContext(Dispatchers.Main){
                // 在主线程更新 UI
                dismissDialog()
            }
        }
    }

    //删除文案
    suspend fun delete(id:Int): String? = withContext(Dispatchers.IO) {
        // 构造查询参数
        val queryParams = hashMapOf<String, Any>()
        // The id is the only field in the JSON body.
        queryParams["id"] = id

        // 将 Map 转换为 JSON 字符串
        val json = Gson().toJson(queryParams)

        withContext(Dispatchers.Main){
            // 在主线程更新 UI
            showDialog()

        }
        // 创建 RequestBody
        val requestBody = json.toRequestBody("application/json".toMediaTypeOrNull())
        try {
            val result = model?.delete(requestBody)
            // 响应为空或状态码不是 200 时视为失败
            if (result != null && result.code == 200) {
                // A delete returns the server message, not data, so non-null means success.
                result.msg
            } else {
                // 请求失败，显示错误信息
                withContext(Dispatchers.Main) {
                    ToastUtils.showShort(result?.msg ?: "请求失败")
                }
                null
            }

        }catch (throwable: Exception){
            // 网络请求出错，显示错误信息
            withContext(Dispatchers.Main) {
                ToastUtils.showShort(throwable.message ?: "网络请求失败")
            }
            null
        }finally {
            withContext(Dispatchers.Main){
                // 在主线程更新 UI
                dismissDialog()
            }
        }
    }

}
