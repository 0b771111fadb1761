/*
 * Fetches a paged translation list through ApiService and keeps it in tranListStatu, replacing it
 * on refresh or appending each further page to the rows already held. currentPage is shared
 * between calls: it is reset or advanced before the request and stepped back when a load-more
 * fails. deleteLog sends one id and posts the server's data to delState. Both requests show a wait
 * dialog while they run and report failures with a PopTip.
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

class TranVoiceListViewModel : ViewModel() {
    val apiService: ApiService = RetrofitClient.getInstance().create(ApiService::class.java)

    /**
     * Page number of the most recent list request, starting at 1; it must stay in step with the
     * rows held in tranListStatu.
     */
    private var currentPage = 1
    var tranListStatu = MutableLiveData<TranListBean>()
    var delState = MutableLiveData<Any>()

    // 获取列表
    fun translationList(isNew: Boolean, request: HashMap<String, Any>) {
        // 判断是否可以加载更多
        if (!isNew && !canLoadMore()) {
            PopTip.show("已全部加载完毕")
            return
        }

        if (isNew) {
            // 刷新时从第一页开始
            currentPage = 1
        } else {
            // Advanced before sending, so a failed load-more has to undo it in the non-200 branch
            // and in the catch, or the next call would skip a page.
            currentPage++
        }

        // The caller's map is changed in place and gains page and limit keys, with 10 rows asked
        // per page.
        request["page"] = currentPage
        request["limit"] = 10

        WaitDialog.show("请求中...")
        viewModelScope.launch {
            try {
                val gson = Gson()
                val jsonString = gson.toJson(request)
                val mediaType = "application/json; charset=utf-8".toMediaType()
                val body = jsonString.toRequestBody(mediaType)
                val response = apiService.translationList(body)
                if (response.code == 200) {
                    if (!isNew) {
                        // 如果不是第一页，追加数据
                        val currentList = tranListStatu.value?.data?.toMutableList() ?: mutableListOf()
                        currentList.addAll(response.data?.data ?: emptyList())
                        tranListStatu.value = tranListStatu.value?.copy(data = currentList)
                        tranListStatu.postValue(tranListStatu.value)

                    } else {
                        // 如果是第一页，替换数据
                        tranListStatu.postValue(response.data)
                    }
                } else {
                    if (!isNew) currentPage--
                    PopTip.show("请求失败: ${response.msg}")
                }
                WaitDialog.dismiss()
            } catch (e: Exception) {
                // 错误处理
                if (!isNew) currentPage--
                PopTip.show(e.message ?: "网络请求失败")
                WaitDialog.dismiss()
            }
        }
    }

    private fun canLoadMore(): Boolean {
        val currentSize = tranListStatu.value?.data?.size ?: 0
        // For example, 10 rows of a total of 25 gives true and 30 of 25 gives false; with no list
        // or no total the bound is 1, so an empty state still allows loading.
        return currentSize < (tranListStatu.value?.total ?: 1)
    }

    // 删除文件
    fun deleteLog(id: String) {
        val request = HashMap<String, String>()
        request["id"] = id
        WaitDialog.show("请稍等")

        viewModelScope.launch {
            try {
                val gson = Gson()
                val jsonString = gson.toJson(request)
                val mediaType = "application/json; charset=utf-8".toMediaType()
                val body = jsonString.toRequestBody(mediaType)
                val response = apiService.deleteLog(body)
                // The dialog is closed before the code is checked, so it goes away on both success
                // and server error.
                WaitDialog.dismiss()
                if (response.code == 200) {
                    delState.postValue(response.data)
                } else {
                    PopTip.show("请求失败: ${response.msg}")
                }
            } catch (e: Exception) {
                // 错误处理
                WaitDialog.dismiss()
                PopTip.show(e.message ?: "网络请求失败")
            }
        }
    }
}
