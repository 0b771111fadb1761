/*
 * Builds the Repository that ViewModelFactory passes to every ViewModel: an ApiService from
 * RetrofitClient is wrapped by HttpSourceImpl and handed to Repository.getInstance.
 */
package com.rentenex.vvdig.factory

import com.rentenex.vvdig.http.RetrofitClient
import com.rentenex.vvdig.source.ApiService
import com.rentenex.vvdig.source.HttpSource
import com.rentenex.vvdig.source.HttpSourceImpl
import com.rentenex.vvdig.source.Repository

/**
 *ViewModelFactory构造器中需要的repository实例(数据仓库)
 */
class Injection {

    /**
     * 获取Repository的单例方法。这里使用网络数据源HttpSourceImpl。
     */
    companion object {
        fun provideDemoRepository(): Repository {
            // Runs on every call, so each factory build asks RetrofitClient for an ApiService
            // again; reuse depends on the getInstance methods.
            val remote: ApiService = RetrofitClient.getInstance().create(ApiService::class.java)
            return Repository.getInstance(HttpSourceImpl.getInstance(remote))
        }

    }
}
