/*
 * Runs a logout request: logout shows a loading dialog, calls the repository inside viewModelScope
 * and hides the dialog, then posts the response data to outLiveData or shows a toast.
 */
package com.rentenex.vvdig.viewModel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.rentenex.vvdig.base.BaseResp
import com.rentenex.vvdig.base.BaseViewModel
import com.rentenex.vvdig.source.Repository
import com.rentenex.vvdig.utils.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CancellationViewModel (application: Application, model: Repository):BaseViewModel<Repository>(application,model) {

    /**
     * Receives resp.data only when the reply has code 200.
     */
    val outLiveData= MutableLiveData<Any>()

    fun logout(){
        showDialog()
        viewModelScope.launch {
            val resp: BaseResp<Any>? = try {
                model?.outLogin()
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    dismissDialog()
                    ToastUtils.showShort("网络错误: ${e.message}")
                }
                // Ends the coroutine here, so the code below never runs after an exception.
                return@launch
            }

            withContext(Dispatchers.Main) {
                dismissDialog()
            }


            // A null model or null reply goes to the else branch, whose toast then gets a null
            // message.
            if (resp != null && resp.code == 200) {
                outLiveData.postValue(resp.data)
            } else {
                withContext(Dispatchers.Main) {
                    ToastUtils.showShort(resp?.msg)
                }
            }
        }
    }

}
