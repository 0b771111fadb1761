/*
 * Sends a task request as a JSON body through ApiService and publishes the returned TaseBean in
 * sendMessageState when the code is 200. Any other code, or a thrown exception, shows a tip
 * instead, and the wait dialog is dismissed on each of these paths.
 */
package com.rentenex.vvdig.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.rentenex.vvdig.base.BaseResp
import com.rentenex.vvdig.http.RetrofitClient
import com.rentenex.vvdig.model.TaseBean
import com.rentenex.vvdig.source.ApiService
import com.kongzue.dialogx.dialogs.PopTip
import com.kongzue.dialogx.dialogs.WaitDialog
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class TranPhotoResultViewModel :ViewModel(){
    private val apiService = RetrofitClient.getInstance().create(ApiService::class.java)
    var sendMessageState = MutableLiveData<TaseBean>()

    /**
     * Entries may hold null values; by default Gson leaves null-valued entries out of the JSON.
     */
    fun sendTask(request: HashMap<String, out Any?>) {
        WaitDialog.show("请稍等")
        viewModelScope.launch {
            try {

                // 将 HashMap 转换为 JSON 格式的 RequestBody
                val json = Gson().toJson(request)
                val mediaType = "application/json; charset=utf-8".toMediaType()
                val requestBody = json.toRequestBody(mediaType)
                val response: BaseResp<TaseBean> = apiService.sendTask(requestBody)
                // The dialog is closed before the code check, so it closes both on success and on
                // an error code.
                WaitDialog.dismiss()
                if (response.code == 200){
                    sendMessageState.postValue(response.data)
                }else{
                    PopTip.show("请求失败: ${response.msg}")
                }
            } catch (e: Exception) {
                WaitDialog.dismiss()
                PopTip.show(e.message ?: "网络请求失败")
            }
        }
    }

}
