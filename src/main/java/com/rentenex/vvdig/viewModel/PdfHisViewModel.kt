/*
 * Keeps a paged list of OCR records in orcListData and deletes records by id, reporting results
 * through LiveData. getOcrList either resets currentPage to 1 or advances it, then posts page,
 * limit and se_type as JSON. On success it replaces the list on refresh or appends to it on
 * load-more. On a failed or throwing load-more it steps currentPage back, so the next attempt asks
 * for the same page. canLoadMore compares the loaded count with the server total. A WaitDialog is
 * shown before each coroutine starts and dismissed in its finally block.
 */
package com.rentenex.vvdig.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.gson.Gson
import com.rentenex.vvdig.http.RetrofitClient
import com.rentenex.vvdig.model.OrcListBean
import com.rentenex.vvdig.source.ApiService
import com.kongzue.dialogx.dialogs.PopTip
import com.kongzue.dialogx.dialogs.WaitDialog

import kotlinx.coroutines.launch

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class PdfHisViewModel: ViewModel() {

    val apiService = RetrofitClient.getInstance().create(ApiService::class.java)

    private val perPage = 10 // 每次请求的数量
    /**
     * One-based; raised before each load-more request and lowered again if that request fails.
     */
    private var currentPage = 1 // 当前页码
    val orcListData = MutableLiveData<OrcListBean>()

    /**
     * Receives the delete response only when its code is 200.
     */
    val delLiveData = MutableLiveData<Any?>()

    fun getOcrList(isNew: Boolean = true,se_type: String) {
        // Only load-more is blocked once everything is loaded; a refresh always goes through.
        if (!isNew && !canLoadMore()) {
            PopTip.show("已全部加载完毕")
            return
        }
        if (isNew) {
            currentPage = 1 // 重置页码
        } else {
            currentPage++ // 递增页码
        }
        WaitDialog.show("正在加载列表...")
        // 使用 viewModelScope 来启动协程
        viewModelScope.launch {
            try {
                val params =  HashMap<String, Any>()
                params.put("page",currentPage);
                params.put("limit",perPage);
                params.put("se_type",se_type);
                val gson = Gson()
                val json = gson.toJson(params)
                val jsonMediaType = "application/json; charset=utf-8".toMediaType()
                val body = json.toRequestBody(jsonMediaType)
                val response = apiService?.getOcrList(body) // 返回 BaseResp<OrcListBean>
                when (response?.code==200) {
                    true ->{
                        // 请求成功，更新列表数据
                        if (isNew) {
                            // 如果是新数据，直接设置列表
                            orcListData.postValue(response.data)
                        } else {
                            // 如果不是新数据，将新数据添加到已存在的列表中
                            val currentList = orcListData.value?.list?.toMutableList() ?: mutableListOf()
                            // E.g. with 10 items loaded, page 2 returning 10 more gives 20 items;
                            // a missing page list adds nothing.
                            currentList.addAll(response.data?.list ?: emptyList()) // 添加新数据
                            // copy keeps the other fields of the previous value and takes total
                            // from the new response, or 0 if absent.
                            orcListData.value = orcListData.value?.copy(list = currentList, total = response.data?.total?:0) // 更新 LiveData
                            orcListData.postValue(orcListData.value)
                        }
                    }
                    // 获取列表失败提示
                    false ->{
                        PopTip.show("获取列表失败: ${response?.msg}")
                        if (!isNew) {
                            // E.g. a failed request for page 3 sets currentPage back to 2, so the
                            // next load-more asks for page 3 again.
                            currentPage-- // 回退页码
                        }
                    }
                }
            } catch (e: Exception) {
                PopTip.show(e.message ?: "网络请求失败")
                if (!isNew) {
                    currentPage-- // 回退页码
                }
            } finally {
                WaitDialog.dismiss()
            }
        }
    }

    private fun canLoadMore(): Boolean {
        // E.g. 20 loaded of a total of 35 gives true, and 35 of 35 gives false; with no data yet,
        // 0 < 1 allows loading.
        return (orcListData.value?.list?.size ?: 0) < (orcListData.value?.total ?: 1) // 检查是否可以加载更多数据
    }

    // 在 ViewModel 中处理刷新逻辑
    fun refreshData() {
        // 执行刷新操作，例如重新请求数据
        getOcrList(true,"手写转打印")
    }

    fun loadMoreData() {
        getOcrList(false,"手写转打印")
    }

    /**
     * Deletes the record with this id and posts the response to delLiveData; orcListData is not
     * changed here.
     */
    fun delOcr(id: String){
        WaitDialog.show("正在加载列表...")
        viewModelScope.launch {
            try {
                val params =  HashMap<String, Any>()
                params.put("id",id);
                val gson = Gson()
                val json = gson.toJson(params)
                val jsonMediaType = "application/json; charset=utf-8".toMediaType()
                val body = json.toRequestBody(jsonMediaType)
                val response = apiService?.delOcr(body)
                when (response?.code==200) {
                    true ->{
                        // 请求成功，通知删除结果
                        delLiveData.postValue(response)
                    }
                    // 删除失败提示
                    false ->{
                        PopTip.show(response?.msg ?: "网络请求失败")
                    }
                }
            } catch (e: Exception) {
                PopTip.show(e.message ?: "网络请求失败")
            } finally {
                WaitDialog.dismiss()
            }
        }
    }
}
