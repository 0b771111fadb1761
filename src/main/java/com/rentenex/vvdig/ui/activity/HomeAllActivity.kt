/*
 * Hosts AllToolsFragment in R.id.fragment_container of the home-all layout. HomeAllViewModel is
 * created through the shared ViewModelFactory and bound under BR.homeAllViewModel.
 */
package com.rentenex.vvdig.ui.activity

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.rentenex.vvdig.BR
import com.rentenex.vvdig.R
import com.rentenex.vvdig.base.BaseKtActivity
import com.rentenex.vvdig.databinding.ActivityHomeAllBinding
import com.rentenex.vvdig.factory.ViewModelFactory
import com.rentenex.vvdig.ui.fragment.AllToolsFragment
import com.rentenex.vvdig.viewModel.HomeAllViewModel

/**
 * 全部工具：页面内容为 AllToolsFragment
 */
class HomeAllActivity : BaseKtActivity<ActivityHomeAllBinding, HomeAllViewModel>() {

    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.activity_home_all

    override fun initVariableId(): Int = BR.homeAllViewModel

    override fun initViewModel(): HomeAllViewModel =
        ViewModelProvider(this, ViewModelFactory.getInstance(application))[HomeAllViewModel::class.java]

    override fun initData() {
        // replace rather than add, so a repeated initData call still leaves only one fragment in
        // the container.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, AllToolsFragment.newInstance(this)).commit()
    }
}
