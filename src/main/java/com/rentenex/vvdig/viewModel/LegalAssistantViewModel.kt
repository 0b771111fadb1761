/*
 * Loads pages of legal-consultation records from the API into an in-memory list and republishes
 * the whole list, grouped by day, as conversation rows through conversationItemsLiveData.
 * legalItems and currentPage are the state shared across calls: a refresh starts again at page 1
 * and replaces the list, while a load-more asks for currentPage + 1 and appends to it.
 */
package com.rentenex.vvdig.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.kongzue.dialogx.dialogs.PopTip
import com.rentenex.vvdig.adapter.ConversationHistoryAdapter.ConversationItem
import com.rentenex.vvdig.http.RetrofitClient
import com.rentenex.vvdig.model.LegalItem
import com.rentenex.vvdig.source.ApiService
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class LegalAssistantViewModel : ViewModel() {
    private val apiService = RetrofitClient.getInstance().create(ApiService::class.java)

    val conversationItemsLiveData = MutableLiveData<List<ConversationItem>>()

    private val legalItems = mutableListOf<LegalItem>()
    private var currentPage = 1

    /**
     * 获取法律咨询记录：refresh 为 true 时重新加载第一页，否则加载下一页；按日期分组后发布整个列表
     */
    fun getLegalConversations(refresh: Boolean = true) {
        viewModelScope.launch {
            try {
                val page = if (refresh) 1 else currentPage + 1
                val params = hashMapOf<String, Any>("page" to page, "limit" to 20)
                val requestBody = Gson().toJson(params).toRequestBody("application/json; charset=utf-8".toMediaType())
                val resp = apiService.getLegalList(requestBody)
                if (resp.code == 200) {
                    // Cleared only after a 200 response, so a failed refresh keeps the earlier
                    // rows.
                    if (refresh) legalItems.clear()
                    legalItems.addAll(resp.data.data ?: emptyList())
                    // Set only on success, so a failed load-more asks for the same page again on
                    // the next call.
                    currentPage = page
                } else {
                    PopTip.show(resp.msg)
                }
            } catch (e: Exception) {
                PopTip.show("网络请求失败: ${e.message}")
            }
            // Posted after failures too, so observers get the unchanged list. Items are grouped on
            // the first ten characters of updateTime, and each group's Group header comes right
            // before its rows; groupBy keeps groups in the order they first appear.
            conversationItemsLiveData.postValue(legalItems.groupBy { it.updateTime.take(10) }.flatMap { (day, items) ->
                listOf(ConversationItem.Group(day, day, "")) +
                        items.map { ConversationItem.Conversation(it.id.toString(), it.problem, it.sessionId) }
            })
        }
    }
}
