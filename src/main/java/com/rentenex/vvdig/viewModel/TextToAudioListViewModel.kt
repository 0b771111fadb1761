/*
 * Loads a paged list of audio items and keeps the accumulated list in one LiveData. A fresh load
 * resets to page 1 and replaces the stored response. A load-more call moves to the next page,
 * appends the returned items and takes total from the latest reply. If a load-more fails, the page
 * counter is stepped back.
 */
package com.rentenex.vvdig.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.rentenex.vvdig.http.RetrofitClient
import com.rentenex.vvdig.model.AudioListResponse
import com.rentenex.vvdig.source.ApiService
import com.kongzue.dialogx.dialogs.PopTip
import com.kongzue.dialogx.dialogs.WaitDialog
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class TextToAudioListViewModel : ViewModel() {
    private val apiService: ApiService = RetrofitClient.getInstance().create(ApiService::class.java)
    /**
     * Private backing store. getAudioListData returns this same mutable instance to callers.
     */
    private val audioListData = MutableLiveData<AudioListResponse>()
    /**
     * Page number of the most recently requested page, starting at 1.
     */
    private var currentPage = 1
    private val perPage = 20

    fun getAudioListData(): MutableLiveData<AudioListResponse> {
        return audioListData
    }

    fun getAudioList(isNew: Boolean = true) {
        // Load-more is refused once the held items reach total; a fresh load always proceeds.
        if (!isNew && !canLoadMore()) {
            PopTip.show("已全部加载完毕")
            return
        }

        if (isNew) {
            currentPage = 1
        } else {
            // For example, with page 1 held (20 of 45 items), this requests page 2.
            currentPage++
        }

        WaitDialog.show("正在加载音频列表...")
        viewModelScope.launch {
            try {
                val params = hashMapOf<String, Any>(
                    "page" to currentPage,
                    "per_page" to perPage
                )
                

                val jsonObject = Gson().toJson(params)
                val requestBody = jsonObject.toRequestBody("application/json; charset=utf-8".toMediaType())
                val response = apiService.getAudioList(requestBody)

                if (response.code == 200) {
                    if (isNew) {
                        audioListData.postValue(response.data)
                    } else {
                        // The held items are copied so the new page is appended after them. For
                        // example, 20 held plus 20 returned gives 40.
                        val currentList = audioListData.value?.data?.toMutableList() ?: mutableListOf()
                        val newData = response.data?.data ?: emptyList()
                        currentList.addAll(newData)

                        // 合并列表，total取本次返回的值
                        val updatedData = audioListData.value?.copy(
                            data = currentList,
                            total = response.data?.total ?: 0
                        )
                        audioListData.value = updatedData
                        audioListData.postValue(updatedData)
                    }
                } else {
                    PopTip.show("获取音频列表失败: ${response.msg}")
                    if (!isNew) {
                        // 如果加载更多失败，回退页码
                        currentPage--
                    }
                }
            } catch (e: Exception) {
                PopTip.show(e.message ?: "网络请求失败")
                if (!isNew) {
                    // 如果加载更多失败，回退页码
                    currentPage--
                }
            } finally {
                WaitDialog.dismiss()
            }
        }
    }

    private fun canLoadMore(): Boolean {
        val currentData = audioListData.value
        val currentSize = currentData?.data?.size ?: 0
        // With nothing loaded, size is 0 and total defaults to 1, so load-more is allowed. With 45
        // of 45 items held, it returns false.
        val totalSize = currentData?.total ?: 1
        return currentSize < totalSize
    }

    fun refreshData() {
        getAudioList(true)
    }

    fun loadMoreData() {
        getAudioList(false)
    }
}
