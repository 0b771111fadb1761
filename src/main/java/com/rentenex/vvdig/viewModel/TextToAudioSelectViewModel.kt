/*
 * Fetches a paged list of voices from the server, filtered by the FilterCondition fields and an
 * optional title, and publishes it through the digitalVoiceList LiveData. A call with isNew true
 * resets to page one and replaces the list. A call with isNew false first checks canLoadMore, then
 * appends the next page to the stored value. currentPage is state shared between calls and is
 * rolled back when a follow-up page fails. A wait dialog covers each request and is dismissed on
 * success, on error code and on exception.
 */
package com.rentenex.vvdig.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.rentenex.vvdig.http.RetrofitClient
import com.rentenex.vvdig.model.DigitalVoiceListBean
import com.rentenex.vvdig.source.ApiService
import com.rentenex.vvdig.ui.view.FilterCondition
import com.kongzue.dialogx.dialogs.PopTip
import com.kongzue.dialogx.dialogs.WaitDialog
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class TextToAudioSelectViewModel : ViewModel(){
    private val apiService = RetrofitClient.getInstance().create(ApiService::class.java)

    var digitalVoiceList = MutableLiveData<DigitalVoiceListBean>()

    private var currentPage = 1

    // 获取数字人声音列表
    fun getDigitalVoiceList(isNew: Boolean, filterCondition: FilterCondition, limit: Int = 50, title: String?="") {
        // A load-more call is refused once the loaded items reach the server total, while a reset
        // load always goes ahead.
        if (!isNew && !canLoadMore()) {
            PopTip.show("已全部加载完毕")
            return
        }
        if (isNew) {
            currentPage = 1
        } else {
            // The page moves forward before the request is sent and is moved back on failure,
            // so a failed page is asked for again next time.
            currentPage++
        }
        val params = HashMap<String, Any>()
        params["page"] = currentPage
        params["limit"] = limit
        // title defaults to an empty string, so the key is sent unless null is passed explicitly.
        if (title!=null) params["title"] = title
        params["nationality"] = filterCondition.nationalityId
        params["type"] = filterCondition.genderId
        params["age"] = filterCondition.ageId
        params["career"] = filterCondition.professionId
        params["lang"] = filterCondition.languageId


        WaitDialog.show("请求中...")
        viewModelScope.launch {
            try {
                val json = Gson().toJson(params)
                val mediaType = "application/json; charset=utf-8".toMediaType()
                val requestBody = json.toRequestBody(mediaType)

                val response = apiService.getDigitalVoiceList(requestBody)
                // Only code 200 counts as success; any other code shows the server message and
                // keeps the stored list.
                if (response.code == 200) {
                    if (!isNew) {
                        // For load-more, the stored items plus the new page are combined; for
                        // example, 50 kept and 20 received give 70.
                        val updatedList = digitalVoiceList.value?.data.orEmpty().toMutableList().apply {
                            addAll(response.data?.data.orEmpty())
                        }
                        // copy keeps the other fields of the stored bean and takes total from the
                        // latest response, or 0 if it is absent; with no stored bean the result is
                        // null.
                        digitalVoiceList.value =
                            digitalVoiceList.value?.copy(data = updatedList, total = response.data?.total?:0)
                        digitalVoiceList.postValue(digitalVoiceList.value)
                    } else {
                        digitalVoiceList.postValue(response.data)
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
        val currentDataSize = digitalVoiceList.value?.data?.size ?: 0
        // With nothing loaded the total defaults to 1, so 0 < 1 lets the first load-more through;
        // with 50 loaded and a total of 50 it returns false.
        val totalDataCount = digitalVoiceList.value?.total ?: 1
        return currentDataSize < totalDataCount
    }
}
