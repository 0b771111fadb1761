/*
 * Lists writing records with a title, an HTML description and a creation time, and pages in more
 * rows on demand. The init block routes load-more requests and row taps to the nullable callback
 * fields, so a screen sets those fields and nothing happens when they are left null. Each bound
 * row's settings icon hands its record and the icon view to onItemDeleteClick.
 */
package com.rentenex.vvdig.adapter

import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rentenex.vvdig.R
import com.rentenex.vvdig.model.ManuscriptLogData
import com.rentenex.vvdig.utils.StringUtils

import kotlin.text.Regex
import kotlin.text.RegexOption

//写稿记录
class WritingRecordsAdapter(data: MutableList<ManuscriptLogData> = mutableListOf()) :
    BaseQuickAdapter<ManuscriptLogData, BaseViewHolder>(
        R.layout.adapter_writing_records,
        data = data
    ), LoadMoreModule {

    var onLoadMoreRequested: (() -> Unit)? = null
    var onItemClick: ((ManuscriptLogData, Int) -> Unit)? = null
    var onItemDeleteClick: ((ManuscriptLogData,View) -> Unit)? = null

    init {
        loadMoreModule.isEnableLoadMore = true
        // Load-more is not triggered while the rows do not fill the screen.
        loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        loadMoreModule.setOnLoadMoreListener {
            onLoadMoreRequested?.invoke()
        }

        setOnItemClickListener { _, _, position ->
            onItemClick?.invoke(getItem(position), position)
        }

    }

    override fun convert(
        holder: BaseViewHolder,
        item: ManuscriptLogData
    ) {
        val ivSetting = holder.getView<ImageView>(R.id.iv_setting)

        holder.setText(R.id.tv_title,item.theme)

        // When text is empty, tv_describe is cleared so a recycled row shows no earlier text.
        if (!StringUtils.isEmpty(item.text)) {
            holder.setHtmlText(R.id.tv_describe,item.text)
        } else {
            holder.setText(R.id.tv_describe, "")
        }
        holder.setText(R.id.tv_time,item.createTime)
        ivSetting.setOnClickListener { onItemDeleteClick?.invoke(item, ivSetting) }
    }

    fun BaseViewHolder.setHtmlText(viewId: Int, html: String?) {
        val textView = getView<TextView>(viewId)
        if (html.isNullOrEmpty()) {
            textView.text = ""
        } else {
            // Style blocks are cut out before parsing. DOT_MATCHES_ALL lets one block span several
            // lines, and the lazy match stops at the first closing tag. So
            // "<style>p{}</style><p>Hi</p>" becomes "<p>Hi</p>" and shows as Hi.
            val text = html.replace(Regex("<style[^>]*>.*?</style>", RegexOption.DOT_MATCHES_ALL), "")
            textView.text = Html.fromHtml(
                text,
                Html.FROM_HTML_MODE_COMPACT
            )
        }
    }


}
