/*
 * Lists score records, each row showing its detail, its creation time and its score, signed + when
 * type is 1 and - for any other type. Load-more is on but stays off for lists shorter than a page,
 * and reaching the end calls onLoadMoreRequested, which the owner sets.
 */
package com.rentenex.vvdig.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rentenex.vvdig.R
import com.rentenex.vvdig.model.ScoreData

class InspirationAdapter : BaseQuickAdapter<ScoreData, BaseViewHolder>(R.layout.adapter_inspiration),
    LoadMoreModule {

    var onLoadMoreRequested: (() -> Unit)? = null

    init {
        loadMoreModule.isEnableLoadMore = true
        loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        loadMoreModule.setOnLoadMoreListener {
            onLoadMoreRequested?.invoke()
        }
    }

    override fun convert(holder: BaseViewHolder, item: ScoreData) {
        holder.setText(R.id.tv_title, item.detail)
        holder.setText(R.id.tv_time, item.createTime)
        // For example, type 1 with score 20 shows +20, and type 2 shows -20.
        holder.setText(R.id.tv_num, if (item.type == 1) "+" + item.score else "-" + item.score)
    }
}
