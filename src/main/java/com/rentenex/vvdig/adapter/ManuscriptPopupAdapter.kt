/*
 * Shows a single-choice list of ManuscriptPopupBean titles, colouring the checked one and drawing
 * the rest in white. Assigning data resets selectedPosition to the first checked item and redraws
 * every row. Clicking an unselected row unchecks the previous one, checks the clicked one,
 * refreshes both rows and reports the choice through onItemSelected. getSelectedItem reads the
 * tracked position.
 */
package com.rentenex.vvdig.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.rentenex.vvdig.R
import com.rentenex.vvdig.databinding.ManuscripPopupAdapterBinding
import com.rentenex.vvdig.model.ManuscriptPopupBean

class ManuscriptPopupAdapter(
    val mContent: Context,
    private val onItemSelected: ((ManuscriptPopupBean) -> Unit)? = null
) : RecyclerView.Adapter<ManuscriptPopupAdapter.MyViewHolder>() {

    // 数据更新时会自动更新RecyclerView
    var data: MutableList<ManuscriptPopupBean> = mutableListOf()
        set(value) {
            field = value
            // 初始化选中位置为第一个已选中的项，没有则为-1
            selectedPosition = value.indexOfFirst { it.isCheck }
            // Every row is redrawn because any item's check state may have changed.
            notifyDataSetChanged()
        }

    // 用于跟踪当前选中的选项，-1表示无选中项
    private var selectedPosition = -1

    class MyViewHolder(val binding: ManuscripPopupAdapterBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding: ManuscripPopupAdapterBinding =
            DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(mContent),
                R.layout.manuscrip_popup_adapter,
                parent,
                false
            ) as ManuscripPopupAdapterBinding
        return MyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val currentItem = data[position]
        holder.binding.cb.text = currentItem.title
        // The colour follows isCheck; getColor is given no theme, so the plain resource colour is
        // used.
        holder.binding.cb.setTextColor(
            if (currentItem.isCheck) {
                mContent.resources.getColor(R.color.c_007dff, null)
            } else {
                mContent.resources.getColor(R.color.white, null)
            }
        )

        // position is captured at bind time. Clicking the row that is already selected does
        // nothing, so a click can never clear the selection.
        holder.binding.cb.setOnClickListener {
            // 单选逻辑：更新选中状态
            if (position != selectedPosition) {
                // 取消之前选中的项
                if (selectedPosition != -1 && selectedPosition < data.size) {
                    data[selectedPosition].isCheck = false
                    notifyItemChanged(selectedPosition)
                }
                // 设置当前项为选中
                currentItem.isCheck = true
                selectedPosition = position
                // Both the old and new rows are refreshed so their text colours follow isCheck.
                notifyItemChanged(position)

                // 回调选中项给外部
                onItemSelected?.invoke(currentItem)
            }
        }
    }

    // 获取当前选中的对象
    fun getSelectedItem(): ManuscriptPopupBean? {
        // Gives null when nothing is selected (-1) or the index is out of range.
        return if (selectedPosition in data.indices) data[selectedPosition] else null
    }

    override fun getItemCount(): Int = data.size
}
