/*
 * Binds a list of ImageParseBean.Item1 entries to rows that show either an image or a RichEditor,
 * and the type string passed to setType picks the layout. setType must be called before any row
 * binds. setList replaces the data and resets the bookkeeping. Each bind records in holderMap
 * which holder sits at which position, and when a holder is rebound to another position its editor
 * HTML is saved in htmlMap. Editor edits write back into the bound item's content, and getHtml
 * gathers one string per bound position, in position order, from live editors, saved HTML or item
 * content.
 */
package com.rentenex.vvdig.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.rentenex.vvdig.R
import com.rentenex.vvdig.adapter.viewholder.ImageParseViewHolder
import com.rentenex.vvdig.databinding.AdapterImageParseBinding
import com.rentenex.vvdig.model.ImageParseBean
import com.rentenex.vvdig.utils.GlideUtils
import jp.wasabeef.richeditor.RichEditor

class ImageParseAdapter(val context: Context): RecyclerView.Adapter<ImageParseViewHolder>() {

    /**
     * Receives bind progress and editor text-length events; while it is null, every callback is
     * skipped.
     */
    private var loadListener: OnDataLoadListener? = null
    /**
     * Read on every bind, so binding before setType throws UninitializedPropertyAccessException. A
     * value that matches no branch leaves the row's views as the recycled holder last had them.
     */
    private lateinit var type: String
    fun setOnDataLoadListener(listener: OnDataLoadListener) {
        loadListener = listener
    }

