/*
 * Lists the user's real-time translation history in a paged list that can be refreshed by pulling
 * down, with delete and open actions on each entry. All loading goes through
 * viewModel.translationList. A true first argument restarts from the first page (on resume, on
 * swipe and after a delete), while false asks for more when the endless scroll listener fires. The
 * tranListStatu observer then replaces the whole adapter list and toggles the empty view. A result
 * on delState reloads the list and posts a TranRealEventbus event to EventBus subscribers.
 */
package com.rentenex.vvdig.ui.activity.translation

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gyf.immersionbar.ImmersionBar
import com.rentenex.vvdig.R
import com.rentenex.vvdig.adapter.TranslationHistoryAdapter
import com.rentenex.vvdig.base.BaseActivity
import com.rentenex.vvdig.databinding.ActivityTranRealListBinding
import com.rentenex.vvdig.event.TranRealEventbus
import com.rentenex.vvdig.model.Data
import com.rentenex.vvdig.utils.EndlessRecyclerViewScrollListener
import com.rentenex.vvdig.viewModel.TranRealListViewModel
import com.kongzue.dialogx.dialogs.MessageDialog
import org.greenrobot.eventbus.EventBus

class TranRealListActivity : BaseActivity() {
    lateinit var binding: ActivityTranRealListBinding
    private val viewModel by viewModels<TranRealListViewModel>()
    lateinit var translationHistoryAdapter: TranslationHistoryAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTranRealListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ImmersionBar.with(this)
            .titleBarMarginTop(binding.titleLt.rlTitleBar)
            .transparentStatusBar()
            .statusBarDarkFont(false)
            .init()
        initView()
        initClick()
        // initCallBack must follow initClick, which sets the LinearLayoutManager and creates the
        // adapter that the scroll listener and list observer use.
        initCallBack()
    }

    override fun onResume() {
        super.onResume()
        // Reloads from the first page each time the screen returns to the foreground, so the list
        // reflects records changed while it was away.
        viewModel.translationList(true,3)
    }

    private fun initCallBack() {
        binding.swipLt.setOnRefreshListener {
            viewModel.translationList(true,3)
        }
        viewModel.delState.observe(this) {
            viewModel.translationList(true,3)
            // Tells TranRealEventbus subscribers, with code 88, that the history changed.
            EventBus.getDefault().post(TranRealEventbus(88))
        }
        binding.dataRecy.addOnScrollListener(
            object : EndlessRecyclerViewScrollListener(binding.dataRecy.layoutManager as LinearLayoutManager) {
                override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
                    // The listener's page number is not passed on; only false, for the next page,
                    // is sent.
                    viewModel.translationList(false,3)
                }
            }
        )
        viewModel.tranListStatu.observe(this) {
            binding.swipLt.isRefreshing = false
            // The adapter's list is replaced, not appended to, and a null result shows as an empty
            // list.
            translationHistoryAdapter.data = it ?: emptyList()
            translationHistoryAdapter.notifyDataSetChanged()
            // With no items, for example after deleting the last record, the empty view is shown
            // instead of the list.
            if (translationHistoryAdapter.itemCount > 0) {
                binding.emptyLt.emptyView.visibility = View.GONE
            } else {
                binding.emptyLt.emptyView.visibility = View.VISIBLE
            }
        }
    }

    private fun initClick() {
        binding.titleLt.backIv.setOnClickListener {
            finish()
        }
        binding.titleLt.titleTv.text = "实时翻译"
        binding.titleLt.titleTv.setTextColor(resources.getColor(R.color.white,null))
        binding.dataRecy.layoutManager = LinearLayoutManager(this)
        translationHistoryAdapter = TranslationHistoryAdapter(this)
        translationHistoryAdapter.onClickListener = object : TranslationHistoryAdapter.OnClickListener {
            override fun onDelClick(value: Data) {
                // Deletion waits for confirmation; only the OK button sends value.id to the view
                // model, whose delState result then reloads the list.
                MessageDialog.show("确认删除？","确定要删除这条实时翻译记录吗？","确定","取消")
                    .setOkButton { dialog, _ ->
                        viewModel.deleteHistoryRecord(value.id)
                        dialog.dismiss()
                        false
                    }
                    .setCancelButton { dialog, _ ->
                        dialog.dismiss()
                        false
                    }
            }

            override fun onClick(value: Data) {
                startActivity(Intent(this@TranRealListActivity,
                    TranRealResultActivity::class.java
                ).apply {
                    // The result screen receives only the record id, under "log_id".
                    putExtra("log_id", value.id)
                })
            }
        }
        binding.dataRecy.adapter = translationHistoryAdapter
    }

    private fun initView() {

    }
}
