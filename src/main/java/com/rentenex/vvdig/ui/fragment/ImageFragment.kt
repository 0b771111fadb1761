/*
 * Shows image WorkItems from WorksViewModel in a three-column grid and lets the host switch a
 * manage mode over them. initData builds the MediaAdapter and grid, then asks the view model to
 * load task data. The images LiveData, observed in initViewObservable, replaces the adapter's
 * items. The host reads the user's choices back through getSelectedItems.
 */
package com.rentenex.vvdig.ui.fragment

import android.content.Context
import androidx.lifecycle.ViewModelProvider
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

class ImageFragment : BaseKtFragment<FragmentDocBinding, WorksViewModel>() {

    private lateinit var adapter: MediaAdapter
    companion object {

        fun newInstance(): ImageFragment {
            return ImageFragment()
        }
    }

    override fun initContentView(): Int {
        return R.layout.fragment_doc
    }

    override fun initViewModel(): WorksViewModel {
        val factory = ViewModelFactory.getInstance(requireActivity().application)
        return ViewModelProvider(this, factory )[WorksViewModel::class.java]
    }

    override fun initVariableId(): Int {
        return BR.worksViewModel
    }

    override fun initData() {
        super.initData()
        val context = requireContext()
        val spanCount = 3

        // The trailing lambda reads isManageMode from the host activity on each call and gives
        // null when the host is not a WorksActivity.
        adapter = MediaAdapter(
            context = context,
            spanCount = spanCount
        ) { item ->
            (requireActivity() as? WorksActivity)?.isManageMode
        }

        val spacingPx = dpToPx(context, 3)
        binding.recyclerView.apply {
            layoutManager = GridLayoutManager(context, spanCount)
            addItemDecoration(GridSpacingItemDecoration(spanCount, spacingPx, true))
            adapter = this@ImageFragment.adapter
        }

        // This only starts the load; items appear once the images observer below fires.
        viewModel.getTaskData(1, true)
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel.images.observe(this) { imageItems ->
            adapter.items = imageItems
            // Each update swaps the whole list and redraws every cell, with no diffing.
            adapter.notifyDataSetChanged()
        }
    }

    fun clearSelection() {
        // Clears the isSelected flag on the adapter's current items, so getSelectedItems returns
        // an empty list until new items are selected; the adapter's single selection goes too.
        adapter.clearSelection()
    }

    fun setManageMode(manage: Boolean) {
        adapter.isManageMode = manage
        // A full refresh is needed so every visible cell redraws in the new mode.
        adapter.notifyDataSetChanged()
    }

    /**
     * 获取选中项
     */
    fun getSelectedItems(): List<WorkItem> {
        // Filters the adapter's current list, so it reflects only the latest images emission.
        return adapter.items.filter { it.isSelected }
    }

    private fun dpToPx(context: Context, dp: Int): Int {
        val density = context.resources.displayMetrics.density
        // The result is cut toward zero: 3 dp at density 2.75 is 8.25, giving 8 px.
        return (dp * density).toInt()
    }
}
