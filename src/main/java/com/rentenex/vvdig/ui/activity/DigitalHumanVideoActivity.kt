/*
 * Shows digital human models in a three-column grid loaded page by page from the view model, and
 * passes the model the adapter reports as chosen to GenerateVideoActivity as JSON. loadData is the
 * only loader. The first call resets to page 1 and replaces the list, and each scroll-triggered
 * call moves to the next page and appends.
 */
package com.rentenex.vvdig.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gyf.immersionbar.ImmersionBar
import com.rentenex.vvdig.adapter.DigitalHumanVideoAdapter
import com.rentenex.vvdig.base.BaseActivity
import com.rentenex.vvdig.databinding.ActivityDigitalHumanVideoBinding
import com.rentenex.vvdig.manager.ActivityStackManager
import com.rentenex.vvdig.model.HumanItem
import com.rentenex.vvdig.utils.EndlessRecyclerViewScrollListener
import com.rentenex.vvdig.utils.GsonUtils
import com.rentenex.vvdig.viewModel.DigitalHumanVideoViewModel
import com.kongzue.dialogx.dialogs.PopTip
import kotlinx.coroutines.launch

/**
 * 数字人合成：选择数字人模特，下一步进入数字人视频生成
 */
class DigitalHumanVideoActivity : BaseActivity() {

    private lateinit var binding: ActivityDigitalHumanVideoBinding
    private val viewModel: DigitalHumanVideoViewModel by viewModels()
    private lateinit var adapter: DigitalHumanVideoAdapter
    /**
     * Set by the adapter's selection callback and null until the adapter reports a choice; the
     * confirm button checks it.
     */
    private var selectItem: HumanItem? = null
    /**
     * The last page requested; loadData moves it before each request.
     */
    private var page = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityStackManager.addActivity(this)
        binding = ActivityDigitalHumanVideoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ImmersionBar.with(this).titleBarMarginTop(binding.titleLt.rlTitleBar).transparentStatusBar()
            .statusBarDarkFont(false).init()
        binding.titleLt.titleTv.text = "数字人合成"
        binding.titleLt.titleTv.setTextColor(getColor(android.R.color.white))
        binding.titleLt.backIv.setOnClickListener { finish() }

        adapter = DigitalHumanVideoAdapter(this) { selectItem = it }
        val layoutManager = GridLayoutManager(this, 3)
        binding.dataRecy.layoutManager = layoutManager
        binding.dataRecy.adapter = adapter
        binding.dataRecy.addOnScrollListener(object : EndlessRecyclerViewScrollListener(layoutManager) {
            // The listener's own page argument is not used; the activity's page counter decides
            // what loads next.
            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
                loadData(false)
            }
        })

        binding.confirmBt.setOnClickListener {
            val item = selectItem
            if (item == null) {
                PopTip.show("请选择数字人模特")
                return@setOnClickListener
            }
            // The model is sent as a JSON string under the key digitalHuman.
            startActivity(Intent(this, GenerateVideoActivity::class.java).putExtra("digitalHuman", GsonUtils.toJson(item)))
        }
        loadData(true)
    }

    private fun loadData(isNew: Boolean) {
        // Starting from 1, two load-more calls request pages 2 and 3, and a fresh load goes back
        // to 1. The counter moves even if that request returns null, so the next load-more asks
        // for the page after it.
        if (isNew) page = 1 else page++
        lifecycleScope.launch {
            // A null result ends the coroutine without touching the list or the empty view.
            val result = viewModel.loadDigitalHumans(page) ?: return@launch
            if (isNew) adapter.setList(result.data) else adapter.addList(result.data)
            // The empty view follows the adapter's total after the update, so an empty later page
            // leaves the earlier items on screen.
            binding.emptyLt.emptyView.visibility = if (adapter.itemCount > 0) View.GONE else View.VISIBLE
        }
    }
}
