/*
 * Sends JSON requests for text-to-audio and digital video generation and reports the outcomes
 * through LiveData. Each call turns its parameter map into a JSON body with Gson, awaits the
 * service inside viewModelScope, and treats a response code of 200 as success. Audio results go to
 * textToAudioResult. Video progress goes through a state holder that moves from Idle to Generating
 * and then to Success or Error.
 */
package com.rentenex.vvdig.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.rentenex.vvdig.http.RetrofitClient
import com.rentenex.vvdig.source.ApiService
import com.rentenex.vvdig.weight.VideoGenerationState
import com.kongzue.dialogx.dialogs.PopTip
import com.kongzue.dialogx.dialogs.WaitDialog
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class TextToAudioConfigViewModel : ViewModel() {
    /**
     * The service is created once per ViewModel instance from the shared Retrofit client, and both
     * calls reuse it.
     */
    private val apiService: ApiService = RetrofitClient.getInstance().create(ApiService::class.java)

    /**
     * Receives the whole response object on success, and null after a non-200 code or an
     * exception, so observers can tell the two cases apart.
     */
    val textToAudioResult = MutableLiveData<Any>()

    //视频生成状态
    private val _videoGenerationState = MutableLiveData<VideoGenerationState>(VideoGenerationState.Idle)
    val videoGenerationState: LiveData<VideoGenerationState> = _videoGenerationState

    /**
     * 调用文本转语音接口
     */
    fun callTextToAudio(params: Map<String, Any>) {
        // The dialog is shown before the coroutine starts and dismissed in finally, so it closes
        // after success, an error code or an exception.
        WaitDialog.show("正在生成音频...")
        viewModelScope.launch {
            try {
                val jsonObject = Gson().toJson(params)
                val requestBody = jsonObject.toRequestBody("application/json; charset=utf-8".toMediaType())
                val response = apiService.textToAudio(requestBody)

                if (response.code == 200) {
                    textToAudioResult.postValue(response)
                } else {
                    PopTip.show("文本转音频失败: ${response.msg}")
                    textToAudioResult.postValue(null)
                }
            } catch (e: Exception) {
                PopTip.show(e.message ?: "网络请求失败")
                textToAudioResult.postValue(null)
            } finally {
                WaitDialog.dismiss()
            }
        }
    }

    fun callDigitalVideoApi(params: Map<String, Any>) {
        // Generating is posted before the request is sent, so observers see it before Success or
        // Error arrives.
        _videoGenerationState.postValue(VideoGenerationState.Generating)
        viewModelScope.launch {
            try {
                val json = Gson().toJson(params)
                val requestBody = json.toRequestBody("application/json; charset=utf-8".toMediaType())
                val response = apiService.generateDigitalVideo(requestBody)
                if (response.code == 200) {
                    // Success carries only the response message, not a response body.
                    _videoGenerationState.postValue(VideoGenerationState.Success(response.msg))
                } else {
                    // A null message is replaced with a default failure text.
                    _videoGenerationState.postValue(VideoGenerationState.Error(response.msg ?: "视频生成失败"))
                }
            } catch (e: Exception) {
                PopTip.show(e.message ?: "网络请求失败")
                // Network failures end in the same Error state as a non-200 code, so observers
                // handle both through one path.
                _videoGenerationState.postValue(VideoGenerationState.Error(e.message ?: "网络请求失败"))
            }
            finally {
                WaitDialog.dismiss()
            }
        }
    }
}
