/*
 * Reads a status integer from the getOpen endpoint on the IO dispatcher. It returns 0 after a
 * main-thread toast when the code isn't 200, the response is null, or the call throws.
 */
package com.rentenex.vvdig.viewModel

import androidx.lifecycle.ViewModel
import com.rentenex.vvdig.http.RetrofitClient
import com.rentenex.vvdig.source.ApiService
import com.rentenex.vvdig.utils.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FollowAndFansViewModel : ViewModel() {
    val apiService = RetrofitClient.getInstance().create(ApiService::class.java)
    /**
     * Every failure path yields 0, so callers can't tell a status of 0 from a failed request.
     */
    suspend fun  getOpen():Int= withContext(Dispatchers.IO){
        try{
            val resp=apiService?.getOpen()
            if (resp?.code == 200) {
                resp.data.status
            } else {
                withContext(Dispatchers.Main) { ToastUtils.showShort(resp?.msg ?: "请求失败") }
                0
            }
        }catch (e: Exception) {
            withContext(Dispatchers.Main) { ToastUtils.showShort(e.message ?: "网络请求失败") }
            0
        }
    }
}
