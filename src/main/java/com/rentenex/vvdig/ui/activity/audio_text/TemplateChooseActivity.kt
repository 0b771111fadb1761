/*
 * Lets the user pick a template for audio-to-text extraction from a two-column grid, filtered by
 * four category tabs, and returns the choice to the caller. The incoming "document_type" value
 * picks the starting tab. The full list is loaded in a coroutine into models, and newModels holds
 * the filtered subset handed to the adapter. Each time a tab is restyled through setTabTextStyle,
 * newModels is also rebuilt for that tab's category.
 */
package com.rentenex.vvdig.ui.activity.audio_text

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.tabs.TabLayout
import com.rentenex.vvdig.BR
import com.rentenex.vvdig.R
import com.rentenex.vvdig.adapter.TemPlateChooseAdapter
import com.rentenex.vvdig.base.BaseKtActivity
import com.rentenex.vvdig.databinding.ActivityTemplateChooseBinding
import com.rentenex.vvdig.factory.ViewModelFactory
import com.rentenex.vvdig.model.ModelListBean
import com.rentenex.vvdig.ui.view.GridSpacingItemDecoration
import com.rentenex.vvdig.ui.view.TitleBar
import com.rentenex.vvdig.viewModel.VideoToTextViewModel
import kotlin.properties.Delegates
import kotlinx.coroutines.launch

//音频文字提取-选择模板
class TemplateChooseActivity: BaseKtActivity<ActivityTemplateChooseBinding, VideoToTextViewModel>() {

    /**
     * Full unfiltered list as last loaded by getModelList.
     */
    val models:MutableList<ModelListBean> = mutableListOf()
    /**
     * Filtered view of models, and the list the adapter is given. The same instance is cleared and
     * refilled on every tab change.
     */
    val newModels:MutableList<ModelListBean> = mutableListOf()
    lateinit var adapter: TemPlateChooseAdapter
    /**
     * Reading this before initParam assigns it throws IllegalStateException, because of the
     * notNull delegate.
     */
    var type by Delegates.notNull<Int>()

    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.activity_template_choose

    override fun initVariableId(): Int = BR.videoToTextViewModel

    override fun initViewModel(): VideoToTextViewModel {
        val factory = ViewModelFactory.getInstance(application)
        return ViewModelProvider(this, factory)[VideoToTextViewModel::class.java]
    }

    override fun initParam() {
        super.initParam()
        // A missing extra gives 0, which falls to the "全部" tab in initViewObservable.
        type = intent.getIntExtra("document_type",0)
    }

    override fun initData() {
        super.initData()
        binding.titleBar.setTitle("选择模板", R.color.white)
        val titles = ArrayList<String>().apply {
            add("全部")
            add("会议类")
            add("课堂笔记")
            add("新闻类")
        }
        for (title in titles) {
            binding.tab.addTab(binding.tab.newTab().setText(title))
        }
        binding.recycler.layoutManager = GridLayoutManager(this, 2)
        val spacingInPixels = resources.getDimensionPixelSize(R.dimen.dp_8)
        // The span count of 2 has to match the GridLayoutManager above.
        binding.recycler.addItemDecoration(GridSpacingItemDecoration(2, spacingInPixels, true))
        adapter = TemPlateChooseAdapter(this)
        // -1 means no template is selected.
        adapter.setSelected(-1)
        binding.recycler.adapter = adapter
        setupTabStyle()
        // Loads asynchronously; models stays empty until this finishes, so a tab filter applied
        // earlier shows nothing until it is reapplied here.
        lifecycleScope.launch {
            val dataModels = viewModel.getModelList()
            models.clear()
            models.addAll(dataModels)
            newModels.clear()
            // Starts from the full list, then reapplies the selected tab's filter.
            newModels.addAll(models)
            adapter.setData(newModels)
            // Rebuilds newModels for the currently selected tab, because setTabTextStyle also
            // filters by the tab's text.
            setTabTextStyle(binding.tab.getTabAt(binding.tab.selectedTabPosition), Typeface.BOLD)
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        binding.titleBar.setBackListener(object :TitleBar.BackListener{
            override fun onBackListener() {
                finish()
            }

        })
        // Set up TabLayout Listener
        binding.tab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                setTabTextStyle(tab, Typeface.BOLD) // Active Tab: Bold
                // Clears the selection, since the selected item may not exist in the newly
                // filtered list.
                adapter.setSelected(-1)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                // This also refilters newModels to the old tab's category, so the list shown
                // depends on whichever of the two callbacks runs last.
                setTabTextStyle(tab, Typeface.NORMAL) // Inactive Tab: Normal
            }

            // Left empty, so selecting the tab that is already current does not refilter.
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })

        binding.tvSelect.setOnClickListener {
            val modelListBean = adapter.getSelected()
            val intent = Intent()
            intent.putExtra("template_id",modelListBean.id)
            intent.putExtra("template_name",modelListBean.name)
            // Returns the template's id, name and type to the caller with RESULT_OK.
            intent.putExtra("template_type",modelListBean.type)
            setResult(RESULT_OK, intent)
            finish()
        }

        // Maps document types to tab indices, which line up with the filter types. For example,
        // type 3 selects index 2, "课堂笔记", which keeps it.type == 3. If type maps to tab 0, which
        // is already selected, only the empty reselect callback runs.
        val defaultTab = when (type) {
            2 -> binding.tab.getTabAt(1)
            3 -> binding.tab.getTabAt(2)
            4 -> binding.tab.getTabAt(3)
            else -> binding.tab.getTabAt(0)
        }
        binding.tab.selectTab(defaultTab)
    }
    /**
     * Replaces the tab's custom view with a new white, 14sp, centred TextView in the given style.
     * It also rebuilds newModels and pushes it to the adapter for the category named by the tab
     * text. The string literals here must match the titles added in initData, or no filter runs.
     */
    private fun setTabTextStyle(tab: TabLayout.Tab?, style: Int) {
        if (tab == null) return
        val tabTextView = TextView(this).apply {
            text = tab.text
            val text = this.text
            if (text == "全部") {
                //全部
                newModels.clear()
                newModels.addAll(models)
                adapter.setData(newModels)
            } else if (text == "新闻类") {
                newModels.clear()
                newModels.addAll(models.filter {
                    it.type == 4
                })
                adapter.setData(newModels)
            } else if (text == "会议类") {
                newModels.clear()
                newModels.addAll(models.filter {
                    it.type == 2
                })
                adapter.setData(newModels)
            } else if (text == "课堂笔记") {
                newModels.clear()
                newModels.addAll(models.filter {
                    it.type == 3
                })
                adapter.setData(newModels)
            }
            setTextColor(ContextCompat.getColor(this@TemplateChooseActivity, R.color.white))
            textSize = 14f
            typeface = Typeface.defaultFromStyle(style)
            gravity = Gravity.CENTER
        }
        tab.customView = tabTextView
    }

    private fun setupTabStyle() {
        // This runs before models is loaded, so each call filters an empty list. Tab 0 is shown
        // bold.
        for (i in 0 until binding.tab.tabCount) {
            val tab = binding.tab.getTabAt(i)
            if (i == 0) {
                setTabTextStyle(tab, Typeface.BOLD) // 默认加粗显示第一个
            } else {
                setTabTextStyle(tab, Typeface.NORMAL)
            }
        }
    }
}
