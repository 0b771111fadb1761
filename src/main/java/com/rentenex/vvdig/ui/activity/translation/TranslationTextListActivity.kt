/*
 * Shows the user's text-translation history as a list with pull-to-refresh, load-more and per-item
 * delete. onCreate inflates the binding and sets up the adapter and layout manager. It then
 * registers the listeners and LiveData observers and requests the first page. Every list request
 * sends the view model a map with "type" set to "1". The flag is true for the first load, for
 * pull-to-refresh and for the reload after a delete, and false for load-more.
 */
package com.rentenex.vvdig.ui.activity.translation

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gyf.immersionbar.ImmersionBar
import com.rentenex.vvdig.R
import com.rentenex.vvdig.adapter.TranslationHistoryAdapter
import com.rentenex.vvdig.base.BaseActivity
import com.rentenex.vvdig.databinding.ActivityTranslationTextListBinding
import com.rentenex.vvdig.model.Data
import com.rentenex.vvdig.utils.EndlessRecyclerViewScrollListener
import com.rentenex.vvdig.viewModel.TranslationTextListViewModel
import com.kongzue.dialogx.dialogs.MessageDialog
import java.util.HashMap

class TranslationTextListActivity : BaseActivity() {
    private val viewModel by viewModels<TranslationTextListViewModel>()
    lateinit var binding: ActivityTranslationTextListBinding
    lateinit var translationHistoryAdapter: TranslationHistoryAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTranslationTextListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Makes the status bar transparent with light icons and adds a top margin to the title bar
        // so it sits below the status bar.
        ImmersionBar.with(this)
            .titleBarMarginTop(binding.titleLt.rlTitleBar)
            .transparentStatusBar()
            .statusBarDarkFont(false)
            .init()
        initView()
        // initClick must run before initCallBack. initCallBack casts dataRecy's layout manager to
        // LinearLayoutManager and its list observer writes to the lateinit adapter, and both are
        // created in initClick.
        initClick()
        initCallBack()
        initData()
    }

    private fun initData() {
        var map= HashMap<String,Any>()
        map["type"]="1"
        viewModel.translationList(true,map)
    }

    private fun initCallBack() {
        binding.swipLt.setOnRefreshListener {
            var map= HashMap<String,Any>()
            map["type"]="1"
            viewModel.translationList(true,map)
        }
        // Any change to delState reloads the list from the start through initData, whatever value
        // it carries.
        viewModel.delState.observe(this, Observer {
            initData()
         })
        binding.dataRecy.addOnScrollListener(object :
            EndlessRecyclerViewScrollListener(binding.dataRecy.layoutManager as LinearLayoutManager) {
            // Called when scrolling nears the end of the list. The page and item counts are not
            // used, and the view model is simply asked again with false.
            override fun onLoadMore(
                page: Int,
                totalItemsCount: Int,
                view: RecyclerView
            ) {
                var map= HashMap<String,Any>()
                map["type"]="1"
                viewModel.translationList(false,map)
            }
        })
        viewModel.tranListStatu.observe(this, Observer {
            binding.swipLt.isRefreshing=false
            // The adapter's data is replaced whole, so a null result or null data clears the list.
            // The empty view is then shown exactly when no items remain.
            translationHistoryAdapter.data = it?.data?: emptyList()
            translationHistoryAdapter.notifyDataSetChanged()
            if (translationHistoryAdapter.itemCount > 0) {
                binding.emptyLt.emptyView.visibility = View.GONE
            } else {
                binding.emptyLt.emptyView.visibility = View.VISIBLE
            }
        })
    }

    private fun initClick() {
        binding.titleLt.backIv.setOnClickListener {
            finish()
        }
        binding.titleLt.titleTv.text = "文本翻译"
        binding.titleLt.titleTv.setTextColor(resources.getColor(R.color.white, null))
        binding.dataRecy.layoutManager = LinearLayoutManager(this)
        translationHistoryAdapter = TranslationHistoryAdapter(this)
        translationHistoryAdapter.onClickListener = object :
            TranslationHistoryAdapter.OnClickListener {
            override fun onDelClick(value: Data) {
                // Only the OK button sends the item's id, as a string, to deleteLog. The list
                // refresh then comes through the delState observer.
                MessageDialog.show("确认删除？", "确定要删除这条文本翻译记录吗？", "确定", "取消").
                setOkButton { baseDialog, v ->
                    viewModel.deleteLog(value.id.toString())
                    baseDialog.dismiss()
                    false
                }.setCancelButton { baseDialog, v ->
                    baseDialog.dismiss()
                    false
                }
            }

            // Tapping a row does nothing.
            override fun onClick(value: Data) {

            }
        }
        binding.dataRecy.adapter = translationHistoryAdapter
    }

    private fun initView() {

    }

}
