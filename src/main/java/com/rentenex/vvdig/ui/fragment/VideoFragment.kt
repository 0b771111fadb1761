/*
 * Shows video work items in a three-column grid and lets its host control selection and manage
 * mode. initData builds the adapter, layout manager and spacing, then asks the view model to load
 * data; initViewObservable pushes each list emitted by videos into the adapter and redraws it.
 * setManageMode, clearSelection and getSelectedItems all act on the adapter, so they depend on
 * initData having run first.
 */
package com.rentenex.vvdig.ui.fragment

import android.content.Context

import androidx.recyclerview.widget.GridLayoutManager

import com.rentenex.vvdig.BR
import com.rentenex.vvdig.R
import com.rentenex.vvdig.adapter.MediaAdapter
import com.rentenex.vvdig.base.BaseKtFragment
import com.rentenex.vvdig.databinding.FragmentDocBinding
import com.rentenex.vvdig.factory.ViewModelFactory
import com.rentenex.vvdig.model.WorkItem
import com.rentenex.vvdig.ui.activity.WorksActivity
import com.rentenex.vvdig.viewModel.WorksViewModel
import com.rentenex.vvdig.ui.view.GridSpacingItemDecoration

import androidx.lifecycle.ViewModelProvider

class VideoFragment : BaseKtFragment<FragmentDocBinding, WorksViewModel>() {
    private lateinit var adapter: MediaAdapter
    override fun initContentView(): Int {
        return R.layout.fragment_doc
    }

    override fun initViewModel(): WorksViewModel {
        //请使用含有AppContext的Factory来创建ViewModel通常在Activity中可以使用Application充当
        val factory = ViewModelFactory.getInstance(requireActivity().application)
        return ViewModelProvider(this, factory).get(WorksViewModel::class.java)
    }
    override fun initData() {
        super.initData()
        // The callback looks up the host activity and yields its isManageMode when it is a
        // WorksActivity, or null otherwise; the item argument is not used.
        adapter = MediaAdapter(requireContext(), 3) {item->
            val activity = requireActivity()
            (activity as? WorksActivity)?.isManageMode
        }
        // RecyclerView 设置
        val spacingInPixels = requireContext().dpToPx(3)
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 3)
        // Uses the same span count of 3 as the GridLayoutManager, so the spacing lines up with the
        // columns.
        binding.recyclerView.addItemDecoration(
            GridSpacingItemDecoration(
                3,
                spacingInPixels,
                true
            )
        )
        binding.recyclerView.adapter = adapter
        // Starts the load; the results arrive through videos, which initViewObservable observes.
        viewModel.getTaskData(1,false)
    }

    override fun initVariableId(): Int {
        return BR.worksViewModel
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // Replaces the whole list and redraws every row, so the selection flags shown come from
        // the newly emitted WorkItem objects.
        viewModel.videos.observe(this) {videos -> adapter.items = videos
            adapter.notifyDataSetChanged()
        }
    }
    companion object {
        fun newInstance(): VideoFragment {
            return VideoFragment()
        }
    }

    fun clearSelection() {
        // 清除选中状态，并刷新 UI
        adapter.clearSelection()
    }

    fun setManageMode(isManageMode: Boolean) {
        adapter.isManageMode = isManageMode
        adapter.notifyDataSetChanged() // 更新 RecyclerView
    }

    fun getSelectedItems(): List<WorkItem> {
        // Reads the selection from each item's isSelected flag in the adapter's current list, so
        // an empty list or no flagged items gives an empty result.
        return adapter.items.filter { it.isSelected } // 获取所有已选中的项目
    }
    private fun Context.dpToPx(dp: Int): Int {
        val scale = resources.displayMetrics.density
        // The conversion to Int truncates toward zero rather than rounding.
        return (dp * scale).toInt()
    }
}
