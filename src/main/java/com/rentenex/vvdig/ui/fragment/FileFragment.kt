/*
 * Shows the file section as tabs over a ViewPager2 whose pages are fragments built in advance:
 * document, image, video and audio pages when Constant.isAi is set, otherwise only document and
 * audio. newInstance hands out one cached FileFragment until onDestroy clears it. initData builds
 * the pager and binds the tabs. onHiddenChanged reaches into the pager adapter to stop the audio
 * page.
 */
package com.rentenex.vvdig.ui.fragment

import android.app.Activity
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.rentenex.vvdig.BR
import com.rentenex.vvdig.R
import com.rentenex.vvdig.base.BaseKtFragment
import com.rentenex.vvdig.base.BaseViewModel
import com.rentenex.vvdig.databinding.FragmentFileBinding
import com.rentenex.vvdig.factory.ViewModelFactory
import com.rentenex.vvdig.source.Repository
import com.rentenex.vvdig.utils.Constant
import com.rentenex.vvdig.viewModel.FileViewModel

class FileFragment : BaseKtFragment<FragmentFileBinding, FileViewModel>() {

    private lateinit var pagerAdapter: FilePagerAdapter

    companion object {
        @Volatile
        private var instance: FileFragment? = null

        @JvmStatic
        fun newInstance(activity: Activity): FileFragment {
            // The volatile field is read first without a lock as the fast path; the second check
            // inside synchronized keeps two racing callers from each creating a fragment.
            return instance ?: synchronized(this) {
                instance ?: FileFragment().also { instance = it }
            }
        }
    }

    override fun initContentView(): Int = R.layout.fragment_file

    override fun initViewModel(): FileViewModel {
        val factory = ViewModelFactory.getInstance(requireActivity().application)
        return ViewModelProvider(this, factory)[FileViewModel::class.java]
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            pagerAdapter.getAudioFragment()?.stop()
        }
    }

    override fun initData() {
        super.initData()
        initViews()
        initClick()
    }

    private fun initViews() {
        val activity = requireActivity()
        pagerAdapter = FilePagerAdapter(activity)
        binding.viewPager.adapter = pagerAdapter
        // With at most four pages, a limit of 3 keeps every page around, so the audio page
        // survives while other tabs are shown.
        binding.viewPager.offscreenPageLimit = 3

        // 绑定TabLayout和ViewPager2
        val tabTitles =
            if (Constant.isAi) arrayOf("文档", "图片", "视频", "音频") else arrayOf("文档", "音频")
        // Titles are looked up by page position, so tabTitles must hold the same count in the same
        // order as the adapter's fragments list; both choose their branch by Constant.isAi.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = tabTitles[position]
        }.attach()
    }

    override fun onDestroy() {
        super.onDestroy()
        instance = null
    }

    // 内部Adapter类
    private class FilePagerAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {
        private val fragments: List<BaseKtFragment<out ViewDataBinding, out BaseViewModel<Repository>>> = if(Constant.isAi){
            listOf(
                DocFragment.newInstance(),
                ImageHomeFragment.newInstance(),
                VideoHomeFragment.newInstance(),
                AudioFileFragment.newInstance()
            )
        }else{
            listOf(
                DocFragment.newInstance(),
                AudioFileFragment.newInstance()
            )
        }
        /**
         * Index 3 or 1 is the audio page's slot in the list above; the as? cast gives null if that
         * slot holds another type.
         */
        fun getAudioFragment(): AudioFileFragment? = fragments.getOrNull(if(Constant.isAi) 3 else 1) as? AudioFileFragment

        /**
         * Hands back the instance already built for that position instead of creating one here.
         */
        override fun createFragment(position: Int) = fragments[position]
        override fun getItemCount() = fragments.size
    }

    private fun initClick() {

    }

    override fun initVariableId(): Int {
        return BR.fileViewModel
    }
}
