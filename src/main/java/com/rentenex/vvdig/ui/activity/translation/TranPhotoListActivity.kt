/*
 * Shows a three-column grid of photo translation history fetched through TranPhotoListViewModel.
 * onCreate sets up the views first, then the observers, then requests the first page. Each emitted
 * TranListBean goes to the adapter and toggles the empty view. Scrolling near the end requests
 * more with the same type parameter.
 */
package com.rentenex.vvdig.ui.activity.translation

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rentenex.vvdig.R
import com.rentenex.vvdig.adapter.TranPhotoListAdapter
import com.rentenex.vvdig.base.BaseActivity
import com.rentenex.vvdig.databinding.ActivityTranPhotoListBinding
import com.rentenex.vvdig.model.TranListBean
import com.rentenex.vvdig.utils.EndlessRecyclerViewScrollListener
import com.rentenex.vvdig.viewModel.TranPhotoListViewModel
import java.util.HashMap

class TranPhotoListActivity : BaseActivity() {
    lateinit var binding: ActivityTranPhotoListBinding
    private val viewModel: TranPhotoListViewModel by viewModels()
    lateinit var tranPhotoListAdapter: TranPhotoListAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTranPhotoListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // initView must run before initCallBack: the scroll listener casts the RecyclerView's
        // layout manager, which is null until initView installs the GridLayoutManager (a
        // LinearLayoutManager subclass), and the observer uses the lateinit adapter.
        initView()
        initCallBack()
        initData()
    }

    private fun initData() {
        val map = HashMap<String, Any>()
        map["type"] = "3"
        // The initial request passes true while onLoadMore passes false; both send only the type
        // entry set to "3".
        viewModel.translationList(true, map)
    }

    private fun initCallBack() {
        viewModel.tranListStatu.observe(this, object : Observer<TranListBean?> {
            override fun onChanged(bean: TranListBean?) {
                // A null bean or null data becomes an empty list, so the empty view below is shown
                // instead of the code failing.
                var list = bean?.data?.toMutableList() ?: mutableListOf()
                tranPhotoListAdapter.setList(list)
                if (tranPhotoListAdapter.itemCount > 0) {
                    binding.emptyLt.emptyView.visibility = View.GONE
                } else {
                    binding.emptyLt.emptyView.visibility = View.VISIBLE
                }
            }
        })
        binding.recy.addOnScrollListener(object :
            EndlessRecyclerViewScrollListener(binding.recy.layoutManager as LinearLayoutManager) {
            // page and totalItemsCount are not forwarded; the request carries only the type entry.
            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
                var paramsMap = HashMap<String, Any>()
                paramsMap["type"] = "3"
                viewModel.translationList(false, paramsMap)
            }
        })
    }

    private fun initView() {
        binding.titleLt.backIv.setOnClickListener {
            finish()
        }
        binding.titleLt.titleTv.text = "拍照翻译历史记录"
        binding.titleLt.titleTv.setTextColor(getResources().getColor(R.color.white))
        tranPhotoListAdapter = TranPhotoListAdapter(this)
        binding.recy.layoutManager = GridLayoutManager(this, 3)
        binding.recy.adapter = tranPhotoListAdapter
    }

}
