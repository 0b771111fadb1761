/*
 * Shows a paged list of text-recognition history records with pull-to-refresh, endless scrolling
 * and per-row deletion. The list data comes from orcListData on PdfHisViewModel, goes through
 * convertToPdfHistoryItems into "今天"/"更早" sections, and then into PdfHistoryAdapter. A delete
 * confirmed in the dialog calls delOcr, and the delLiveData emission that follows reloads the
 * list. Tapping a row opens DocumentEditActivity with that row's plain text.
 */
package com.rentenex.vvdig.ui.activity

import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gyf.immersionbar.ImmersionBar
import com.rentenex.vvdig.adapter.OnMoreOptionsClickListener
import com.rentenex.vvdig.adapter.PdfHistoryAdapter
import com.rentenex.vvdig.adapter.PdfHistoryItem
import com.rentenex.vvdig.base.BaseActivity
import com.rentenex.vvdig.databinding.ActivityPdfHistoryBinding
import com.rentenex.vvdig.model.Item0
import com.rentenex.vvdig.utils.EndlessRecyclerViewScrollListener
import com.rentenex.vvdig.viewModel.PdfHisViewModel
import com.kongzue.dialogx.dialogs.BottomMenu
import com.kongzue.dialogx.util.TextInfo
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class PdfHistoryActivity : BaseActivity() {
    /**
     * Created through viewModels, so it is tied to this activity and keeps its LiveData across
     * configuration changes.
     */
    private val viewModel by viewModels<PdfHisViewModel>()
    private lateinit var binding: ActivityPdfHistoryBinding
    /**
     * Assigned in initView, so initView must run before anything that touches the adapter.
     */
    private lateinit var adapter: PdfHistoryAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPdfHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ImmersionBar.with(this)
            .transparentStatusBar()
            .titleBarMarginTop(binding.headerLayout)
            .statusBarDarkFont(false)
            .init()

        // The order is needed: initObservers casts the layout manager that initView installs, so
        // calling it earlier would fail on a missing manager.
        initView()
        initClickListeners()
        initObservers()
        loadData()
    }

    private fun initView() {
        binding.historyRecyclerView.layoutManager = LinearLayoutManager(this)
        adapter = PdfHistoryAdapter()
        adapter.setOnMoreOptionsClickListener(object : OnMoreOptionsClickListener {
            override fun onMoreOptionsClick(item: PdfHistoryItem, position: Int) {
                showMoreOptionsDialog(item, position)
            }

            override fun onClick(item: PdfHistoryItem, position: Int) {
                // description holds the HTML-stripped text built in convertItemToPdfHistoryItem,
                // and it is passed as a one-element list.
                DocumentEditActivity.startWithText(this@PdfHistoryActivity, arrayListOf(item.description))
            }
        })
        binding.historyRecyclerView.adapter = adapter

        // The screen starts in the empty state and switches only when updateUI receives a
        // non-empty list.
        binding.emptyLt.emptyView.visibility = View.VISIBLE
        binding.historyRecyclerView.visibility = View.GONE
    }

    private fun initClickListeners() {
        binding.closeButton.setOnClickListener { finish() }
    }

    private fun initObservers() {
        // 设置下拉刷新
        binding.swipLt.setOnRefreshListener {
            loadData()
        }
        // 设置滚动监听
        val layoutManager = binding.historyRecyclerView.layoutManager as LinearLayoutManager
        binding.historyRecyclerView.addOnScrollListener(object :
            EndlessRecyclerViewScrollListener(layoutManager) {
            // page and totalItemsCount are not used here, so the paging position is left to the
            // view model.
            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
                viewModel.loadMoreData()
            }
        })
        //删除数据
        viewModel.delLiveData.observe(this) {
            // Every delete result triggers a full refresh rather than removing the row locally.
            loadData()
        }
        //列表数据
        viewModel.orcListData.observe(this) {
            // The refresh spinner is stopped before the null check, so a null emission still ends
            // the pull-to-refresh animation.
            binding.swipLt.isRefreshing = false
            it?.let {
                // Each emission's list is converted and handed to the adapter whole, replacing
                // what was shown.
                val items = convertToPdfHistoryItems(it.list)
                updateUI(items)
            }
        }
    }

    private fun loadData() {
        viewModel.refreshData()
    }

    /**
     * Splits the flat list into a "今天" section and a "更早" section. Rows are grouped by the text
     * before the first space of create_time; the group of today's date is "今天", and the others,
     * in first-seen order, are "更早".
     */
    private fun convertToPdfHistoryItems(itemList: List<Item0>): List<PdfHistoryItem> {
        if (itemList.isEmpty()) {
            return emptyList()
        }

        val result = mutableListOf<PdfHistoryItem>()
        // groupBy keeps keys in first-seen order and keeps row order within each key. A
        // create_time with no space becomes its own key and lands in "更早".
        val groupedItems = itemList.groupBy {
            it.create_time.substringBefore(" ") // Assuming the date is the first part of create_time
        }

        // Add "今天" header and items
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
        groupedItems[today]?.let { todayItems ->
            result.add(
                PdfHistoryItem(
                    "header_today",
                    "今天",
                    "",
                    "",
                    isDateHeader = true
                )
            )
            // When every row is from today, no "更早" header is added, because earlierItems is
            // empty.
            todayItems.forEach { item ->
                result.add(convertItemToPdfHistoryItem(item))
            }
        }

        // Add "更早" header and subsequent items
        val earlierItems = groupedItems.filterKeys { it != today }.values.flatten()
        if (earlierItems.isNotEmpty()) {
            result.add(
                PdfHistoryItem(
                    "header_earlier",
                    "更早",
                    "",
                    "",
                    isDateHeader = true
                )
            )
            earlierItems.forEach { item ->
                result.add(convertItemToPdfHistoryItem(item))
            }
        }

        return result
    }

    private fun convertItemToPdfHistoryItem(item: Item0): PdfHistoryItem {
        // The row's HTML markup is reduced to plain text here. That text is what the list displays
        // and what a tap sends to the editor.
        val text = Html.fromHtml(item.text).toString()
        return PdfHistoryItem(
            id = item.id.toString(),
            title = item.se_type,
            description = text,
            date = item.create_time
        )
    }

    private fun updateUI(items: List<PdfHistoryItem>) {
        // The empty-state view is shown only here; a non-empty list hides it and pushes the items
        // to the adapter.
        if (items.isEmpty()) {
            binding.emptyLt.emptyView.visibility = View.VISIBLE
            binding.historyRecyclerView.visibility = View.GONE
        } else {
            binding.emptyLt.emptyView.visibility = View.GONE
            binding.historyRecyclerView.visibility = View.VISIBLE
            adapter.updateData(items)
        }
    }

    private fun showMoreOptionsDialog(item: PdfHistoryItem, position: Int) {
        val textInfo = TextInfo()
        textInfo.gravity = 17
        // Index 0 ("删除") leads to a confirmation. Any other index, including "取消", only closes the
        // menu.
        BottomMenu.show(arrayOf("删除", "取消"))
            .setOnMenuItemClickListener { dialog, text, index ->
                when (index) {
                    0 -> deleteHistoryItem(item, position)
                }
                dialog.dismiss()
                return@setOnMenuItemClickListener false
            }
            .setMenuTextInfo(textInfo)
    }

    private fun deleteHistoryItem(item: PdfHistoryItem, position: Int) {
        // Nothing is removed until "确定" is pressed. delOcr receives the string id built from
        // Item0.id, and the list reloads when delLiveData emits.
        AlertDialog.Builder(this)
            .setTitle("确认删除")
            .setMessage("确定要删除这条记录吗？")
            .setPositiveButton("确定") { _, _ ->
                viewModel.delOcr(item.id)
            }
            .setNegativeButton("取消", null)
            .show()
    }
}
