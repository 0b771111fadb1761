/*
 * Loads the detail of one translation record and deletes a record by id. Each call runs in its own
 * viewModelScope coroutine and posts to its own LiveData. Both requests send a JSON body holding
 * only the id, built from an Int map so the id goes out as a number. On a non-200 reply or an
 * exception, null is posted, so an observer always gets a value for each call that finishes.
 */
package com.rentenex.vvdig.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.rentenex.vvdig.http.RetrofitClient
import com.rentenex.vvdig.model.TranslationDetailBean
import com.rentenex.vvdig.source.ApiService
import com.kongzue.dialogx.dialogs.PopTip
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class TranRealResultViewModel  : ViewModel() {
    private val apiService: ApiService = RetrofitClient.getInstance().create(ApiService::class.java)
    val logDetailData: MutableLiveData<TranslationDetailBean?> = MutableLiveData()
    val delete: MutableLiveData<Any?> = MutableLiveData()

    fun getLogDetail(id: Int) {
        viewModelScope.launch {
            try {
                // The map holds Int values, so Gson writes the id as a JSON number rather than a
                // quoted string.
                val body = HashMap<String, Int>()
                body["id"] = id
                val mediaType = "application/json; charset=utf-8".toMediaType()
                val requestBody = Gson().toJson(body).toRequestBody(mediaType)
                val response = apiService.getLogDetail(requestBody)
                if (response.code == 200) {
                    // Whatever the server returns in data is posted, including a null.
                    logDetailData.postValue(response.data)
                } else {
                    PopTip.show("获取详情失败: ${response.msg}")
                    // Posting null on failure lets the screen react, for example by closing,
                    // instead of waiting for data that never comes.
                    logDetailData.postValue(null)
                }
            } catch (e: Exception) {
                PopTip.show(e.message?: "获取详情失败")
                logDetailData.postValue(null)
            }
        }
    }

    fun deleteLogDetail(id: Int) {
        viewModelScope.launch {
            try {
                val body = HashMap<String, Int>()
                body["id"] = id
                val mediaType = "application/json; charset=utf-8".toMediaType()
                val requestBody = Gson().toJson(body).toRequestBody(mediaType)
                // This uses the same deleteLog call as the list screen, but the id is sent as a
                // number rather than a string.
                val response = apiService.deleteLog(requestBody)
                if (response.code == 200) {
                    delete.postValue(response.data)
                } else {
                    PopTip.show("删除失败: ${response.msg}")
                    // A non-200 reply shows the server message before posting null, while an
                    // exception posts null with no tip.
                    delete.postValue(null)
                }
            } catch (e: Exception) {
                // 处理网络异常
                delete.postValue(null)
            }
        }
    }
}
