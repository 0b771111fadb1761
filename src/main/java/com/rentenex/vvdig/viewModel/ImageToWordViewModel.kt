/*
 * Runs image uploads and a paged, deletable list of OCR records in coroutines on viewModelScope.
 * upFile sends the file as a multipart part through the repository and publishes the returned URL
 * in filePathLiveData. getOcrList posts page, limit and se_type as JSON, then either replaces
 * orcListData or appends the new page to it. delOcr sends an id through the Retrofit ApiService
 * and publishes the response in delLiveData. currentPage is the paging state that refresh and
 * load-more share, and errors appear as toasts or pop tips while a wait dialog covers each call.
 */
package com.rentenex.vvdig.viewModel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.rentenex.vvdig.base.BaseViewModel
import com.rentenex.vvdig.http.RetrofitClient
import com.rentenex.vvdig.model.FileUpOneBean
import com.rentenex.vvdig.model.OrcListBean
import com.rentenex.vvdig.source.ApiService
import com.rentenex.vvdig.source.Repository
import com.rentenex.vvdig.utils.ToastUtils
import com.kongzue.dialogx.dialogs.PopTip
import com.kongzue.dialogx.dialogs.WaitDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File

class ImageToWordViewModel(application: Application, model: Repository) : BaseViewModel<Repository>(application, model)  {
    private val _filePathLiveData = MutableLiveData<String?>()
    val filePathLiveData: LiveData<String?> = _filePathLiveData
    /**
     * Only delOcr uses this service directly; upload and list calls go through the repository
     * model.
     */
    val apiService = RetrofitClient.getInstance().create(ApiService::class.java)
    val delLiveData = MutableLiveData<Any?>()
    /**
     * Holds the last page requested; load-more raises it before the call and lowers it again on
     * failure.
     */
    private var currentPage = 1
    val orcListData = MutableLiveData<OrcListBean?>()
    /**
     * Sent as "limit", so each page asks for at most 10 records.
     */
    private val perPage = 10

    fun upFile(file: File) {
        showDialog()
        viewModelScope.launch {
            // The MIME type comes only from the file extension, so a mislabelled file is sent with
            // the wrong type.
            val requestBody =file.asRequestBody(getMimeType(file).toMediaTypeOrNull())
            val part = MultipartBody.Part.createFormData("file", file.name, requestBody)
            val res = try {
                // When model is null, res is null and falls through to the non-200 branch.
                model?.uploadFile(part)
            } catch (e: Exception) {
                // On failure the dialog and the error toast are handled on the main thread
                withContext(Dispatchers.Main) {
                    dismissDialog()
                    ToastUtils.showShort("网络错误: ${e.message}")
                }
                // Leaving the coroutine here keeps the success path below from running after a
                // failure.
                return@launch
            }
            dismissDialog()
            if (res?.code == 200) {
                _filePathLiveData.postValue(res.data.url)
            } else {
                ToastUtils.showShort(res?.msg)
            }
        }
    }

    private fun getMimeType(file: File): String {
        // For example, "Photo.JPG" lowers to "jpg" and maps to image/jpeg, while an unlisted
        // extension is sent as generic binary.
        return when (file.extension.lowercase()) {
            "jpg", "jpeg" -> "image/jpeg"
            "png" -> "image/png"
            "gif" -> "image/gif"
            "bmp" -> "image/bmp"
            "webp" -> "image/webp"
            else -> "application/octet-stream"
        }
    }

    fun getOcrList(isNew: Boolean = true, se_type: String) {
        // The end-of-list check applies only to load-more; a refresh always goes ahead.
        if (!isNew && !canLoadMore()) {
            PopTip.show("已全部加载完毕")
            return
        }
        if (isNew) {
            currentPage = 1
        } else {
            currentPage++
        }
        WaitDialog.show("正在加载列表...")
        viewModelScope.launch {
            try {
                var map1 = HashMap<String, Any?>()
                map1["page"] = currentPage
                map1["limit"] = perPage
                map1["se_type"] = se_type
                val json1 = Gson().toJson(map1)
                val mediaType = "application/json; charset=utf-8".toMediaType()
                val requestBody = json1.toRequestBody(mediaType)
                val resp = model?.getOcrList(requestBody)
                if (resp?.code == 200) {
                    if (!isNew) {
                        // For example, 10 held records plus a new page of 10 gives 20, and total
                        // is taken from the latest response.
                        val currentList = orcListData.value?.list?.toMutableList() ?: mutableListOf()
                        currentList.addAll(resp.data?.list ?: emptyList())
                        orcListData.value = orcListData.value?.copy(list = currentList, total = resp.data?.total ?: 0 )
                        orcListData.postValue(orcListData.value)
                    } else {
                        orcListData.postValue(resp.data)
                    }
                } else {
                    PopTip.show("获取列表失败: ${resp?.msg}")
                    if (!isNew) {
                        // Undoing the increment makes the next load-more ask for the same page
                        // again.
                        currentPage--
                    }
                }

            } catch (e: Exception) {
                PopTip.show(e.message ?: "网络请求失败")
                if (!isNew) {
                    currentPage--
                }
            } finally {
                // Runs on success, error and exception alike, so the dialog never stays open.
                WaitDialog.dismiss()
            }
        }
    }

    private fun canLoadMore(): Boolean {
        val currentList = orcListData.value
        val currentSize = currentList?.list?.size ?: 0
        // With no data yet the total defaults to 1, so 0 < 1 permits the first load; holding 25 of
        // 25 stops it.
        return currentSize < (currentList?.total ?: 1)
    }

    fun refreshData() {
        // Both helpers pass the same fixed se_type value.
        getOcrList(true, "全部")
    }

    fun loadMoreData() {
        getOcrList(false, "全部")
    }

    fun delOcr(id: String) {
        WaitDialog.show("正在加载列表...")
        viewModelScope.launch {
            try {
                var map1 = HashMap<String, Any?>()
                map1["id"] = id
                val json1 = Gson().toJson(map1)
                val mediaType = "application/json; charset=utf-8".toMediaType()
                val requestBody = json1.toRequestBody(mediaType)
                val resp = apiService?.delOcr(requestBody)

                if (resp?.code == 200) {
                    delLiveData.postValue(resp)
                } else {
                    PopTip.show(resp?.msg ?: "网络请求失败")
                }
            } catch (e: Exception) {
                PopTip.show(e.message ?: "网络请求失败")
            } finally {
                WaitDialog.dismiss()
            }
        }
    }

}
