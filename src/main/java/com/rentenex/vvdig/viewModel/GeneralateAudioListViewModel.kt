/*
 * Loads a paged audio list from the video-list endpoint into LiveData, replacing it on refresh or
 * appending to it on load-more. getAudioList moves currentPage before each request and sends page
 * and per_page as a JSON body inside viewModelScope. If a load-more fails, it moves the page back.
 * canLoadMore compares the loaded count with the server total to stop extra requests. A wait
 * dialog stays up for each call, and pop tips report errors.
 */
package com.rentenex.vvdig.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.rentenex.vvdig.http.RetrofitClient
import com.rentenex.vvdig.model.VideoListResponse
import com.rentenex.vvdig.source.ApiService
import com.kongzue.dialogx.dialogs.PopTip
import com.kongzue.dialogx.dialogs.WaitDialog
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Generalate音频列表ViewModel
 */
class GeneralateAudioListViewModel : ViewModel() {

    /**
     * Built from RetrofitClient.instance when the ViewModel is created, and used for every request
     * here.
     */
    private val apiService: ApiService = RetrofitClient.instance.create(ApiService::class.java)

    // 音频列表数据
    val audioListData = MutableLiveData<VideoListResponse?>()

    // 分页相关
    private var currentPage = 1
    /**
     * Sent as per_page; currentPage starts at 1 and goes up by one for each load-more.
     */
    private val perPage = 20

    /**
     * 获取音频列表
     * @param isNew 是否为下拉刷新（true=刷新，false=加载更多）
     */
    fun getAudioList(isNew: Boolean = true) {
        // 上拉加载更多时，检查是否已全部加载
        if (!isNew && !canLoadMore()) {
            PopTip.show("已全部加载完毕")
            return
        }

        // The page changes before the coroutine starts, so the request reads the new value; for
        // example, after page 2 has loaded, a load-more asks for page 3.
        if (isNew) {
            currentPage = 1
        } else {
            currentPage++
        }

        WaitDialog.show("正在加载音频列表...")

        viewModelScope.launch {
            try {
                val data = HashMap<String, Any>()
                data["page"] = currentPage
                data["per_page"] = perPage

                val json = Gson().toJson(data)
                val mediaType = "application/json; charset=utf-8".toMediaType()
                val requestBody = json.toRequestBody(mediaType)

                val response = apiService.getVideoList(requestBody)

                // Only code 200 touches the data; any other code leaves the current list
                // unchanged.
                if (response.code == 200) {
                    if (isNew) {
                        // 下拉刷新：直接替换数据
                        audioListData.postValue(response.data)
                    } else {
                        // 上拉加载：追加数据
                        val currentList = audioListData.value?.data?.toMutableList() ?: mutableListOf()
                        // If the new page has no data, nothing is appended and the list keeps its
                        // size.
                        currentList.addAll(response.data?.data ?: emptyList())

                        // 更新分页信息
                        val updatedData = audioListData.value?.copy(
                            data = currentList,
                            total = response.data?.total ?: 0
                        )
                        // copy keeps the other fields of the previous response and swaps in the
                        // merged list and the new total, or 0 if the total is missing.
                        audioListData.value = updatedData
                        audioListData.postValue(audioListData.value)
                    }
                } else {
                    PopTip.show("获取音频列表失败: ${response.msg}")
                    // Undoes the increment so the next load-more asks for the same page again.
                    if (!isNew) currentPage-- // 恢复页码
                }
            } catch (e: Exception) {
                PopTip.show(e.message ?: "网络请求失败")
                if (!isNew) currentPage-- // 恢复页码
            } finally {
                WaitDialog.dismiss()
            }
        }
    }

    /**
     * 检查是否可以加载更多
     */
    private fun canLoadMore(): Boolean {
        val currentList = audioListData.value?.data ?: emptyList()
        // Before any load, the count is 0 and the total defaults to 1, so load-more is allowed;
        // with 40 items loaded out of a total of 40, it is blocked.
        val total = audioListData.value?.total ?: 1
        return currentList.size < total
    }

    /**
     * 下拉刷新（重置为第一页）
     */
    fun refreshData() {
        getAudioList(isNew = true)
    }

    /**
     * 上拉加载更多
     */
    fun loadMoreData() {
        getAudioList(isNew = false)
    }
}
