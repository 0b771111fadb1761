/*
 * Fetches user info, score lists and score logs, and creates points, all through the Repository;
 * request maps are encoded as JSON OkHttp bodies. The two suspend functions run on the IO
 * dispatcher, switch back to Main only to show a toast, and return null or an empty list instead
 * of throwing. The two launch-based functions run in viewModelScope and deliver results through
 * postValue. Callers therefore observe inspirationList and creatPointLiveData instead of receiving
 * return values.
 */
package com.rentenex.vvdig.viewModel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.rentenex.vvdig.base.BaseViewModel
import com.rentenex.vvdig.model.ScoreBean
import com.rentenex.vvdig.model.ScoreItem
import com.rentenex.vvdig.model.User
import com.rentenex.vvdig.source.Repository
import com.rentenex.vvdig.utils.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class InspirationViewModel(application: Application, model: Repository) : BaseViewModel<Repository>(application, model) {
    val inspirationList = MutableLiveData<ScoreBean>()
    val creatPointLiveData = MutableLiveData<Any>()

    /**
     * Returns the user only when the response code is 200; a null model, any other code or an
     * exception yields null after a toast of the server message or a fallback text.
     */
    suspend fun getUserInfo(): User? {
        return withContext(Dispatchers.IO) {
            try {
                val response = model?.getUserInfo()
                if (response != null && response.code == 200) {
                    response.data
                } else {
                    withContext(Dispatchers.Main) {
                        ToastUtils.showShort(response?.msg ?: "请求失败")
                    }
                    null
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    ToastUtils.showShort(e.message ?: "网络请求失败")
                }
                null
            }
        }
    }

    /**
     * Follows the same pattern as getUserInfo, but failure yields an empty mutable list, so
     * callers can iterate without a null check.
     */
    suspend fun getScoreList(): List<ScoreItem> {
        return withContext(Dispatchers.IO) {
            try {
                val response = model?.getScoreList()
                if (response != null && response.code == 200) {
                    response.data.list
                } else {
                    withContext(Dispatchers.Main) {
                        ToastUtils.showShort(response?.msg ?: "请求失败")
                    }
                    mutableListOf()
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    ToastUtils.showShort(e.message ?: "网络请求失败")
                }
                mutableListOf()
            }
        }
    }

    fun loadData(page: Int, type: Int) {
        viewModelScope.launch {
            try {
                val map = HashMap<String, Any>()
                map["page"] = page
                // Page size is fixed at 10; for page 2 and type 1, the JSON body carries page=2,
                // limit=10 and type=1.
                map["limit"] = 10
                map["type"] = type

                val gson = Gson()
                var body = gson.toJson(map)
                val requestBody: RequestBody = body.toRequestBody("application/json".toMediaTypeOrNull())
                val response = model?.getScoreLog(requestBody)
                // A null model also posts null here, the same signal the catch block sends.
                inspirationList.postValue(response?.data)
            } catch (e: Exception) {
                e.printStackTrace()
                setError(e.message ?: "加载失败")
                // A failure is posted as null too, so the screen's busy flags are cleared.
                inspirationList.postValue(null)
            }
        }
    }


    fun createPoint(id: String,pay_type: String) {
        viewModelScope.launch {
            try {
                val map = HashMap<String, Any>()
                map["id"] = id
                map["pay_type"] = pay_type

                val gson = Gson()
                var body = gson.toJson(map)
                val requestBody: RequestBody = body.toRequestBody("application/json".toMediaTypeOrNull())
                val response = model?.createPoint(requestBody)
                // Unlike loadData, the catch block posts nothing, so on an exception observers get
                // no update and only the toast shows.
                creatPointLiveData.postValue(response?.data)
            } catch (e: Exception) {
                e.printStackTrace()
                setError(e.message ?: "加载失败")
            }
        }
    }

    /**
     * Called from viewModelScope coroutines, which run on the main dispatcher, so the toast is
     * shown on the UI thread.
     */
    private fun setError(message: String) {
        ToastUtils.showShort(message)
    }
}
