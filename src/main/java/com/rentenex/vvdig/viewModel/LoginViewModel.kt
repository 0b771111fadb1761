/*
 * Handles the login screen's network requests. Each of the four request methods shows a loading
 * dialog, builds a JSON body from a string map, and calls the matching Repository endpoint inside
 * viewModelScope. It dismisses the dialog before handling the result. A response with code 200
 * posts its data to codeLiveData or successLoginLiveData; other codes and thrown exceptions show a
 * short toast instead. Code login, password login and registration all feed successLoginLiveData,
 * so its observer cannot tell which path produced a LoginBean.
 */
package com.rentenex.vvdig.viewModel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.rentenex.vvdig.base.BaseViewModel
import com.rentenex.vvdig.model.LoginBean
import com.rentenex.vvdig.source.Repository
import com.rentenex.vvdig.utils.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class LoginViewModel(application: Application, model: Repository) :
    BaseViewModel<Repository>(application, model) {

    /**
     * Starts false from init and is flipped only by setIsAgreePri.
     */
    val isAgreePri = MutableLiveData<Boolean>()
    /**
     * Typed Any because it carries whatever data field the send-code response returns.
     */
    val codeLiveData = MutableLiveData<Any>()
    /**
     * Shared target of codeLogin, passwordLogin and register.
     */
    val successLoginLiveData = MutableLiveData<LoginBean>()

    init {
        isAgreePri.value = false
    }


    fun setIsAgreePri(){
        // A null value counts as false, so toggling from null yields true.
        isAgreePri.value = !(isAgreePri.value ?: false)
    }

    fun sendCode(mobile: String) {
        // Opened before the coroutine starts; every later path (exception, error code, success)
        // dismisses it, so the dialog does not stay on screen.
        showDialog()

        viewModelScope.launch {
            val map = HashMap<String, String>()
            map["username"] = mobile
            // Example: mobile "123" serializes to {"username":"123"} and is sent with media type
            // application/json.
            val body = Gson().toJson(map).toRequestBody("application/json".toMediaTypeOrNull())

            val resp = try {
                // If model is null this yields null, and the null response then falls into the
                // else branch below.
                model?.sendCode(body)
            } catch (e: Exception) {
                // 网络错误，在主线程更新UI
                withContext(Dispatchers.Main) {
                    dismissDialog()
                    ToastUtils.showShort("网络错误: ${e.message}")
                }
                // Leaves only this coroutine, so nothing is posted to LiveData after a failed
                // call.
                return@launch
            }

            // 在主线程更新UI
            withContext(Dispatchers.Main) {
                dismissDialog()
            }

            // Any other code, including a null response, is reported through the server's msg.
            if (resp?.code == 200) {
                // postValue delivers on the main thread later; if several posts land before then,
                // observers see only the last value.
                codeLiveData.postValue(resp.data)
            } else {
                withContext(Dispatchers.Main) {
                    ToastUtils.showShort(resp?.msg)
                }
            }
        }
    }

    fun codeLogin(phone: String, captcha: String) {

        showDialog()

        viewModelScope.launch {
            val map = HashMap<String, String>()
            map["username"] = phone
            map["code"] = captcha
            // Example: phone "123" and captcha "9" give {"username":"123","code":"9"}.
            val body = Gson().toJson(map).toRequestBody("application/json".toMediaTypeOrNull())

            val resp = try {
                model?.smsLogin(body)
            } catch (e: Exception) {
                // 网络错误，在主线程更新UI
                withContext(Dispatchers.Main) {
                    dismissDialog()
                    ToastUtils.showShort("网络错误: ${e.message}")
                }
                return@launch
            }

            // 在主线程更新UI
            withContext(Dispatchers.Main) {
                dismissDialog()
            }

            if (resp?.code == 200) {
                successLoginLiveData.postValue(resp.data)
            } else {
                withContext(Dispatchers.Main) {
                    ToastUtils.showShort(resp?.msg)
                }
            }
        }
    }

    fun passwordLogin(phone: String, password: String) {

        showDialog()

        viewModelScope.launch {
            val map = HashMap<String, String>()
            map["username"] = phone
            map["password"] = password
            // Same shape as codeLogin's body, with a password field where the code would be.
            val body = Gson().toJson(map).toRequestBody("application/json".toMediaTypeOrNull())

            val resp = try {
                model?.passwordLogin(body)
            } catch (e: Exception) {
                // 网络错误，在主线程更新UI
                withContext(Dispatchers.Main) {
                    dismissDialog()
                    ToastUtils.showShort("网络错误: ${e.message}")
                }
                return@launch
            }

            // 在主线程更新UI
            withContext(Dispatchers.Main) {
                dismissDialog()
            }

            if (resp?.code == 200) {
                successLoginLiveData.postValue(resp.data)
            } else {
                withContext(Dispatchers.Main) {
                    ToastUtils.showShort(resp?.msg)
                }
            }
        }
    }

    fun register(phone: String, password: String, code: String) {

        showDialog()

        viewModelScope.launch {
            val map = HashMap<String, String>()
            map["username"] = phone
            map["password"] = password
            map["code"] = code
            // Register sends all three fields: username, password and code.
            val body = Gson().toJson(map).toRequestBody("application/json".toMediaTypeOrNull())

            val resp = try {
                model?.register(body)
            } catch (e: Exception) {
                // 网络错误，在主线程更新UI
                withContext(Dispatchers.Main) {
                    dismissDialog()
                    ToastUtils.showShort("网络错误: ${e.message}")
                }
                return@launch
            }

            // 在主线程更新UI
            withContext(Dispatchers.Main) {
                dismissDialog()
            }

            if (resp?.code == 200) {
                // A successful registration is published exactly like a login, through the same
                // LiveData.
                successLoginLiveData.postValue(resp.data)
            } else {
                withContext(Dispatchers.Main) {
                    ToastUtils.showShort(resp?.msg)
                }
            }
        }
    }
}
