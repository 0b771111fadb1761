/*
 * Asks the repository for the latest version info and posts it to taskDataLiveData only when the
 * code is 200; other codes and a null model post nothing.
 */
package com.rentenex.vvdig.viewModel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.rentenex.vvdig.base.BaseViewModel
import com.rentenex.vvdig.model.UpApp
import com.rentenex.vvdig.source.Repository

class MainViewModel(application: Application, model: Repository) : BaseViewModel<Repository>(application, model) {

    val taskDataLiveData = MutableLiveData<UpApp>()

    /**
     * 获取最新版本信息，成功时交给页面判断是否需要更新
     */
    fun upApp() {
        launch({
            val resp = model?.getUpApp()
            if (resp?.code == 200) {
                taskDataLiveData.postValue(resp.data)
            }
        })
    }
}
