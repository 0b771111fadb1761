/*
 * Wraps the manuscript endpoints of ApiService as suspend functions that each build a HashMap of
 * fields, serialize it with Gson into a JSON RequestBody and run one request on Dispatchers.IO. A
 * result is returned only when the response code is 200. Any other code, a null response or a
 * thrown exception gives null after logging, or an empty string for saveVideoText. getVideoText
 * and saveVideoText also show a WaitDialog on the main thread before the request and close it in
 * finally, so the dialog is dismissed on every exit path. The other calls show no dialog.
 */
package com.rentenex.vvdig.viewModel

import android.util.Log

import androidx.lifecycle.ViewModel

import com.google.gson.Gson
import com.kongzue.dialogx.dialogs.WaitDialog
import com.rentenex.vvdig.http.RetrofitClient
import com.rentenex.vvdig.model.ExprotBean
import com.rentenex.vvdig.model.ManuscriptBean
import com.rentenex.vvdig.model.ManuscriptLogBean
import com.rentenex.vvdig.model.ManuscriptVersionBean
import com.rentenex.vvdig.source.ApiService

import java.util.HashMap

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Key used only by the two-argument editVideoText, which sends it with the value 2.
 */
private const val IS_SAVE_KEY = "is_save"

class ManuscriptViewModel : ViewModel() {
    /**
     * Built once per ViewModel instance from RetrofitClient's shared Retrofit; each request method
     * below calls one of its endpoints.
     */
    val apiService = RetrofitClient.getInstance().create(ApiService::class.java)

