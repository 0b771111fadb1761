/*
 * Backs a screen that submits generation tasks, pages through a task list, polls that list's first
 * page and uploads image files, publishing each result through a LiveData field. Work runs in
 * viewModelScope. Task calls turn their HashMap into a JSON body with Gson and post data only when
 * the response code is 200. getTaskData shares currentPage across calls and relies on canLoadMore,
 * which reads the list already posted, to stop paging. Failures show a tip or toast and post
 * nothing.
 */
package com.rentenex.vvdig.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.rentenex.vvdig.base.BaseResp
import com.rentenex.vvdig.http.RetrofitClient
import com.rentenex.vvdig.model.FileUpOneBean
import com.rentenex.vvdig.model.TaskBean
import com.rentenex.vvdig.source.ApiService
import com.rentenex.vvdig.utils.ToastUtils
import com.kongzue.dialogx.dialogs.PopTip
import com.kongzue.dialogx.dialogs.WaitDialog
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class ImagineViewModel : ViewModel() {
    private val apiService = RetrofitClient.getInstance().create(ApiService::class.java)

    val filePathLiveData = MutableLiveData<String>()
    /**
     * Holds whatever data the send call returns, untyped.
     */
    val sendLiveData = MutableLiveData<Any>()
    val taskDataLiveData = MutableLiveData<TaskBean>()
    /**
     * Receives polled page 1 results, kept apart from the paged list in taskDataLiveData.
     */
    val timedRefreshDataLiveData = MutableLiveData<TaskBean>()

    fun sendTask(request: HashMap<String, Any>) {
        WaitDialog.show("请求中...")
        viewModelScope.launch {
            try {
                val requestJson = Gson().toJson(request)
                val requestBody = requestJson.toRequestBody("application/json; charset=utf-8".toMediaType())
                val result = apiService.sendImgVideoTask(requestBody)
                if (result.code == 200) {
                    sendLiveData.postValue(result.data)
                } else {
                    PopTip.show("请求失败: ${result.msg}")
                }
                // The dialog is dismissed on success and on server error alike; the catch
                // dismisses it too, so it closes when the call throws.
                withContext(Dispatchers.Main) { WaitDialog.dismiss() }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) { WaitDialog.dismiss() }
                PopTip.show(e.message ?: "网络请求失败")
            }
        }
    }

    /**
     * Before any list is posted, size is 0 and total defaults to 1, so the first check passes.
     * With 20 of 25 items loaded it returns true; with 25 of 25 it returns false.
     */
    private fun canLoadMore(): Boolean {
        val currentData = taskDataLiveData.value
        val currentSize = currentData?.data?.size ?: 0
        val total = currentData?.total ?: 1
        return currentSize < total
    }

    /**
     * Page last requested for the paged list. It is advanced before the request and stepped back
     * on failure, so a retry asks for the same page.
     */
    private var currentPage = 1

    fun getTaskData(params: HashMap<String, Any>, isTimedRefresh: Boolean = false, isNew: Boolean = false) {
        // Only a plain load-more is gated; new loads and timed refreshes always run.
        if (!isNew && !isTimedRefresh && !canLoadMore()) return
        if (isNew && !isTimedRefresh) {
            currentPage = 1
        } else if (!isTimedRefresh) {
            currentPage++
        }
        viewModelScope.launch {
            try {
                // Writes into the caller's map, so page and limit stay set there afterwards. A new
                // load sends page 1, the next load-more page 2.
                params["page"] = if (isTimedRefresh) 1 else currentPage
                params["limit"] = 10
                val json = Gson().toJson(params)
                val requestBody = json.toRequestBody("application/json; charset=utf-8".toMediaType())
                val result = apiService.getTaskData(requestBody)
                if (result.code == 200) {
                    // A timed refresh goes to its own LiveData and leaves the paged list and its
                    // merge untouched. It requests page 1 and leaves currentPage as it is.
                    if (isTimedRefresh) {
                        timedRefreshDataLiveData.postValue(result.data)
                    } else if (!isNew) {
                        // The next page is reversed and placed in front of the items already loaded
                        val currentBean = taskDataLiveData.value
                        val mergedList = currentBean?.data?.toMutableList() ?: mutableListOf()
                        val newReversed = result.data?.data?.reversed() ?: emptyList()
                        mergedList.addAll(0, newReversed)
                        val mergedBean = TaskBean().apply {
                            data = mergedList
                            // Falls back to the previous total, then to 0, when the response has
                            // none.
                            total = result.data?.total ?: taskDataLiveData.value?.total ?: 0
                        }
                        taskDataLiveData.postValue(mergedBean)
                    } else {
                        // A new load replaces the whole list with the reversed first page.
                        val data = result.data?.data?.reversed() ?: emptyList()
                        val bean = TaskBean().apply {
                            this.data = data
                            total = result.data?.total ?: taskDataLiveData.value?.total ?: 0
                        }
                        taskDataLiveData.postValue(bean)
                    }
                } else {
                    // Undoes the earlier increment so the failed page is requested again next
                    // time.
                    if (!isNew && !isTimedRefresh) currentPage--
                }
            } catch (e: Exception) {
                if (!isNew && !isTimedRefresh) currentPage--
            } finally {
                // Runs on every outcome, closing any wait dialog still open.
                WaitDialog.dismiss()
            }
        }
    }

    fun upFile(file: File) {
        viewModelScope.launch {
            // getMimeType supplies the type; unknown extensions are sent as
            // application/octet-stream.
            val requestBody = file.asRequestBody(getMimeType(file).toMediaTypeOrNull())
            val filePart = MultipartBody.Part.createFormData("file", file.name, requestBody)
            // A thrown error shows a toast on the main thread and leaves the coroutine, so nothing
            // is posted.
            val result = try {
                apiService.uploadFile(filePart)
            } catch (e: Exception) {
                withContext(Dispatchers.Main) { ToastUtils.showShort("网络错误: ${e.message}") }
                return@launch
            }
            if (result.code == 200 && result.data != null) {
                filePathLiveData.postValue(result.data.url)
            } else {
                // A non-200 code or a missing data object shows the server's message.
                withContext(Dispatchers.Main) { ToastUtils.showShort(result.msg) }
            }
        }
    }

    /**
     * The extension is lowercased first, so "PHOTO.JPG" maps to image/jpeg; files with no or an
     * unlisted extension get application/octet-stream.
     */
    private fun getMimeType(file: File): String {
        return when (file.extension.lowercase()) {
            "jpg", "jpeg" -> "image/jpeg"
            "png" -> "image/png"
            "gif" -> "image/gif"
            "webp" -> "image/webp"
            "bmp" -> "image/bmp"
            else -> "application/octet-stream"
        }
    }
}
