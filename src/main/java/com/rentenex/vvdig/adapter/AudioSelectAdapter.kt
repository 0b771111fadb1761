/*
 * A single-choice list in which each row shows a name taken from either language items or scene
 * items. itemType decides which bean class every element is cast to. selectedPosition holds the
 * one highlighted row. A tap updates that position, redraws the rows and reports the name and
 * position to the optional listener.
 */
package com.rentenex.vvdig.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.rentenex.vvdig.adapter.viewholder.SelectViewHolder
import com.rentenex.vvdig.databinding.AdapterAudioSelectBinding
import com.rentenex.vvdig.model.LanguageBean
import com.rentenex.vvdig.model.SceneBean

/**
 * 转写弹窗的单选列表：语言（LanguageBean）或场景/类型（SceneBean）
 */
class AudioSelectAdapter<T>(
    private val context: Context,
    private var data: ArrayList<T>,
    private val itemType: ItemType
) : RecyclerView.Adapter<SelectViewHolder<T>>() {

    enum class ItemType { LANGUAGE, SCENE }

    interface OnItemClickListener<T> {
        fun onItemClick(name: String, position: Int)
    }

    private var listener: OnItemClickListener<T>? = null
    /**
     * A value of -1 means no row is chosen. clearSelection sets it back to -1.
     */
    private var selectedPosition = -1

    fun setOnItemClickListener(listener: OnItemClickListener<T>) {
        this.listener = listener
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(data: ArrayList<T>) {
        this.data = data
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun clearSelection() {
        selectedPosition = -1
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectViewHolder<T> =
        SelectViewHolder(AdapterAudioSelectBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun getItemCount(): Int = data.size

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: SelectViewHolder<T>, position: Int) {
        // Each element is cast according to itemType, so the list must hold only that bean class.
        // An element of another class throws ClassCastException when its row is bound.
        val name = when (itemType) {
            ItemType.LANGUAGE -> (data[position] as LanguageBean).name
            ItemType.SCENE -> (data[position] as SceneBean).name
        }
        holder.bind(name, position == selectedPosition)
        // The click stores this row's position and then redraws every row, so the old highlight
        // clears before the listener is told. For example, tapping row 2 after row 0 rebinds both
        // rows, and only row 2 shows as selected.
        holder.itemView.setOnClickListener {
            selectedPosition = position
            notifyDataSetChanged()
            listener?.onItemClick(name, position)
        }
    }
}
