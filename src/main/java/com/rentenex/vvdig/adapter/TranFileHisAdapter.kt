/*
 * Lists file-translation history records in swipeable rows, showing a status label, the file name
 * and a "source->target" language pair. Tapping a row forwards the record to onClickListener only
 * when its status is 1; otherwise it shows a PopTip. The swipe delete area closes the row and
 * hands the record to onDelClick, leaving the removal itself to the listener, which can then call
 * setList. setList diffs old and new lists by id and equals before swapping data.
 */
package com.rentenex.vvdig.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.rentenex.vvdig.R
import com.rentenex.vvdig.databinding.TranFileHisItemSwipeBinding
import com.rentenex.vvdig.model.Data
import com.kongzue.dialogx.dialogs.PopTip

class TranFileHisAdapter (mContent : Context) : RecyclerView.Adapter<TranFileHisAdapter.MyViewHolder>(){

    private var mContext: Context = mContent
    /**
     * Replaced wholesale through setList so that DiffUtil can compute the changes.
     */
    var data = mutableListOf<Data>()//子列表
    /**
     * While this is null, row and delete taps do nothing, apart from the PopTip for records that
     * are not yet translated.
     */
    var onClickListener: OnClickListener? = null

    fun setList(newList: List<Data>) {
        updateList(newList)
    }

    private fun updateList(newList: List<Data>) {
        val diffCallback: DiffUtil.Callback = MyDiffCallback(data, newList)
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        data.clear()
        data.addAll(newList)
        diffResult.dispatchUpdatesTo(this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val itemBinder = DataBindingUtil.inflate<TranFileHisItemSwipeBinding>(
            LayoutInflater.from(mContext),
            R.layout.tran_file_his_item_swipe, parent, false
        )
        return MyViewHolder(itemBinder)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val bd = holder.binding as TranFileHisItemSwipeBinding
        val item = data[position]

        // Status codes: 0 is awaiting translation, 1 is success and 2 is failure; null or any
        // other value shows as unknown.
        val status = if(item?.status==null){
            "未知"
        }else{
            when(item?.status){
                0 -> "待翻译"
                1 -> "成功"
                2 -> "失败"
                else -> "未知"
            }
        }

        bd.statueTv?.text = status
        bd.titleTv?.text = item?.file_name?:"无文件"
        // Example: "en" and "zh" give "en->zh"; a null target gives "en->".
        val language = (item?.source_language ?: "") + "->" + (item?.target_language ?: "")
        bd.translatedTv?.text = language

        bd.contentLt.setOnClickListener {

            // Only successfully translated records (status 1) reach onClick.
            if(item == null || item.status != 1){
                PopTip.show("当前文件未翻译成功.")
            }else{
                onClickListener?.onClick(item)
            }
        }

        //侧滑删除
        bd.deleteLayout.setOnClickListener {
            // The swipe is closed before the record is passed on, so the row does not stay open
            // whatever the listener does next.
            bd.swipeLayout?.close(false)
            onClickListener?.onDelClick(item)
        }

    }

    override fun getItemCount(): Int {
        return data.size
    }

    class MyDiffCallback(private val oldList: List<Data>, private val newList: List<Data>) : DiffUtil.Callback() {
        override fun getOldListSize(): Int {
            return oldList.size
        }

        override fun getNewListSize(): Int {
            return newList.size
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldList[oldItemPosition]
            val newItem = newList[newItemPosition]
            if(oldItem == null && newItem == null){
                return true
            }

            if(oldItem == null || newItem == null){
                return false
            }

            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldList[oldItemPosition]
            val newItem = newList[newItemPosition]
            return oldItem == newItem
        }
    }

    /**
     * Holds the base binding type, so onBindViewHolder casts it back to
     * TranFileHisItemSwipeBinding.
     */
    inner class MyViewHolder(val binding: ViewDataBinding) :  RecyclerView.ViewHolder(binding.root)


    /**
     * Implemented by the owner of the list: onClick opens a translated record and onDelClick
     * removes one.
     */
    interface OnClickListener {
        fun onClick(value: Data?)

        fun onDelClick(value: Data?)
    }


}
