/*
 * Shows a two-page pager for choosing audio to import, with a tab row kept in step with the pages.
 * The string extra "type" is read first and passed to AudioImportPagerAdapter, which supplies both
 * the pages and their tab titles. The file-path LiveData from VideoToTextViewModel is forwarded to
 * the second page when that page is showing, and every new path is also shown as a toast. A UCrop
 * result that returns a file path is uploaded through the view model's upFile.
 */
package com.rentenex.vvdig.ui.activity.audio_text

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.rentenex.vvdig.BR
import com.rentenex.vvdig.R
import com.rentenex.vvdig.adapter.AudioImportPagerAdapter
import com.rentenex.vvdig.base.BaseKtActivity
import com.rentenex.vvdig.databinding.ActivityAudioImportBinding
import com.rentenex.vvdig.factory.ViewModelFactory
import com.rentenex.vvdig.ui.fragment.audio_text.WechatQQFragment
import com.rentenex.vvdig.ui.view.TitleBar
import com.rentenex.vvdig.utils.ToastUtils
import com.rentenex.vvdig.viewModel.VideoToTextViewModel
import com.yalantis.ucrop.UCrop
import java.io.File

class AudioImportActivity : BaseKtActivity<ActivityAudioImportBinding, VideoToTextViewModel>() {

    private lateinit var tabLayoutMediator: TabLayoutMediator
    private lateinit var pagerAdapter: AudioImportPagerAdapter
    /**
     * Must be assigned in initParam before initData builds the adapter, since reading an unset
     * lateinit throws.
     */
    lateinit var type: String
    var isVideo: Boolean = false

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_audio_import
    }

    override fun initVariableId(): Int {
        return BR.videoToTextViewModel
    }

    override fun initViewModel(): VideoToTextViewModel {

        val factory = ViewModelFactory.getInstance(application)
        return ViewModelProvider(this, factory)[VideoToTextViewModel::class.java]
    }

    override fun initParam() {
        super.initParam()

        // A missing extra becomes an empty string, so the adapter always gets a non-null type.
        type = intent.getStringExtra("type") ?: ""

    }

    override fun initData() {
        super.initData()

        binding.titleBar.setTitle("选择导入音频", R.color.white)

        val list = arrayListOf("本地文件", "微信/QQ")
        list.forEach {
            binding.tab.addTab(binding.tab.newTab().setText(it))
        }

        // The adapter is kept in a field because the mediator callback and
        // passDataToCurrentFragment both read it after setup.
        pagerAdapter = AudioImportPagerAdapter(this, type)
        binding.viewPage.adapter = pagerAdapter
        tabLayoutMediator = TabLayoutMediator(binding.tab, binding.viewPage)
        { tab, position ->

            tab.text = pagerAdapter.getTitle(position)
        }
        // attach() rebuilds the tabs from the adapter and titles each with getTitle(position), so
        // the tabs added above are replaced by the ones styled below.
        tabLayoutMediator.attach()

        // Runs after attach so it styles the tabs the mediator created, with the first one bold to
        // match the initial page 0.
        setupTabStyle()
    }

    override fun initViewObservable() {
        super.initViewObservable()
        binding.titleBar.setBackListener(object : TitleBar.BackListener {
            override fun onBackListener() {
                finish()
            }
        })
        binding.tab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // 当 Tab 选中时，将文本样式设置为粗体
                setTabTextStyle(tab, Typeface.BOLD)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                // 当 Tab 未选中时，将文本样式设置为正常
                setTabTextStyle(tab, Typeface.NORMAL)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
                // 可以处理 Tab 重选时的逻辑，如果不需要可以留空
            }
        })
        binding.viewPage.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Page 1 clears the container background, and any other page restores bg_local.
                if (position == 1) {
                    binding.constraint.background = null
                } else {
                    binding.constraint.setBackgroundResource(R.drawable.bg_local)
                }
            }
        })
        // Observed with this activity as lifecycle owner, so updates arrive only while the
        // activity is active.
        viewModel.filePathLiveData.observe(this) { filePath ->
            // 处理文件路径回调
            passDataToCurrentFragment(filePath)
            ToastUtils.showShort(filePath)
        }

    }

    private fun passDataToCurrentFragment(filePath: String) {

        // 获取当前选中的页
        val currentItem = binding.viewPage.currentItem
        // Paths are passed on only while page 1 is current, and on other pages only the toast
        // appears.
        if (currentItem == 1) {
            // 调用 WechatQQFragment 的 receiveFilePath 方法
            val fragment = pagerAdapter.createFragment(currentItem)
            if (fragment is WechatQQFragment) {
                fragment.receiveFilePath(filePath)
            }
        }

    }

    private fun setTabTextStyle(tab: TabLayout.Tab?, style: Int) {
        // A null tab is ignored.
        tab?.let {
            // A new TextView replaces the tab's custom view on every call, copying the current tab
            // text, so the bold or normal style shows as soon as the selection changes.
            val textView = TextView(this)
            textView.text = tab.text
            textView.setTextColor(ContextCompat.getColor(this, R.color.white))
            textView.textSize = 14f
            textView.typeface = Typeface.defaultFromStyle(style)
            textView.gravity = Gravity.CENTER
            tab.customView = textView
        }
    }

    private fun setupTabStyle() {
        // 获取 TabLayout 中的所有 Tab
        for (i in 0 until binding.tab.tabCount) {
            val tab = binding.tab.getTabAt(i)
            // 第一个 Tab 设置为选中样式，其余设置为未选中样式
            if (i == 0) {
                setTabTextStyle(tab, Typeface.BOLD)
            } else {
                setTabTextStyle(tab, Typeface.NORMAL)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaching unhooks the mediator's listeners from the tab layout and pager.
        tabLayoutMediator.detach()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only crop results are handled, and other request codes fall through to the base class.
        if (requestCode == UCrop.REQUEST_CROP) {
            when (resultCode) {
                RESULT_OK -> {
                    // Null result data is replaced by an empty Intent so UCrop can be queried
                    // without a null, and a null output Uri is skipped without any message.
                    val resultUri = UCrop.getOutput(data ?: Intent())

                    if (resultUri != null) {
                        val string = resultUri.path

                        // A null or empty path shows the "裁剪文件不存在" toast instead of uploading.
                        if (!string.isNullOrEmpty()) {
                            viewModel.upFile(File(string))
                        } else {
                            ToastUtils.showShort("裁剪文件不存在")
                        }

                    }
                }

                UCrop.RESULT_ERROR -> {
                    // If no error is found, the toast shows the prefix followed by "null".
                    val resultError = UCrop.getError(data ?: Intent())
                    ToastUtils.showShort("裁剪错误" + resultError?.message)

                }
            }
        }
    }

}
