/*
 * Loads a paginated audio list from the repository and exposes it through audioListData. A refresh
 * resets to page one and replaces the list, while a load-more advances the page and appends the
 * new items, keeping the latest total. Paging state lives in currentPage, which is stepped before
 * each request and stepped back if that request fails. A wait dialog covers each request, and a
 * pop tip reports failures.
 */
package com.rentenex.vvdig.viewModel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.rentenex.vvdig.base.BaseViewModel
import com.rentenex.vvdig.model.AudioListResponse
import com.rentenex.vvdig.source.Repository
import com.kongzue.dialogx.dialogs.PopTip
import com.kongzue.dialogx.dialogs.WaitDialog
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class AudioFileViewModel(application: Application, model: Repository) : BaseViewModel<Repository>(application, model) {
    
    val audioListData = MutableLiveData<AudioListResponse>()
    
    /**
     * One-based page number of the last request sent; only getAudioList changes it.
     */
    private var currentPage = 1
    private val perPage = 20
    
    fun getAudioList(isNew: Boolean = true) {
        if (!isNew && !canLoadMore()) {
            // 如果是加载更多但没有更多数据，直接返回
            return
        }
        
        if (isNew) {
            currentPage = 1
        } else {
            // Advanced before the request so that the body carries the next page; both failure
            // branches below undo this, so a retry asks for the same page again.
            currentPage++
        }
        
        WaitDialog.show("正在加载音频列表...")
        viewModelScope.launch {
            try {
                val params = hashMapOf<String, Any>(
                    "page" to currentPage,
                    "per_page" to perPage
                )
                
                // Sent as a JSON body with the keys page and per_page, for example page 2 and
                // per_page 20.
                val jsonParams = Gson().toJson(params)
                val requestBody = jsonParams.toRequestBody("application/json; charset=utf-8".toMediaType())
                
                val response = model?.getAudioList(requestBody)
                if (response?.code == 200) {
                    if (!isNew) {
                        // 加载更多：追加数据
                        val currentData = audioListData.value?.data?.toMutableList() ?: mutableListOf()
                        // A response whose data is not an AudioListResponse appends nothing to the
                        // list.
                        currentData.addAll((response.data as? AudioListResponse)?.data ?: emptyList())
                        audioListData.value = audioListData.value?.copy(
                            data = currentData,
                            total = (response.data as? AudioListResponse)?.total ?: 0
                        )
                        audioListData.postValue(audioListData.value)
                    } else {
                        // 刷新数据：设置数据
                        audioListData.postValue(response.data as? AudioListResponse)
                    }
                } else {
                    PopTip.show("获取音频列表失败: ${response?.msg}")
                    if (!isNew) {
                        currentPage-- // 如果加载失败，恢复页码
                    }
                }
            } catch (e: Exception) {
                PopTip.show(e.message ?: "网络请求失败")
                if (!isNew) {
                    currentPage-- // 如果加载失败，恢复页码
                }
            } finally {
                // Runs on success, error code and exception alike, so the dialog shown before
                // launch is closed on every outcome.
                WaitDialog.dismiss()
            }
        }
    }
    
    // 检查是否可以加载更多
    private fun canLoadMore(): Boolean {
        // With no data yet, the total defaults to 1 and the count to 0, so load-more is allowed;
        // with 40 of 40 items loaded, it is refused.
        val totalItems = audioListData.value?.total ?: 1
        val currentItems = audioListData.value?.data?.size ?: 0
        return currentItems < totalItems
    }
    
    // 刷新数据
    fun refreshData() {
        getAudioList(true)
    }
    
    // 加载更多数据
    fun loadMoreData() {
        getAudioList(false)
    }
}
