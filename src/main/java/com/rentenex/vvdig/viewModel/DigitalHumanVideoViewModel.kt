/*
 * Fetches one page of digital-human entries by posting a JSON filter body to the API on the IO
 * dispatcher. It returns the response data on code 200. On any other outcome it returns null after
 * showing a toast on the main thread.
 */
package com.rentenex.vvdig.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.rentenex.vvdig.http.RetrofitClient
import com.rentenex.vvdig.model.DigitalHumanItem
import com.rentenex.vvdig.source.ApiService
import com.rentenex.vvdig.utils.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import java.util.HashMap

class DigitalHumanVideoViewModel: ViewModel() {
    val apiService = RetrofitClient.getInstance().create(ApiService::class.java)
    val digitalHumanList: MutableLiveData<List<DigitalHumanItem>> = MutableLiveData()

    /**
     * Every filter is always sent, so callers that pass only a page also send 0 for each numeric
     * filter and an empty title.
     */
    suspend fun loadDigitalHumans(
        page: Int,
        age: Int = 0,
        nationality: Int = 0,
        career: Int = 0,
        lang: Int = 0,
        type: Int = 0,
        title: String = ""
    ): DigitalHumanItem? = withContext(Dispatchers.IO) {
        val map = HashMap<String, Any>()
        map["page"] = page
        // Page size is fixed at 15 no matter what the caller passes.
        map["limit"] = 15
        map["age"] = age
        map["nationality"] = nationality
        map["career"] = career
        map["lang"] = lang
        map["type"] = type
        map["title"] = title

        val gson = Gson()
        val json = gson.toJson(map)
        val body =json.toRequestBody("application/json".toMediaTypeOrNull())


        try {
            val resp = apiService?.models(body)
            // A null response, as when apiService is null, fails this check and shows the fallback
            // message.
            if (resp?.code==200) {
                resp.data
            } else {
                // The toast is posted from the main thread, so the code leaves the IO dispatcher
                // before showing it.
                withContext(Dispatchers.Main){
                    ToastUtils.showShort(resp?.msg?:"请求失败")
                }
                null

            }
        } catch (e: Exception) {
            // Exceptions from the call are caught here and returned as null.
            withContext(Dispatchers.Main){
                ToastUtils.showShort(e.message?:"网络请求失败")
            }
            null

        }
    }
}
