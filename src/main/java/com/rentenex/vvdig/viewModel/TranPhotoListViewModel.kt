/*
 * Loads a paged list into tranListStatu. translationList writes page and limit into the caller's
 * map and posts it as a JSON body through ApiService. A new load replaces the list, while a
 * follow-up load appends the fetched page to it. currentPage persists across calls, and
 * canLoadMore stops appends once the loaded count reaches the reported total.
 */
package com.rentenex.vvdig.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.rentenex.vvdig.base.BaseResp
import com.rentenex.vvdig.http.RetrofitClient
import com.rentenex.vvdig.model.TranListBean
import com.rentenex.vvdig.source.ApiService
import com.kongzue.dialogx.dialogs.PopTip
import com.kongzue.dialogx.dialogs.WaitDialog
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class TranPhotoListViewModel : ViewModel() {

    private val apiService = RetrofitClient.getInstance().create(ApiService::class.java)

    /**
     * Holds the latest result; on appends only its data list grows, and other fields such as total
     * keep the values from the earlier load.
     */
    var tranListStatu = MutableLiveData<TranListBean>()

    private var currentPage = 1
    private val pageSize = 10

    /**
     * isNew true restarts at page 1 and replaces the list, while false fetches the next page and
     * appends it; the request map is modified in place.
     */
    fun translationList(isNew: Boolean, request: HashMap<String, Any>) {
        if (!isNew && !canLoadMore()) {
            PopTip.show("已全部加载完毕")
            return
        }

        if (isNew) {
            currentPage = 1
        } else {
            // The page is advanced before the request and is rolled back when the request
            // fails.
            currentPage++
        }
        request["page"] = currentPage
        request["limit"] = pageSize

        WaitDialog.show("请求中...")
        viewModelScope.launch {
            try {
                // 将 HashMap 转换为 JSON 格式的 RequestBody
                val json = Gson().toJson(request)
                val mediaType = "application/json; charset=utf-8".toMediaType()
                val requestBody = json.toRequestBody(mediaType)

                val response: BaseResp<TranListBean> = apiService.translationList(requestBody)
                if (response.code == 200) {
                    if (!isNew) {
                        // Existing items and the new page are merged; a null list on either side
                        // counts as empty.
                        val currentList = tranListStatu.value?.data?.toMutableList() ?: mutableListOf()
                        currentList.addAll(response.data?.data ?: emptyList())

                        tranListStatu.value = tranListStatu.value?.copy(data = currentList)
                        tranListStatu.postValue(tranListStatu.value)
                    } else {
                        tranListStatu.postValue(response.data)
                    }
                } else {
                    if (!isNew) currentPage--
                    PopTip.show("请求失败: ${response.msg}")
                }
                WaitDialog.dismiss()
            } catch (e: Exception) {
                if (!isNew) currentPage--
                PopTip.show(e.message ?: "网络请求失败")
                WaitDialog.dismiss()
            }
        }
    }

    private fun canLoadMore(): Boolean {
        // Before any result exists, total defaults to 1 and the count to 0, so an append is
        // allowed; with total 25, 20 loaded allows another page, 30 loaded does not.
        val total = tranListStatu.value?.total ?: 1
        val loadedCount = tranListStatu.value?.data?.size ?: 0
        return loadedCount < total
    }
}
