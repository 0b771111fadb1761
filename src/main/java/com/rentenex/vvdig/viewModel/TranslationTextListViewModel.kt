/*
 * Loads translation records page by page and deletes single records through the API service, with
 * a wait dialog shown while each call runs. translationList posts to tranListStatu either a fresh
 * first page or the earlier list with the next page appended. canLoadMore reads that same value to
 * stop paging once the list size reaches total. deleteLog posts its reply to delState and
 * broadcasts an event on the default EventBus.
 */
package com.rentenex.vvdig.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.rentenex.vvdig.event.TranslationTextEventbus
import com.rentenex.vvdig.http.RetrofitClient
import com.rentenex.vvdig.model.TranListBean
import com.rentenex.vvdig.source.ApiService
import com.kongzue.dialogx.dialogs.PopTip
import com.kongzue.dialogx.dialogs.WaitDialog
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.greenrobot.eventbus.EventBus

class TranslationTextListViewModel : ViewModel() {

    private val apiService: ApiService = RetrofitClient.getInstance().create(ApiService::class.java)

    var tranListStatu: MutableLiveData<TranListBean> = MutableLiveData()
    var delState: MutableLiveData<Any> = MutableLiveData()

    /**
     * Holds the page of the last request. It is advanced before each load-more request and stepped
     * back when that request fails, so a retry asks for the same page again.
     */
    private var currentPage = 1
    fun translationList(isNew: Boolean, request: HashMap<String, Any>) {
        // 如果请求的不是第一页且已经没有更多数据，则直接返回
        if (!isNew && !canLoadMore()) {
            PopTip.show("已全部加载完毕")
            return
        }

        // A new search restarts at page 1; otherwise the page moves forward by one, for example
        // from 2 to 3.
        currentPage = if (isNew) {
            1
        } else {
            currentPage + 1
        }
        // This writes into the caller's map, so the page and limit are sent in the JSON body
        // together with the caller's own fields.
        request["page"] = currentPage
        request["limit"] = 10
        WaitDialog.show("请求中...")
        viewModelScope.launch {
            try {
                val jsonString = Gson().toJson(request)
                val mediaType = "application/json; charset=utf-8".toMediaType()
                val requestBody = jsonString.toRequestBody(mediaType)
                val response = apiService.translationList(requestBody)
                if (response.code == 200) {
                    if (!isNew) {
                        // 加载更多时把新一页的数据追加到已有列表后面
                        val list = tranListStatu.value?.data?.toMutableList() ?: ArrayList()
                        list.addAll(response.data?.data ?: emptyList())
                        // Sets the merged list at once, so canLoadMore sees the new size on the
                        // next call; the postValue below then notifies observers again.
                        tranListStatu.value = tranListStatu.value?.copy(data = list)
                        tranListStatu.postValue(tranListStatu.value)
                    } else {
                        tranListStatu.postValue(response.data)
                    }
                } else {
                    // Undoes the page advance so that the same page is requested again next time.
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

    /**
     * 判断是否还有更多数据可以加载
     */
    private fun canLoadMore(): Boolean {
        val currentData = tranListStatu.value
        val currentSize = currentData?.data?.size ?: 0
        // With no data yet, a size of 0 and a total of 1 give true; with 20 of 35 loaded the
        // result is true, and with 35 of 35 it is false.
        val total = currentData?.total ?: 1
        return currentSize < total
    }

    fun deleteLog(id:String){
        val request = hashMapOf<String, String>()
        request["id"] = id
        WaitDialog.show("请稍等")
        viewModelScope.launch {
            // A network failure closes the dialog and ends the coroutine here, so the handling
            // below only runs once a reply has arrived.
            val response = try {
                val jsonString = Gson().toJson(request)
                val mediaType = "application/json; charset=utf-8".toMediaType()
                val requestBody = jsonString.toRequestBody(mediaType)
                apiService.deleteLog(requestBody)
            } catch (e: Exception) {
                WaitDialog.dismiss()
                PopTip.show(e.message ?: "网络请求失败")
                return@launch
            }
            try {
                WaitDialog.dismiss()
                if (response.code == 200) {
                    delState.postValue(response.data)
                    // Subscribers to TranslationTextEventbus on the default bus get this only
                    // after a successful delete.
                    EventBus.getDefault().post(TranslationTextEventbus(88))
                } else {
                    PopTip.show("请求失败: ${response.msg}")
                }
            } catch (e: Exception) {
                WaitDialog.dismiss()
                PopTip.show(e.message ?: "网络请求失败")
            }
        }
    }
}
