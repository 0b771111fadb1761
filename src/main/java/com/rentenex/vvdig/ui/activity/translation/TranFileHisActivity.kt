/*
 * Shows a pull-to-refresh, paged list of translation history records of type 2, where each row can
 * be deleted or opened. onCreate builds the list and adapter first, then registers listeners, then
 * loads the first page. Every load result reaches the adapter through tranListStatu. Refresh, a
 * completed delete and the first load request the list with true, while scrolling near the end
 * requests it with false.
 */
package com.rentenex.vvdig.ui.activity.translation

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gyf.immersionbar.ImmersionBar
import com.rentenex.vvdig.R
import com.rentenex.vvdig.adapter.TranFileHisAdapter
import com.rentenex.vvdig.base.BaseActivity
import com.rentenex.vvdig.databinding.ActivityTranFileHisBinding
import com.rentenex.vvdig.model.Data
import com.rentenex.vvdig.model.TranListBean
import com.rentenex.vvdig.utils.EndlessRecyclerViewScrollListener
import com.rentenex.vvdig.viewModel.TranFileHisViewModel
import com.kongzue.dialogx.dialogs.MessageDialog
import java.io.Serializable

class TranFileHisActivity : BaseActivity() {
    internal val viewModel: TranFileHisViewModel by viewModels()
    lateinit var binding: ActivityTranFileHisBinding
    lateinit var tranFileHisAdapter: TranFileHisAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTranFileHisBinding.inflate(layoutInflater)
        setContentView(binding.root)
//        先沉浸式
        ImmersionBar.with(this).titleBarMarginTop(binding.titleLt.rlTitleBar)
            ?.transparentStatusBar()?.statusBarDarkFont(false)
            ?.init()
        // initView must run before initCallBack, because the callbacks read the lateinit adapter
        // and cast the RecyclerView's layout manager, and both would fail if not yet set.
        initView()
        initClick()
        initCallBack()
        initData()

    }

    private fun initCallBack() {
        binding.swipLt.setOnRefreshListener {
            initData()
        }
        // Any change in delState triggers a full reload with true, so the list reflects deletions.
        viewModel.delState.observe(this, object : Observer<Any?> {
            override fun onChanged(value: Any?) {
                initData()
            }
        })
        binding.hisRecy.addOnScrollListener(object :
            EndlessRecyclerViewScrollListener(binding.hisRecy.layoutManager as LinearLayoutManager) {
            // Requests more records with the same type filter as initData but passes false instead
            // of true.
            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
                val map = HashMap<String, Any>()
                map["type"] = "2"
                viewModel.translationList(false, map)
            }
        })
        viewModel.tranListStatu.observe(this, object : Observer<TranListBean?> {
            override fun onChanged(value: TranListBean?) {
                binding.swipLt.isRefreshing = false
                // The adapter's list is replaced with whatever the bean carries, or with an empty
                // list when the bean or its data is null, and the empty view shows only when the
                // adapter ends up with no items.
                val list = value?.data?.toMutableList() ?: mutableListOf()
                tranFileHisAdapter.setList(list)
                if (tranFileHisAdapter.itemCount > 0) {
                    binding.emptyLt.emptyView.visibility = View.GONE
                } else {
                    binding.emptyLt.emptyView.visibility = View.VISIBLE
                }
            }

        })
        tranFileHisAdapter.onClickListener = object : TranFileHisAdapter.OnClickListener {
            override fun onDelClick(value: Data?) {
                // Deletion happens only after the user confirms, and the main screen is told of
                // the deletion at the same time so that its own history can refresh.
                val dialog = MessageDialog.show("确认删除？", "确定要删除这条实时翻译记录吗？", "确定", "取消")
                dialog.setOkButton { baseDialog, v ->
                    viewModel.deleteLog(value?.id.toString())
                    // 通知主页面历史记录已删除，需要刷新
                    TranFileMainActivity.onHistoryDeleted()
                    baseDialog?.dismiss()
                    false
                }.setCancelButton { baseDialog, _ ->

                    baseDialog?.dismiss()
                    false
                }
            }

            override fun onClick(value: Data?) {
                val intent = Intent(this@TranFileHisActivity, TranFileResultActivity::class.java)
                // The record id goes to the result screen as the "log_id" extra, and a null row or
                // id passes null.
                intent.putExtra("log_id",value?.id as Serializable?)
                startActivity(intent)
            }

        }
    }

    private fun initData() {
        val map = HashMap<String, Any>()
        map["type"] = "2"
        viewModel.translationList(true, map)
    }

    private fun initView() {
        binding.titleLt.backIv.setOnClickListener { finish() }
        binding.titleLt.titleTv.setTextColor(resources.getColor(R.color.white, null))
        binding.titleLt.titleTv.text = "历史纪录"
        tranFileHisAdapter = TranFileHisAdapter(this)
        binding.hisRecy.layoutManager = LinearLayoutManager(this)
        binding.hisRecy.adapter= tranFileHisAdapter
    }

    private fun initClick() {

    }


}
