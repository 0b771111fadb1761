/*
 * Loads the translation history in pages of ten into tranListStatu and deletes history entries.
 * translationList is a paged loader: isNew resets currentPage to 1 and replaces the list,
 * otherwise it advances the page and appends the new items, rolling the page back on failure. The
 * caller's request map is changed in place with page and limit. deleteLog posts the server reply
 * to delState and, on success, reloads the list from the first page with type "2".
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

class TranFileHisViewModel : ViewModel(){
    private val apiService = RetrofitClient.getInstance().create(ApiService::class.java)

    var tranListStatu = MutableLiveData<TranListBean>()
    var delState = MutableLiveData<Any>()

    private var currentPage = 1

    fun translationList(isNew: Boolean,request:HashMap<String,Any>){
        // Load-more is refused once the loaded count reaches the total, while a reset load always
        // proceeds.
        if (!isNew && !canLoadMore()) {
            PopTip.show("已全部加载完毕")
            return
        }
        if (isNew) {
            currentPage = 1
        } else {
            // The page is advanced before the request and is undone in both failure branches, so a
            // failed page is requested again.
            currentPage++
        }
        // These keys are written into the caller's map, so a map passed in again has its old page
        // value overwritten.
        request["page"] = currentPage
        request["limit"] = 10
        WaitDialog.show("请求中...")
        viewModelScope.launch {
            try {
                val json = Gson().toJson(request)
                val mediaType = "application/json; charset=utf-8".toMediaType()
                val requestBody = json.toRequestBody(mediaType)

                val response = apiService.translationList( requestBody)
                if (response.code == 200) {
                    if (!isNew) {
                        // Appends the new page to the stored items; total keeps its stored value,
                        // so canLoadMore keeps comparing against the total from the first page.
                        val updatedList = tranListStatu.value?.data.orEmpty().toMutableList().apply { addAll(response.data?.data.orEmpty()) }
                        tranListStatu.value = tranListStatu.value?.copy(data = updatedList)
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
    // 检查是否可以加载更多
    private fun canLoadMore(): Boolean {
        val currentDataSize = tranListStatu.value?.data?.size ?: 0
        // With no data the total defaults to 1, so 0 < 1 allows the first load-more.
        val totalDataCount = tranListStatu.value?.total ?: 1
        return currentDataSize < totalDataCount
    }
    fun deleteLog(id:String){
        viewModelScope.launch {
            try {
                val params = HashMap<String, Any>()
                params["id"] = id
                val json = Gson().toJson(params)
                val mediaType = "application/json; charset=utf-8".toMediaType()
                val requestBody = json.toRequestBody(mediaType)

                val response = apiService.deleteLog(requestBody)
                if (response.code == 200) {
                    // delState receives the reply before the list reload starts.
                    delState.postValue(response.data)
                    val his = HashMap<String,Any>()
                    his["type"] = "2"
                    // This page value is overwritten, because translationList with isNew true
                    // resets currentPage to 1 before it writes page into the map.
                    his["page"] = currentPage
                    his["limit"] = 10
                    translationList(true,his)
                } else {
                    PopTip.show("删除失败: ${response.msg}")
                }
            } catch (e: Exception) {
                PopTip.show(e.message ?: "删除失败")
            }
        }
    }

}
