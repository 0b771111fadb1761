/*
 * Loads a paged list of translation records and deletes single records through the shared
 * ApiService, publishing results in LiveData for observers. translationList resets or advances
 * currentPage, writes page and limit into the caller's map, posts it as JSON, and on success
 * either replaces or appends to the list held in tranListStatu. canLoadMore compares that held
 * list against its total, so the page counter and the LiveData contents must stay in step.
 * deleteLog posts a single id and publishes the response data in delState. Both show a wait dialog
 * before the call and dismiss it on every outcome.
 */
package com.rentenex.vvdig.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.gson.Gson
import com.rentenex.vvdig.http.RetrofitClient
import com.rentenex.vvdig.model.TranListBean
import com.rentenex.vvdig.source.ApiService
import com.kongzue.dialogx.dialogs.PopTip
import com.kongzue.dialogx.dialogs.WaitDialog

import kotlinx.coroutines.launch

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class TranVoiceMainViewModel : ViewModel() {
    val apiService: ApiService = RetrofitClient.getInstance().create(ApiService::class.java)
    /**
     * Page last requested; it starts at 1 and is stepped back by one when a load-more request
     * fails, so the next attempt asks for the same page again.
     */
    private var currentPage = 1
    var tranListStatu = MutableLiveData<TranListBean>()
    var delState = MutableLiveData<Any?>()

    fun translationList(
        isNew: Boolean,
        request: HashMap<String, Any>,
        limit: Int = 10
    ) {
        // 防止重复加载
        if (!isNew && !canLoadMore()) {
            PopTip.show("已全部加载完毕")
            return
        }

        // 更新页码
        if (isNew) {
            currentPage = 1
        } else {
            // The page number is advanced before the request is made and stepped back if the
            // request fails.
            currentPage += 1
        }

        // 设置请求参数
        request["page"] = currentPage
        // The caller's map is changed in place, so page and limit stay in it after this call.
        request["limit"] = limit

        // 显示等待框
        WaitDialog.show("请求中...")

        // The request runs in viewModelScope, which cancels it when the ViewModel is cleared.
        viewModelScope.launch {
            try {
                val newRequest = Gson().toJson(request).toRequestBody("application/json; charset=utf-8".toMediaType())
                // 调用API
                val resp = apiService.translationList(body = newRequest)

                if (resp.code == 200) {
                    if (!isNew) {
                        // 合并数据
                        val list = tranListStatu.value?.data?.toMutableList() ?: mutableListOf()
                        list.addAll(resp.data?.data ?: emptyList())

                        // 更新值
                        tranListStatu.value = tranListStatu.value?.copy(data = list)
                        tranListStatu.postValue(tranListStatu.value)
                    } else {
                        tranListStatu.postValue(resp.data)
                    }
                } else {
                    // Undoes the advance made before the request; a fresh load keeps page 1.
                    if (!isNew) currentPage -= 1
                    PopTip.show("请求失败: ${resp.msg}")
                }
                WaitDialog.dismiss() // 关闭等待框
            } catch (e: Exception) {
                if (!isNew) currentPage -= 1
                PopTip.show(e.message ?: "网络请求失败")
                WaitDialog.dismiss() // 关闭等待框
            }
        }
    }

    /**
     * More can be loaded while fewer items are held than the reported total: 20 of 25 gives true
     * and 25 of 25 gives false. With nothing loaded, the count falls back to 0 and the total to 1,
     * so it returns true.
     */
    private fun canLoadMore(): Boolean {
        val currentCount = tranListStatu.value?.data?.size ?: 0
        val total = tranListStatu.value?.total ?: 1
        return currentCount < total
    }


    /**
     * Sends {"id": id} and publishes resp.data in delState only for code 200; on failure it shows
     * a tip and leaves delState unchanged.
     */
    fun deleteLog(id: String){
        val map = HashMap<String,String>()
        map["id"] = id
        WaitDialog.show("请稍等")
        viewModelScope.launch {
            try {
                val request = Gson().toJson(map).toRequestBody("application/json; charset=utf-8".toMediaType())
                // 调用API
                val resp = apiService.deleteLog(body = request)
                WaitDialog.dismiss()
                if (resp.code == 200){
                    delState.postValue(resp.data)
                }else{
                    PopTip.show("请求失败: ${resp.msg}")
                }
            } catch (e: Exception) {
                WaitDialog.dismiss() // 关闭等待框
                PopTip.show(e.message ?: "网络请求失败")
            }
        }

    }

}