    /**
     * Fixed to page 0 with limit 10, so only that first page of the log is fetched; e.g. id 7
     * sends the keys page=0, limit=10 and id=7.
     */
    suspend fun getVideoText(id: Int): ManuscriptLogBean? = withContext(Dispatchers.IO) {
        val hashMap: HashMap<String, Any> = HashMap()
        hashMap["page"] = 0
        hashMap["limit"] = 10
        hashMap["id"] = id
        val jsonString = Gson().toJson(hashMap)
        // switch to the main thread before the request starts
        withContext(Dispatchers.Main) {
            showWait()
        }
        // toRequestBody encodes the Gson string as UTF-8, and the media type carries no charset
        // parameter.
        val body: RequestBody = jsonString
            .toRequestBody("application/json".toMediaTypeOrNull())
        try {
            var response = apiService?.getManuscriptLog(body)
            // A null response also fails this test because null is not 200; passing it lets
            // response be treated as non-null for response.data.
            if (response?.code != 200) {
                withContext(Dispatchers.Main) {
                    Log.e("ManuscriptViewModel", response?.msg ?: "")
                }
                // Leaves the outer withContext with null; the finally block still runs, so the
                // dialog is closed on this path too.
                return@withContext null
            }
            response.data
        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                e.printStackTrace()
            }
            null
        } finally {
            // back on the main thread once the request is done
            withContext(Dispatchers.Main) {
                dismissWait()
            }
        }
    }

    /**
     * Sends modify_text and id to saveManuscript and returns the server's msg on success; failure
     * returns an empty string instead of null, so callers test for emptiness.
     */
    suspend fun saveVideoText(id: Int, modifyText: String): String = withContext(Dispatchers.IO) {
        val hashMap: HashMap<String, Any> = HashMap()
        hashMap["modify_text"] = modifyText
        hashMap["id"] = id
        val jsonString = Gson().toJson(hashMap)
        // switch to the main thread before the request starts
        withContext(Dispatchers.Main) {
            // The WaitDialog returned here is discarded; closing relies on the static
            // WaitDialog.dismiss in finally.
            showWaitDialog()
        }
        val body: RequestBody = jsonString
            .toRequestBody("application/json".toMediaTypeOrNull())
        try {
            var response = apiService?.saveManuscript(body)
            if (response?.code != 200) {
                withContext(Dispatchers.Main) {
                    Log.e("ManuscriptViewModel", response?.msg ?: "")
                }
                return@withContext ""
            }
            response.msg
        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                e.printStackTrace()
            }
            ""
        } finally {
            // back on the main thread once the request is done
            withContext(Dispatchers.Main) {
                dismissWaitDialog()
            }
        }
    }
    /**
     * Posts text and manuscript_id with is_save set to 2 to the sendChat endpoint and returns its
     * ManuscriptBean, or null on failure; no wait dialog is shown.
     */
    suspend fun editVideoText(id: Int, text: String): ManuscriptBean? = withContext(Dispatchers.IO) {
        val hashMap: HashMap<String, Any> = HashMap()
        hashMap[IS_SAVE_KEY] = 2
        hashMap["text"] = text
        hashMap["manuscript_id"] = id
        val jsonString = Gson().toJson(hashMap)
        val body: RequestBody = jsonString
            .toRequestBody("application/json".toMediaTypeOrNull())
        try {
            var response = apiService?.sendChat(body)
            if (response?.code != 200) {
                withContext(Dispatchers.Main) {
                    Log.e("ManuscriptViewModel", response?.msg ?: "")
                }
                return@withContext null
            }
            response.data
        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                e.printStackTrace()
            }
            null
        }
    }

    /**
     * Overload told apart by its third argument: it sends type instead of is_save and calls
     * editManuscript, with the same null-on-failure result.
     */
    suspend fun editVideoText(id: Int, text: String, type: String): ManuscriptBean? = withContext(Dispatchers.IO) {
        val hashMap: HashMap<String, Any> = HashMap()
        hashMap["type"] = type
        hashMap["text"] = text
        hashMap["manuscript_id"] = id
        val jsonString = Gson().toJson(hashMap)
        val body: RequestBody = jsonString
            .toRequestBody("application/json".toMediaTypeOrNull())
        try {
            var response = apiService?.editManuscript(body)
            if (response?.code != 200) {
                withContext(Dispatchers.Main) {
                    Log.e("ManuscriptViewModel", response?.msg ?: "")
                }
                return@withContext null
            }
            response.data
        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                e.printStackTrace()
            }
            null
        }
    }
    /**
     * Sends only id and returns the version data, or null when the code is not 200 or the call
     * throws.
     */
    suspend fun getManuscriptVersion(id: Int): ManuscriptVersionBean? = withContext(Dispatchers.IO) {
        val hashMap: HashMap<String, Any> = HashMap()
        hashMap["id"] = id
        val jsonString = Gson().toJson(hashMap)
        val body: RequestBody = jsonString
            .toRequestBody("application/json".toMediaTypeOrNull())
        try {
            var response = apiService?.getManuscriptVersion(body)
            if (response?.code != 200) {
                withContext(Dispatchers.Main) {
                    Log.e("ManuscriptViewModel", response?.msg ?: "")
                }
                return@withContext null
            }
            response.data
        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                e.printStackTrace()
            }
            null
        }
    }
    /**
     * Sends the export type together with the html content and returns the ExprotBean from the
     * response, or null on failure.
     */
    suspend fun manuscriptExprot(type: String,html: String): ExprotBean? = withContext(Dispatchers.IO) {
        val hashMap: HashMap<String, Any> = HashMap()
        hashMap["type"] = type
        hashMap["html"] = html
        val jsonString = Gson().toJson(hashMap)
        val body: RequestBody = jsonString
            .toRequestBody("application/json".toMediaTypeOrNull())
        try {
            var response = apiService?.manuscriptExprot(body)
            if (response?.code != 200) {
                withContext(Dispatchers.Main) {
                    Log.e("ManuscriptViewModel", response?.msg ?: "")
                }
                return@withContext null
            }
            response.data
        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                e.printStackTrace()
            }
            null
        }
    }

    /**
     * showWait and dismissWait pair up in getVideoText; showWaitDialog and dismissWaitDialog do
     * the same job for saveVideoText with the same text and the same static dismiss.
     */
    private fun showWait() = run {
        WaitDialog.show("请求中...")
    }

    private fun dismissWait() = run {
        WaitDialog.dismiss()
    }

    /**
     * 显示等待对话框
     * @return WaitDialog实例，用于后续关闭对话框
     */
    private fun showWaitDialog(): WaitDialog? {
        return WaitDialog.show("请求中...")
    }

    /**
     * 关闭等待对话框
     */
    private fun dismissWaitDialog() {
        WaitDialog.dismiss()
    }
}