    private val list = mutableListOf<ImageParseBean.Item1>()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageParseViewHolder {
        return ImageParseViewHolder(
            AdapterImageParseBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false)
        )
    }
    private var rootHolder:ImageParseViewHolder? = null
    /**
     * Positions in holderMap and htmlMap refer to the old list, so both are cleared. Until rows
     * bind again, getHtml returns an empty list.
     */
    fun setList(newList: List<ImageParseBean.Item1>){
        list.clear()
        list.addAll(newList)
        holderMap.clear()
        htmlMap.clear()
        notifyDataSetChanged()
    }

    fun setType(type: String) {
        this.type = type
    }


    override fun onBindViewHolder(holder: ImageParseViewHolder, position: Int) {

        rootHolder = holder
        // Keyed by adapter position and cleared by setList; a recycled holder's earlier position
        // keeps that editor's HTML in htmlMap.
        holderMap.entries.find { it.value === holder }?.let { htmlMap[it.key] = holder.binding.webFile.html ?: "" }
        // Drops the holder's old key, so each holder is mapped to at most one position at a time.
        holderMap.entries.removeAll { it.value === holder }
        holderMap[position] = holder
        val item = list[position]
        when(type){
            "原图" -> {
                val webFile = holder.binding.webFile
                webFile.visibility = View.GONE
                setVisibility(holder.binding,false)
                val ivIcon = holder.binding.ivIcon
                GlideUtils.loadImage(context,item.path,ivIcon,0,0,false)
            }
            "文字识别"->{
                // Shows the editor over bg_image_parse, hides the icon and fills the editor with
                // item.content.
                val webFile = holder.binding.webFile
                webFile.visibility = View.VISIBLE
                setVisibility(holder.binding,true)
                webFile.html = item.content

            }
            "手写" ->{
                val templateContent = item.templateContent
                val webFile = holder.binding.webFile
                // Passes isEmpty of templateContent as isWord. A null or empty templateContent
                // shows ivR3, and any text hides it.
                setFileVisibility(holder.binding,TextUtils.isEmpty(templateContent))
                loadMarkdownToWebView(webFile,templateContent)

            }
            "试卷去手写"->{
                // Both of these types load the image from templateContent, not from path, and show
                // the icon on a transparent background.
                val ivIcon = holder.binding.ivIcon
                setVisibility(holder.binding,false)
                GlideUtils.loadImage(context,item.templateContent,ivIcon)
            }
            "材料去手写"->{
                val ivIcon = holder.binding.ivIcon
                setVisibility(holder.binding,false)
                GlideUtils.loadImage(context,item.templateContent,ivIcon)
            }
            "图片转Word"->{
                val webFile = holder.binding.webFile
                val templateContent = item.templateContent
                setFileVisibility(holder.binding,TextUtils.isEmpty(templateContent))
                loadMarkdownToWebView(webFile,templateContent)
            }
            "新闻稿整理"->{
                val webFile = holder.binding.webFile
                val templateContent = item.templateContent
                setFileVisibility(holder.binding,TextUtils.isEmpty(templateContent))
                loadMarkdownToWebView(webFile,templateContent)
            }
            "图片转PDF"->{
                val webFile = holder.binding.webFile
                val templateContent = item.templateContent
                setFileVisibility(holder.binding,TextUtils.isEmpty(templateContent))
                loadMarkdownToWebView(webFile,templateContent)
            }
            "课堂笔记整理"->{
                val webFile = holder.binding.webFile
                val templateContent = item.templateContent
                setFileVisibility(holder.binding,TextUtils.isEmpty(templateContent))
                loadMarkdownToWebView(webFile,templateContent)
            }
            "图片转会议记录"->{
                val webFile = holder.binding.webFile
                val templateContent = item.templateContent
                setFileVisibility(holder.binding,TextUtils.isEmpty(templateContent))
                loadMarkdownToWebView(webFile,templateContent)
            }
        }
        // Replaced on every bind and bound to this bind's item, so typing writes into that item's
        // content. The listener gets the text length, or 0 when the text is null.
        holder.binding.webFile.setOnTextChangeListener(object : RichEditor.OnTextChangeListener {
            override fun onTextChange(text: String?) {
                item.content = (text ?: "")

                loadListener?.onTextChanged(text?.length?:0)
            }

        })
        // Fires each time the last position is bound, so scrolling back to the end reports again.
        // With 5 items it fires on binding position 4 and passes 5.
        if (position == list.size-1){
            loadListener?.onAllDataLoaded(list.size)
        }
        loadListener?.onItemLoaded(position,list.size)
    }

    /**
     * Sets the string as the editor's HTML directly, with no conversion step.
     */
    private fun loadMarkdownToWebView(
        textView: RichEditor,
        markdownContent: String?
    ) {
        textView.html = markdownContent
    }

    /**
     * Maps a position to the holder now showing it; only holders bound since the last setList
     * appear here.
     */
    private val holderMap = mutableMapOf<Int, ImageParseViewHolder>()
    /**
     * Maps a position to the editor HTML saved when its holder moved to another position; a null
     * HTML is stored as an empty string.
     */
    private val htmlMap = mutableMapOf<Int, String>()
    // Word and PDF read the edited HTML from the editor, other types use the stored content
    fun getHtml(type :String): List<String>{
        // The two key sets are joined as a set, so a position in both maps appears once, and
        // positions never bound are left out. With holders at 3 and 4 and saved HTML for 0 to 2,
        // the result has five strings for positions 0 to 4. For Word and PDF a live holder is read
        // before saved HTML.
        val strContent  = mutableListOf<String>()
        (holderMap.keys + htmlMap.keys).sorted().forEach { position ->
            if (type!="图片转Word" && type!="图片转PDF"){
                strContent.add(list[position].content)
            }else{
                val holder = holderMap[position]
                strContent.add(if (holder != null) holder.binding.webFile.html else htmlMap.getValue(position))
            }
        }
        return strContent
    }

    /**
     * When isWord is true, the icon is hidden and the row uses bg_image_parse; when false, the
     * icon shows on a transparent background. ivR3 is hidden in both cases.
     */
    fun setVisibility(binding: AdapterImageParseBinding, isWord:Boolean){
        binding.ivIcon.isVisible = !isWord
        binding.ivR3.visibility = View.GONE
        binding.constraint.setBackgroundResource(if (isWord) R.drawable.bg_image_parse else android.R.color.transparent)
    }

    /**
     * Always hides the icon and applies bg_image_parse; isWord only decides whether ivR3 is shown.
     */
    fun setFileVisibility(binding: AdapterImageParseBinding, isWord: Boolean){
        binding.ivIcon.visibility = View.GONE
        binding.constraint.setBackgroundResource(R.drawable.bg_image_parse)

        if (isWord){
            binding.ivR3.visibility = View.VISIBLE
        }else{
            binding.ivR3.visibility = View.GONE
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Callbacks raised from onBindViewHolder and the editor listener; this adapter itself does not
     * call onDataLoadError.
     */
    interface OnDataLoadListener {
        fun onAllDataLoaded(totalItems: Int)
        fun onItemLoaded(position:Int,totalItems: Int)
        fun  onDataLoadError()

        /**
         * Receives the editor text length from the text-change listener.
         */
        fun  onTextChanged(position:Int)

    }
}
