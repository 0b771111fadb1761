/*
 * Wraps four JSON POST calls to ApiService: sending a task, loading the first page of translation
 * records, deleting one record and clearing all records. Each method serializes a string map with
 * Gson into a UTF-8 JSON body and calls a suspend API inside viewModelScope. On code 200 it posts
 * the response data to a LiveData that the UI observes. Any other code, or an exception, shows a
 * PopTip instead.
 */
package com.rentenex.vvdig.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.gson.Gson
import com.rentenex.vvdig.http.RetrofitClient
import com.rentenex.vvdig.model.SendAt2Bean
import com.rentenex.vvdig.model.TaseBean
import com.rentenex.vvdig.model.TranListBean
import com.rentenex.vvdig.source.ApiService
import com.kongzue.dialogx.dialogs.PopTip
import com.kongzue.dialogx.dialogs.WaitDialog

import java.util.HashMap

import kotlinx.coroutines.launch

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class TranslationTextViewModel : ViewModel() {
    var sendMessageState = MutableLiveData<TaseBean?>()
    var sendAt2State = MutableLiveData<SendAt2Bean?>()
    var delState = MutableLiveData<Any?>()
    /**
     * Built once per ViewModel from the RetrofitClient instance and shared by every request method
     * below.
     */
    private val apiService =
        RetrofitClient.getInstance().create(ApiService::class.java)
    var tranListStatu=MutableLiveData<TranListBean?>()

    fun sendTask( request: HashMap<String, String>){
        // The dialog opens before the coroutine starts, so both the success path and the catch
        // block must dismiss it or it stays on screen.
        WaitDialog.show("请稍等")
         viewModelScope.launch {
             try {
                 val json = Gson().toJson(request)
                 val mediaType = "application/json; charset=utf-8".toMediaType()
                 val requestBody = json.toRequestBody(mediaType)
                 val resp = apiService.sendTask(requestBody)
                 WaitDialog.dismiss()
                 // A null response makes the !! throw, which lands in the catch block; a null
                 // exception message then falls back to "网络请求失败".
                 if (resp!!.code == 200) {
                     // postValue hands the value to the main thread later, so observers see it
                     // after this coroutine continues.
                     sendMessageState.postValue(resp.data)
                 }else{
                     PopTip.show("请求失败: ${resp.msg}")
                 }

             }catch (e: Exception) {
                 WaitDialog.dismiss()
                 PopTip.show(e.message?: "网络请求失败")
             }

        }
    }

    /**
     * 获取翻译记录列表（第一页，每页5条）
     */
     fun translationList( request: HashMap<String, String>){
          // Unlike the other methods, no WaitDialog is shown, so the list loads without a blocking
          // dialog.
          viewModelScope.launch {
              try {
              // This writes into the caller's own map, so a caller that passed page "3" gets page
              // "1" and limit "5" sent, and keeps those values afterwards.
              request["page"] = "1"
              request["limit"] = "5"
              val json = Gson().toJson(request)
              val mediaType = "application/json; charset=utf-8".toMediaType()
              val requestBody = json.toRequestBody(mediaType)
              val resp = apiService.translationList(requestBody)
              // A null response is checked here instead of throwing, so the tip reads "请求失败:
              // null".
              if (resp!=null&& resp.code == 200) {
                  tranListStatu.postValue(resp.data)
              } else{
                  PopTip.show("请求失败: ${resp?.msg}")
              }
              }catch (e: Exception) {
                  PopTip.show(e.message?: "网络请求失败")
              }
          }

     }
    /**
     * 删除单条记录
     */
    fun deleteLog( id: String){
        // The request body is just {"id": id}.
        val request: HashMap<String, String> = hashMapOf()
        request["id"] = id
        WaitDialog.show("请稍等")
            viewModelScope.launch{
            try {
                val json = Gson().toJson(request)
                val mediaType = "application/json; charset=utf-8".toMediaType()
                val requestBody = json.toRequestBody(mediaType)
                val resp = apiService.deleteLog(requestBody)  // 使用suspend
                WaitDialog.dismiss()
                if (resp.code == 200) {
                    delState.postValue(resp.data)
                }else {
                    PopTip.show("请求失败: ${resp.msg}")
                }
            }catch (e: Exception) {
                WaitDialog.dismiss()
                PopTip.show(e.message?: "网络请求失败")
            }

        }
    }
    /**
     * 清空记录
     */
    fun clearAllHistory( request: HashMap<String, String>){
        WaitDialog.show("请稍等")
        viewModelScope.launch{
            try {
                val json = Gson().toJson(request)
                val mediaType = "application/json; charset=utf-8".toMediaType()
                val requestBody = json.toRequestBody(mediaType)
                val resp = apiService.clearLog(requestBody)  // 使用suspend
                WaitDialog.dismiss()
                if (resp.code == 200) {
                    // The result goes to the same delState as deleteLog, so an observer cannot
                    // tell a single delete from a full clear.
                    delState.postValue(resp.data)
                }else {
                    PopTip.show("请求失败: ${resp.msg}")
                }
            }catch (e: Exception) {
                WaitDialog.dismiss()
                PopTip.show(e.message?: "网络请求失败")
            }

        }
    }
}
