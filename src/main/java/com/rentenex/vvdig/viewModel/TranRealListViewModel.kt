/*
 * Pages through a list of translation records from the server and deletes single records,
 * reporting results through LiveData and errors through PopTip. translationList keeps a page
 * counter, a hasMore flag and an accumulated list across calls, and a refresh resets all three
 * before it asks for page 1. Each successful page is appended, and a copy of the whole list is
 * posted. A page with fewer than 10 items ends paging until the next refresh. deleteHistoryRecord
 * shows a wait dialog while it runs and posts the server's data on success.
 */
package com.rentenex.vvdig.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.rentenex.vvdig.http.RetrofitClient
import com.rentenex.vvdig.model.Data
import com.rentenex.vvdig.model.TranListBean
import com.rentenex.vvdig.source.ApiService
import com.kongzue.dialogx.dialogs.PopTip
import com.kongzue.dialogx.dialogs.WaitDialog
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class TranRealListViewModel : ViewModel() {
    // 状态保持
    private var currentPage = 1
    /**
     * Only a refresh sets this back to true once a short page has turned it false.
     */
    private var hasMore = true
    private val dataList = mutableListOf<Data>()
    // 防重复请求的标志
    private var isLoading = false

    private val apiService: ApiService = RetrofitClient.getInstance().create(ApiService::class.java)
    val tranListStatu: MutableLiveData<List<Data>> = MutableLiveData()
    val delState: MutableLiveData<Any?> = MutableLiveData()

    fun translationList(isRefresh: Boolean, type: Int = 3) {
        // A call made while a request is in flight is dropped entirely, including a refresh, so
        // its reset below does not happen either.
        if(isLoading) return
        if (isRefresh) {
            currentPage = 1
            hasMore = true
            dataList.clear()
        }
        // 没有更多数据时直接返回
        if (!hasMore) {
            PopTip.show("没有更多数据了")
            return
        }
        // 防重复请求
        isLoading = true
        viewModelScope.launch {
            try {
                val body = HashMap<String, String>()
                body["page"] = currentPage.toString()
                body["limit"] = "10"
                body["type"] = type.toString()

                val mediaType = "application/json; charset=utf-8".toMediaType()
                val requestBody = Gson().toJson(body).toRequestBody(mediaType)

                val response = apiService.translationList(requestBody)
                if (response.code == 200) {
                    // A null data field counts as an empty page, which then sets hasMore to false.
                    val newData = response.data?.data?: emptyList()
                    if (isRefresh) {
                        dataList.clear()
                    }
                    dataList.addAll(newData)
                    // A copy is posted so that later appends to dataList do not change a list
                    // observers already hold.
                    tranListStatu.postValue(dataList.toList())
                    // 判断是否还有更多数据
                    hasMore = newData.size >= 10
                    // The page number advances only on success, so a failed or thrown request is
                    // retried with the same page.
                    currentPage++
                } else {
                    PopTip.show("请求失败: ${response.msg}")
                }
            } catch (e: Exception) {
                PopTip.show(e.message?: "网络请求失败")
            } finally {
                // The flag is cleared after success, a non-200 reply or an exception alike, so
                // later calls are not blocked.
                isLoading = false
            }
        }
    }

    fun deleteHistoryRecord(id: Int) {
        viewModelScope.launch {
            try {
                WaitDialog.show("删除中...")
                val body = HashMap<String, String>()
                body["id"] = id.toString()
                val mediaType = "application/json; charset=utf-8".toMediaType()
                val requestBody = Gson().toJson(body).toRequestBody(mediaType)
                val response = apiService.deleteLog(requestBody)
                // The dialog is closed before the code is checked, and the catch closes it when
                // the call throws.
                WaitDialog.dismiss()
                if (response.code == 200) {
                    // dataList is left unchanged here, so any updated list comes only from a later
                    // translationList call.
                    delState.postValue(response.data)
                    PopTip.show("删除成功")
                } else {
                    PopTip.show("删除失败: ${response.msg}")
                }
            } catch (e: Exception) {
                WaitDialog.dismiss()
                PopTip.show(e.message?: "删除失败")
            }
        }
    }
}
