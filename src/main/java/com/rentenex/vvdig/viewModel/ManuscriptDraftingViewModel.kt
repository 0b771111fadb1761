/*
 * Sends a manuscript-drafting request for the view model. The suspend call packs six fields into a
 * JSON body on the IO dispatcher, shows a dialog, calls the repository and returns the response
 * data only when the code is 200. Otherwise it toasts a message on the main thread and yields
 * null, and the dialog is closed on every path.
 */
package com.rentenex.vvdig.viewModel

import android.app.Application

import com.google.gson.Gson
import com.rentenex.vvdig.base.BaseViewModel
import com.rentenex.vvdig.model.ManuscriptBean
import com.rentenex.vvdig.source.Repository
import com.rentenex.vvdig.utils.ToastUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class ManuscriptDraftingViewModel(application: Application, model: Repository) :
    BaseViewModel<Repository>(application, model) {
    suspend fun createManuscript(
        type: Int,
        theme: String,
        scene: String,
        num: Int,
        keyword: String,
        content: String
    ): ManuscriptBean? {
        return withContext(Dispatchers.IO) {
            val params = HashMap<String, Any>()
            params["type"] = type
            params["theme"] = theme
            params["scene"] = scene
            params["num"] = num
            params["keyword"] = keyword
            params["content"] = content
            val paramsStr = Gson().toJson(params)
            // This block runs on IO, so the dialog and toast calls switch to Main.
            withContext(Dispatchers.Main) {
                showDialog()
            }
            val requestBody: RequestBody =
                paramsStr.toRequestBody("application/json".toMediaTypeOrNull())
            try {
                // A null model gives a null response, which fails the 200 check and shows the
                // fallback message.
                val response = model?.createManuscript(requestBody)
                if (response?.code == 200) {
                    response.data
                } else {
                    withContext(Dispatchers.Main) {
                        ToastUtils.showShort(
                            response?.msg ?: "请求失败"
                        )
                    }
                    null
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    ToastUtils.showShort(e.message ?: "网络请求失败")
                }
                null
            } finally {
                withContext(Dispatchers.Main) {
                    dismissDialog()
                }
            }
        }
    }
}
