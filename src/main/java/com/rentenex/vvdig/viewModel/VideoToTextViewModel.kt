/*
 * Screen logic for turning uploaded video or audio into text, rendering it through AI templates
 * and saving or exporting the result. Two LiveData holders carry screen state, set on the main
 * thread. Each suspend request builds a JSON body from a map, calls the Repository on
 * Dispatchers.IO, switches to Main only to toast the server message or exception text, and returns
 * a fallback (null, an empty string or an empty list) instead of throwing. upFile is the one
 * fire-and-forget path: it runs the chunked upload in viewModelScope and publishes the resulting
 * path through filePathLiveData.
 */
package com.rentenex.vvdig.viewModel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.rentenex.vvdig.base.BaseViewModel
import com.rentenex.vvdig.model.ExprotBean
import com.rentenex.vvdig.model.ModelListBean
import com.rentenex.vvdig.model.VideoToTextBean
import com.rentenex.vvdig.source.Repository
import com.rentenex.vvdig.utils.ToastUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The Repository is reached through the inherited nullable model, so when it is null every request
 * takes the failure branch.
 */
class VideoToTextViewModel(
    application: Application,
    model: Repository
) :
    BaseViewModel<Repository>(application, model) {


    /**
     * Bundles the arguments for the verbatim view so observers receive all three values in one
     * update.
     */
    data class VerbatimData(
        val path: String,
        val language: String,
        val wordTransS: String?
    )

    val verbatimData = MutableLiveData<VerbatimData>()
    /**
     * Uses value rather than postValue, so LiveData requires this to be called on the main thread.
     */
    fun setVerbatimData(path: String, language: String, wordTransS: String?) {
        verbatimData.value = VerbatimData(path, language, wordTransS)
    }

    /**
     * Holds the generated HTML with its template name and a media flag for the template screen.
     */
    data class TemplateData(
        val html: String?,
        val isAudioAndVideo: Boolean,
        val templateName: String?
    )

    val templateData = MutableLiveData<TemplateData>()
    /**
     * Like setVerbatimData, this must run on the main thread because it assigns value directly.
     */
    fun setTemplateData(html: String?, isAudioAndVideo: Boolean, templateName: String?) {
        templateData.value = TemplateData(html, isAudioAndVideo, templateName)
    }

    /*
    * 获取视频转文字列表
    * */
    suspend fun getVideoText(type: Int, page: Int): VideoToTextBean? {

        // The JSON body is built inside the IO context as well, so callers can invoke this from
        // the main thread.
        return withContext(Dispatchers.IO) {
            val params: MutableMap<String, Any> = HashMap()
            params["type"] = type
            params["page"] = page
            params["per_page"] = 10
            // For type 1 and page 2 the body carries type 1, page 2 and a fixed per_page of 10.
            val paramsJson = Gson().toJson(params)
            val requestBody = paramsJson.toRequestBody(
                "application/json".toMediaTypeOrNull()
            )

            return@withContext try {
                val response =
                    model?.getVideoToText(requestBody)

                // Any response other than code 200 counts as failure, so null is returned and the
                // server message is shown.
                if (response == null || response.code != 200) {
                    withContext(Dispatchers.Main) {
                        ToastUtils.showShort(response?.msg)
                    }
                    return@withContext null
                }
                return@withContext response.data
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    ToastUtils.showShort(e.message)
                }
                return@withContext null
            }

        }
    }

    /**
     * Only upFile writes the mutable holder; observers see the read-only view.
     */
    private val _filePathLiveData = MutableLiveData<String>()
    val filePathLiveData: LiveData<String>
        get() = _filePathLiveData

    /**
     * Nothing is returned; callers observe filePathLiveData for the uploaded path.
     */
    fun upFile(file: File) {

        // The dialog opens before the coroutine starts, and the finally block closes it on
        // success, a null result or an exception.
        showDialog()

        // 启动协程
        viewModelScope.launch {
            try {
                val uploadedFilePath = uploadFileWithChunks(file)

                // A null path leaves the LiveData unchanged and shows no toast.
                uploadedFilePath?.let {
                    // viewModelScope launches on the main dispatcher, which lets value be assigned
                    // directly here.
                    _filePathLiveData.value = uploadedFilePath
                    ToastUtils.showShort("文件上传完成")
                }
            } catch (e: Exception) {
                ToastUtils.showShort("文件上传失败: ${e.message}")
            } finally {
                dismissDialog()
            }
        }
    }

    /*
    *视频音频转文字
    * */
    suspend fun upPathToText(
        fileType: Int,
        fileUrl: String?,
        language: String?,
        type: Int,
        wordCount: String? = ""
    ): String {

        // Returns an empty string on every failure, so callers can test for emptiness instead of
        // null.
        return withContext(Dispatchers.IO) {

            val params: MutableMap<String, Any?> = HashMap()
            params["file_type"] = fileType
            params["file_url"] = fileUrl
            params["language"] = language
            params["type"] = type
            // Defaults to an empty string; a null passed explicitly is left out of the JSON, since
            // Gson skips null map values by default.
            params["word_count"] = wordCount
            val paramsJson = Gson().toJson(params)
            val requestBody = paramsJson.toRequestBody(
                "application/json".toMediaTypeOrNull()
            )

            return@withContext try {

                val response =
                    model?.videoAndAdio(requestBody)

                if (response == null || response.code != 200) {
                    withContext(Dispatchers.Main) {
                        ToastUtils.showShort(response?.msg)
                    }
                    return@withContext ""
                }
                // On success the server's msg field is returned, not the data payload.
                return@withContext response.msg
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    ToastUtils.showShort(e.message)
                }
                return@withContext ""
            }

        }
    }


    /*
    * 获取AI模板
    * */
    suspend fun getModelList(): List<ModelListBean> {

        // Failure yields a new empty list rather than null, so callers can iterate the result
        // directly.
        return withContext(Dispatchers.IO) {

            return@withContext try {
                val response =
                    model?.getModelList()

                if (response == null || response.code != 200) {
                    withContext(Dispatchers.Main) {
                        ToastUtils.showShort(response?.msg)
                    }
                    return@withContext ArrayList<ModelListBean>()
                }
                return@withContext response.data
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    ToastUtils.showShort(e.message)
                }
                return@withContext ArrayList<ModelListBean>()
            }
        }
    }

    /*
    * 分段上传文件，返回文件url地址
    * */
    suspend fun uploadFileWithChunks(file: File?): String? = withContext(Dispatchers.IO) {
        // A null file returns null without uploading; otherwise the file and this view model are
        // handed to the two-argument uploadFileWithChunks, still on IO.
        file?.let { uploadFileWithChunks(it, this@VideoToTextViewModel) }
    }


    /*
     * 生成html
     * text:需要转换的文档文字
     * type:类型
     * id:记录id
     * template_id:模板id
     * */

    suspend fun getTemplateHtml(
        text: String?,
        type: Int,
        id: Int,
        templateId: Int,
        wordCount: Int
    ): String? {
        return withContext(Dispatchers.IO) {

            val params: MutableMap<String, Any?> = HashMap()
            params["text"] = text
            params["type"] = type
            params["id"] = id
            params["template_id"] = templateId
            params["word_count"] = wordCount
            val paramsJson = Gson().toJson(params)
            val requestBody = paramsJson.toRequestBody(
                "application/json".toMediaTypeOrNull()
            )

            // The dialog must be shown on Main because this block runs on IO; it opens only after
            // the body is built.
            withContext(Dispatchers.Main) {
                showDialog()
            }
            return@withContext try {
                val response = model?.getTemplateHtml(requestBody)

                if (response == null || response.code != 200) {

                    withContext(Dispatchers.Main) {
                        ToastUtils.showShort(response?.msg)
                    }
                    // The declared type is nullable, but failures return an empty string, while a
                    // null html in a successful response is returned as null.
                    return@withContext ""
                }

                return@withContext response.data.html

            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    ToastUtils.showShort(e.message)
                }
                return@withContext ""
            } finally {
                // Runs after both the success and failure paths, so the dialog opened above is
                // always dismissed.
                withContext(Dispatchers.Main) {
                    dismissDialog()
                }
            }

        }
    }

    /*
    * 稿件导出
    * */
    suspend fun manuscriptExprot(type: String?, html: String?, fileName: String?): ExprotBean? {
        // Any field passed as null is dropped from the JSON, since Gson omits null map values by
        // default.
        return withContext(Dispatchers.IO) {
            val params: MutableMap<String, Any?> = HashMap()
            params["type"] = type
            params["html"] = html
            params["filename"] = fileName
            val paramsJson = Gson().toJson(params)
            val requestBody = paramsJson.toRequestBody(
                "application/json".toMediaTypeOrNull()
            )


            return@withContext try {
                val response = model?.manuscriptExprot(requestBody)
                if (response == null || response.code != 200) {
                    withContext(Dispatchers.Main) {
                        ToastUtils.showShort(response?.msg)
                    }
                    return@withContext null
                }
                // The ExprotBean from a successful response is returned as is; failure returns
                // null after the toast.
                return@withContext response.data
            } catch (e: Exception) {

                withContext(Dispatchers.Main) {
                    ToastUtils.showShort(e.message)
                }
                return@withContext null
            }
        }
    }

    /*
    * 保存稿件
    * */
    suspend fun saveManuscript(id: Int, html: String?, fileName: String?): String {
        // Follows upPathToText's contract: an empty string on failure, otherwise the server
        // message.
        return withContext(Dispatchers.IO) {

            val params: MutableMap<String, Any?> = HashMap()
            params["id"] = id //记录id
            params["html"] = html //需要保存的稿件的内容
            params["filename"] = fileName //稿件文件名
            val paramsJson = Gson().toJson(params)
            val requestBody = paramsJson.toRequestBody(
                "application/json".toMediaTypeOrNull()
            )

            return@withContext try {
                val response = model?.saveTemplateHtml(requestBody)
                if (response == null || response.code != 200) {
                    withContext(Dispatchers.Main) {
                        ToastUtils.showShort(response?.msg)
                    }

                    return@withContext ""
                }
                // Callers receive the server's msg text, which is never empty on the failure paths
                // only because those return an empty string themselves.
                return@withContext response.msg
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    ToastUtils.showShort(e.message)
                }
                return@withContext ""
            }
        }
    }

}
