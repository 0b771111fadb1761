/*
 * Runs each repository request on the IO dispatcher and hops to the main dispatcher only for
 * toasts and the loading dialog. Every method returns the response's data when its code is 200 and
 * null otherwise, after a toast with the server message or a fixed fallback. Only createMember
 * shows a dialog, and it closes it on every path that shows it. Callers must be inside a
 * coroutine.
 */
package com.rentenex.vvdig.viewModel

import android.app.Application
import com.google.gson.Gson
import com.rentenex.vvdig.base.BaseViewModel
import com.rentenex.vvdig.model.MemberListBean
import com.rentenex.vvdig.model.User
import com.rentenex.vvdig.source.Repository
import com.rentenex.vvdig.utils.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class MemberOpenViewModel(application: Application, model: Repository) :
    BaseViewModel<Repository>(application, model){

     /**
      * An id of 0 returns null after a toast, before any dialog or request, so the dialog calls
      * stay balanced. The result is the response data untyped as Any?.
      */
     suspend fun createMember(id: Int, type: String): Any? {
        return withContext(Dispatchers.IO) {
            if (id == 0) {
                withContext(Dispatchers.Main) {
                    ToastUtils.showShort("获取会员订单失败")
                }
                return@withContext null
            }
            withContext(Dispatchers.Main) {
                showDialog()
            }
            val map: HashMap<String, Any> = HashMap()
            map["id"] = id
            map["pay_type"] = type
            // The map becomes a JSON object with keys id and pay_type, e.g. id 5 and type "wx"
            // give "id":5 and "pay_type":"wx".
            val jsonParams: String = Gson().toJson(map)
            val body = jsonParams.toRequestBody("application/json".toMediaTypeOrNull())
            // An exception from getOrderBean closes the dialog and returns null, as in the other
            // two methods.
            val baseResp = try {
                model?.getOrderBean(body)
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    dismissDialog()
                    ToastUtils.showShort(e.message ?: "网络请求失败")
                }
                return@withContext null
            }
            // Dismissing before the code check means both the success and the error branch leave
            // the dialog closed.
            withContext(Dispatchers.Main) {
                dismissDialog()
            }
            // A null model gives a null baseResp, which fails this check and falls back to the
            // default toast text.
            if (baseResp?.code == 200) {
                baseResp.data
            } else {
                withContext(Dispatchers.Main) {
                    ToastUtils.showShort(baseResp?.msg ?: "请求失败")
                }
                null
            }
        }
    }

     /**
      * No dialog here, so a failure surfaces only as a toast and a null result.
      */
     suspend fun getMemberList(): MemberListBean? {
        return withContext(Dispatchers.IO) {
            try {
                val baseResp = model?.getMemberList()
                if (baseResp?.code == 200) {
                    baseResp.data
                } else {
                withContext(Dispatchers.Main) {
                    ToastUtils.showShort(baseResp?.msg ?: "请求失败")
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
      * Same flow as getMemberList, but yields the User data.
      */
     suspend fun getUserInfo(): User? {
        return withContext(Dispatchers.IO) {
            try {
                val baseResp = model?.getUserInfo()
                if (baseResp?.code == 200) {
                    baseResp.data
                } else {
                    withContext(Dispatchers.Main) {
                        ToastUtils.showShort(baseResp?.msg ?: "请求失败")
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
}
