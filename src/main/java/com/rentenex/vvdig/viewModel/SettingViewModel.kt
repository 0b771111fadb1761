/*
 * Sends three settings requests through the repository: a multipart file upload, a JSON profile
 * update and a JSON password change. Each method shows the loading dialog and launches a coroutine
 * in viewModelScope. It dismisses the dialog whether the call throws or returns, then posts the
 * response data to its own LiveData or shows a toast with the server message. A thrown exception
 * ends the coroutine early with a toast carrying the exception message. The screen observes the
 * three LiveData fields to get results.
 */
package com.rentenex.vvdig.viewModel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.rentenex.vvdig.base.BaseResp
import com.rentenex.vvdig.base.BaseViewModel
import com.rentenex.vvdig.model.FileUpOneBean
import com.rentenex.vvdig.source.Repository
import com.rentenex.vvdig.utils.ToastUtils
import java.io.File
import java.util.HashMap
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class SettingViewModel(application: Application, model: Repository) :
    BaseViewModel<Repository>(application, model) {

    /**
     * Receives the URL returned for an uploaded file, posted only when the upload succeeds.
     */
    val filePathLiveData = MutableLiveData<String>()

    fun upFile(file: File){
        showDialog()
        viewModelScope.launch {
            var resp: BaseResp<FileUpOneBean>? = null
            // The media type comes from the file extension, so "photo.PNG" is sent as image/png.
            val requestFile = file.asRequestBody(getMimeType(file).toMediaType())
            // The multipart field is always named "file" and carries the file's own name as the
            // filename.
            val filePart = MultipartBody.Part.createFormData("file", file.name, requestFile)
            try {
                resp = model?.uploadFile(filePart)
            }catch (e: Exception){
                withContext(Dispatchers.Main){
                    dismissDialog()
                    ToastUtils.showShort("网络错误: ${e.message}")
                }
                return@launch
            }
            // viewModelScope runs on the main dispatcher, so this dismissal already happens on the
            // main thread without withContext.
            dismissDialog()
            // A response counts as success only when it is non-null, its code is 200 and it has
            // data. A null model makes resp null, which shows a toast with a null message.
            if (resp!=null && resp.code == 200 && resp.data != null){
                filePathLiveData.postValue(resp.data.url)
            }else{
                ToastUtils.showShort(resp?.msg)
            }
        }
    }

    /**
     * Holds whatever data a successful profile update returns, which may be null.
     */
    val nameLiveData = MutableLiveData<Any?>()
    /**
     * 修改信息
     */
    fun setUser(data: Any, type: Int){
        showDialog()
        viewModelScope.launch {
            val hashMap = HashMap<String, Any>()
            // Only types 0, 1 and 2 add a field; any other type leaves the map empty, and Gson
            // then sends "{}".
            when(type){
                0->{//修改昵称
                    hashMap["nickname"] = data
                }
                1->{//修改性别
                    hashMap["sex"] = data
                }
                2->{//修改头像
                    hashMap["head_img"] = data
                }
            }
            // For example, type 0 with data "Tom" produces the body {"nickname":"Tom"}.
            val hashMapString = Gson().toJson(hashMap).toString()
            val requestBody = hashMapString.toRequestBody("application/json".toMediaType())
            var resp: BaseResp<Any?>? = null
            try {
                resp = model?.userUpdate(requestBody)
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    dismissDialog()
                    ToastUtils.showShort("网络错误: ${e.message}")
                }
                return@launch
            }

            withContext(Dispatchers.Main) {
                dismissDialog()
            }
            // Unlike upFile, success here needs only code 200, so a successful response with null
            // data still posts null.
            if (resp != null && resp.code == 200) {
                nameLiveData.postValue(resp.data)
            } else {
                withContext(Dispatchers.Main) {
                    ToastUtils.showShort(resp?.msg)
                }
            }
        }
    }

    //修改密码返回结果
    val passwordLiveData = MutableLiveData<Any?>()

    /**
     * 修改密码
     */
    fun upPassword(password: String, newPassword: String){
        showDialog()
        viewModelScope.launch {
            // The body carries both values as JSON string fields under the keys password and
            // new_password.
            val hashMap = HashMap<String, String>()
            hashMap["password"] = password
            hashMap["new_password"] = newPassword
            val hashMapString = Gson().toJson(hashMap).toString()
            val requestBody = hashMapString.toRequestBody("application/json".toMediaType())
            var resp: BaseResp<Any?>? = null
            try {
                resp = model?.password(requestBody)
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    dismissDialog()
                    ToastUtils.showShort("网络错误: ${e.message}")
                }
                return@launch
            }

            withContext(Dispatchers.Main) {
                dismissDialog()
            }
            // As in setUser, a 200 response posts its data even when that data is null.
            if (resp != null && resp.code == 200) {
                passwordLiveData.postValue(resp.data)
            } else {
                withContext(Dispatchers.Main) {
                    ToastUtils.showShort(resp?.msg)
                }
            }
        }
    }

    /**
     * The extension is lowercased first, so matching ignores case; any other or missing extension
     * falls back to application/octet-stream.
     */
    private fun getMimeType(file: File): String {
        val extension = file.extension.lowercase(Locale.ROOT)
        return when (extension) {
            "jpg", "jpeg" -> "image/jpeg"
            "png" -> "image/png"
            "gif" -> "image/gif"
            "bmp" -> "image/bmp"
            "webp" -> "image/webp"
            else -> "application/octet-stream"
        }
    }
}
