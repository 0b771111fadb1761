/*
 * Uploads one or several local files to the repository as multipart parts and publishes the
 * returned URLs through LiveData. Both public methods show a dialog, call uploadSingleFile inside
 * viewModelScope, dismiss the dialog, then either post URLs or show a toast. uploadSingleFile runs
 * on the IO dispatcher and turns any exception into null, so callers treat a null response and a
 * non-200 code alike as failure. The MIME type comes from the file extension.
 */
package com.rentenex.vvdig.viewModel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.rentenex.vvdig.base.BaseResp
import com.rentenex.vvdig.base.BaseViewModel
import com.rentenex.vvdig.model.FileUpOneBean
import com.rentenex.vvdig.source.Repository
import com.rentenex.vvdig.utils.ToastUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class CameraViewModel(application: Application, model: Repository) : BaseViewModel<Repository>(application, model) {

    // 单个文件上传结果
    private val _filePathLiveData = MutableLiveData<String>()
    val filePathLiveData: LiveData<String> = _filePathLiveData

    // 多个文件上传结果
    private val _multiFilePathsLiveData = MutableLiveData<List<String>>()
    val multiFilePathsLiveData: LiveData<List<String>> = _multiFilePathsLiveData

    /**
     * 上传单个文件
     * @param file 要上传的文件
     */
    fun upFile(file: File) {
        showDialog()
        viewModelScope.launch {
            val response = uploadSingleFile(file)
            dismissDialog()
            // Success needs both code 200 and non-null data; a null response makes msg null, so
            // the toast gets a null text.
            if (response?.code == 200 && response.data != null) {
                _filePathLiveData.postValue(response.data.url)
            } else {
                ToastUtils.showShort(response?.msg)
            }
        }
    }

    /**
     * 上传多个文件
     * @param files 要上传的文件列表
     */
    fun upFiles(files: List<File>) {
        showDialog()
        viewModelScope.launch {
            try {
                // 并行上传所有文件
                val results = files.map { file ->
                    async(Dispatchers.IO) {
                        uploadSingleFile(file)
                    }
                }.awaitAll()

                dismissDialog()

                // 处理结果
                val successUrls = mutableListOf<String>()
                val failedFiles = mutableListOf<String>()

                results.forEachIndexed { index, response ->
                    if (response?.code == 200) {
                        // A 200 response with no url still counts as a failure for that file.
                        response.data?.url?.let { successUrls.add(it) } ?: run {
                            failedFiles.add(files[index].name)
                        }
                    } else {
                        failedFiles.add(files[index].name)
                    }
                }

                // 通知结果
                if (failedFiles.isNotEmpty()) {
                    // For example, with three files where only a.jpg fails, the toast reads
                    // "1个文件上传失败: a.jpg" and the other two URLs are still posted.
                    ToastUtils.showShort("${failedFiles.size}个文件上传失败: ${failedFiles.joinToString()}")
                }
                if (successUrls.isNotEmpty()) {
                    _multiFilePathsLiveData.postValue(successUrls)
                } else {
                    // This also runs when files is empty, since neither list gets any entries.
                    ToastUtils.showShort("所有文件上传失败")
                }
            } catch (e: Exception) {
                // The dialog is dismissed here too, so it does not stay shown after an error.
                dismissDialog()
                ToastUtils.showShort("上传失败: ${e.message}")
            }
        }
    }

    /**
     * 上传单个文件的实现
     */
    private suspend fun uploadSingleFile(file: File): BaseResp<FileUpOneBean>? {
        return withContext(Dispatchers.IO) {
            try {
                val requestBody = file.asRequestBody(getMimeType(file).toMediaTypeOrNull())
                val part = MultipartBody.Part.createFormData("file", file.name, requestBody)
                // A null model yields a null result, which callers count as a failed upload.
                model?.uploadFile(part)
            } catch (e: Exception) {
                null
            }
        }
    }

    /**
     * 获取文件MIME类型
     */
    private fun getMimeType(file: File): String {
        // Lowercasing makes "JPG" match "jpg"; a file with no extension falls through to
        // application/octet-stream.
        val extension = file.extension.lowercase()
        return when (extension) {
            "jpg", "jpeg" -> "image/jpeg"
            "png" -> "image/png"
            "bmp" -> "image/bmp"
            "gif" -> "image/gif"
            "webp" -> "image/webp"
            else -> "application/octet-stream"
        }
    }
}
