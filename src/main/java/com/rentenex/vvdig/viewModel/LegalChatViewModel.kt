/*
 * Wraps a legal-chat backend for the UI, sending JSON bodies through Retrofit and publishing
 * results through LiveData. initializeSession first supplies a room id, either one passed in or
 * one returned by a session-creation request. getLegalChatData then sends a prompt along with the
 * current session and room values. getLegalRoomChat pages through a room's history 20 records at a
 * time. Every request shows a WaitDialog and closes it on success or exception, reporting problems
 * with PopTip.
 */
package com.rentenex.vvdig.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.rentenex.vvdig.http.RetrofitClient
import com.rentenex.vvdig.model.LegalChatData
import com.rentenex.vvdig.model.LegalRoomListBean
import com.rentenex.vvdig.source.ApiService
import com.kongzue.dialogx.dialogs.PopTip
import com.kongzue.dialogx.dialogs.WaitDialog
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class LegalChatViewModel : ViewModel() {

    private val apiService: ApiService =
        RetrofitClient.createLegalChatApi(ApiService::class.java)

    val roomIdLiveData = MutableLiveData<Int>()
    val sessionId = MutableLiveData<String>()
    val legalChatDataLiveData = MutableLiveData<LegalChatData>()

    val legalHistoryDataLiveData = MutableLiveData<LegalRoomListBean>()

    /**
     * History paging state shared across calls; only getLegalRoomChat reads or changes it.
     */
    private var currentHistoryPage = 1
    private var isLoadingHistory = false
    private var hasMoreHistory = true

    /**
     * A non-null id skips the network entirely; postValue delivers it later on the main thread, so
     * reading roomIdLiveData.value right after this call may still give the old value.
     */
    fun initializeSession(existingRoomId: Int?, problem: String) {
        if (existingRoomId != null) {
            // 使用已存在的 roomId
            roomIdLiveData.postValue(existingRoomId)
        } else {
            // 创建新会话
            createNewSession(problem)
        }
    }

    private fun createNewSession(problem: String) {
        WaitDialog.show("正在创建会话...")
        viewModelScope.launch {
            try {
                val paramsMap: HashMap<String, String> = HashMap()
                paramsMap["problem"] = problem
                val jsonData = Gson().toJson(paramsMap)
                val mediaType = "application/json; charset=utf-8".toMediaType()
                val requestBody = jsonData.toRequestBody(mediaType)
                val data = apiService.createLegalSession(requestBody)
                WaitDialog.dismiss()

                // Both conditions are needed: a 200 code with no data is treated as failure and
                // leaves roomIdLiveData unchanged.
                if (data.code == 200 && data.data != null) {
                    roomIdLiveData.postValue(data.data.roomid)
                } else {
                    PopTip.show("创建会话失败")
                }
            } catch (e: Exception) {
                WaitDialog.dismiss()
                println("---网络请求失败--3: ${e.message}")
                PopTip.show("网络请求失败: ${e.message}")
            }
        }
    }

    /**
     * Reads sessionId and roomIdLiveData at call time, so initializeSession's room id must already
     * have been delivered.
     */
    fun getLegalChatData(prompt: String) {
        WaitDialog.show("思考中...")
        viewModelScope.launch {
            try {
                val paramsMap: HashMap<String, String?> = HashMap()
                paramsMap["prompt"] = prompt
                // Nullable values still become strings here, so a missing value is sent as text
                // rather than omitted.
                paramsMap["session_id"] = sessionId.value.toString()
                paramsMap["roomid"] = roomIdLiveData.value.toString()
                val jsonData = Gson().toJson(paramsMap)
                val mediaType = "application/json; charset=utf-8".toMediaType()
                val requestBody = jsonData.toRequestBody(mediaType)
                val data = apiService.getLegalChat(requestBody)
                WaitDialog.dismiss()

                if (data.code == 200 && data.data != null) {
                    legalChatDataLiveData.postValue(data.data)
                } else {
                    PopTip.show(data.msg)
                }
            } catch (e: Exception) {
                WaitDialog.dismiss()
                println("---网络请求失败--2: ${e.message}")
                PopTip.show("网络请求失败: ${e.message}")
            }
        }
    }

    /**
     * isRefresh restarts from page 1 and re-enables loading even after history was exhausted.
     */
    fun getLegalRoomChat(roomId: Int, isRefresh: Boolean = false) {

        // Drops overlapping calls so two coroutines cannot request the same page or both increment
        // the counter.
        if (isLoadingHistory) return
        if (isRefresh) {
            currentHistoryPage = 1
            hasMoreHistory = true
        }

        if (!hasMoreHistory) {
            PopTip.show("没有更多历史记录了")
            return
        }
        isLoadingHistory = true

        WaitDialog.show("加载历史记录中...")
        viewModelScope.launch {
            try {
                val paramsMap: HashMap<String, Any> = HashMap()
                paramsMap["roomid"] = roomId
                paramsMap["page"] = currentHistoryPage
                paramsMap["limit"] = 20
                val jsonData = Gson().toJson(paramsMap)
                val mediaType = "application/json; charset=utf-8".toMediaType()
                val requestBody = jsonData.toRequestBody(mediaType)
                val data = apiService.getLegalRoomChat(requestBody)
                WaitDialog.dismiss()

                if (data.code == 200 && data.data != null) {
                    legalHistoryDataLiveData.postValue(data.data)

                    // 更新分页信息
                    val dataSize = data.data.data?.size ?: 0
                    // A full page suggests more may follow: 20 items keeps loading on with the
                    // next page, while 7 items stops further requests until a refresh.
                    hasMoreHistory = dataSize >= 20
                    // Advanced only on success, so a failed call retries the same page next time.
                    currentHistoryPage++
                } else {
                    PopTip.show("获取历史记录失败")
                }
            } catch (e: Exception) {
                WaitDialog.dismiss()
                println("---网络请求失败--1: ${e.message}")
                PopTip.show("网络请求失败: ${e.message}")
            }finally {
                // Runs after success, failure or exception, so a failed request never leaves
                // loading blocked.
                isLoadingHistory = false
            }
        }
    }


}
