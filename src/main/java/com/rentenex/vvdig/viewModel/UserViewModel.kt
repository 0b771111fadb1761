/*
 * Loads the user's profile on the IO dispatcher and returns it only for response code 200;
 * otherwise it shows a short toast on the main thread and returns null.
 */
package com.rentenex.vvdig.viewModel

import android.app.Application
import com.rentenex.vvdig.base.BaseResp
import com.rentenex.vvdig.base.BaseViewModel
import com.rentenex.vvdig.model.User
import com.rentenex.vvdig.source.Repository
import com.rentenex.vvdig.utils.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UserViewModel(application: Application,model: Repository):BaseViewModel<Repository>(application,model) {

    suspend fun getUserInfo(): User? = withContext(Dispatchers.IO) {
        try {
            //获取用户信息
            val response: BaseResp<User>? = model?.getUserInfo()
            // A null response also fails, because its null code never equals 200.
            val isSuccess = response?.code == 200
            if (isSuccess){
                response?.data
            }else{
                withContext(Dispatchers.Main){
                    ToastUtils.showShort(response?.msg?:"请求失败")
                }
                null
            }

        }catch (e: Exception) {
            // 处理异常
            withContext(Dispatchers.Main) {
                // 使用主线程显示Toast
                ToastUtils.showShort(e.message?:"网络请求失败")
            }
            // Exceptions also end in null, so callers cannot tell failure kinds apart.
            null
        }


    }
}
