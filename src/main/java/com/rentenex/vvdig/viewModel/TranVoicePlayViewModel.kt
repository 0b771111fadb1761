/*
 * Fetches the detail of one translation record by numeric id and publishes it in logDetailData.
 * getLogDetail sends {"id": id} as a JSON body from viewModelScope. Observers receive the response
 * data when the code is 200. They receive null for a non-200 code or an exception, so they must
 * treat null as the failure signal.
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

class TranVoicePlayViewModel : ViewModel() {

    val apiService: ApiService = RetrofitClient.getInstance().create(ApiService::class.java)
    /**
     * Holds the last fetched detail; null means the most recent request failed.
     */
    val logDetailData = MutableLiveData<TranslationDetailBean>()

    /**
     * 获取翻译记录详情
     */
    fun getLogDetail(id: Int) {
        viewModelScope.launch {
            try {
                val map = HashMap<String, Any>()
                map["id"] = id
                val request = Gson().toJson(map)
                    .toRequestBody("application/json; charset=utf-8".toMediaType())
                val response = apiService.getLogDetail(request)
                if (response.code == 200) {
                    logDetailData.postValue(response.data)
                } else {
                    PopTip.show("获取详情失败: ${response.msg}")
                    // Posting null as well as showing the tip lets observers clear or close their
                    // view on failure.
                    logDetailData.postValue(null)
                }
            } catch (e: Exception) {
                PopTip.show(e.message ?: "获取详情失败")
                logDetailData.postValue(null)
            }
        }
    }
}
