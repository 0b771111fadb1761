/*
 * Keeps a list of photo translation records in step with setList by way of DiffUtil, treating
 * equal ids as the same row and equals as unchanged content. It also inflates tran_photo_list_item
 * rows through data binding.
 */
package com.rentenex.vvdig.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.rentenex.vvdig.R
import com.rentenex.vvdig.databinding.TranPhotoListItemBinding
import com.rentenex.vvdig.model.Data

class TranPhotoListAdapter (mContent : Context) : RecyclerView.Adapter<TranPhotoListAdapter.MyViewHolder>(){

    private var mContext: Context = mContent
    /**
     * Replaced wholesale by setList, and getItemCount reports its size.
     */
    var data = mutableListOf<Data>()//子列表

    fun setList(newList: List<Data>) {
        updateList(newList)
    }

    private fun updateList(newList: List<Data>) {
        val diffCallback: DiffUtil.Callback = MyDiffCallback(data, newList)
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        data.clear()
        data.addAll(newList)
        // Dispatched after data already holds the new list, so the adapter's size matches what
        // RecyclerView is told.
        diffResult.dispatchUpdatesTo(this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val itemBinder = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(mContext),
            R.layout.tran_photo_list_item, parent, false
        )
        // Inflated as the base binding type and cast to TranPhotoListItemBinding, the binding
        // class generated for this layout.
        return MyViewHolder(itemBinder as TranPhotoListItemBinding)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {


    }

    class MyDiffCallback(private val oldList: List<Data>, private val newList: List<Data>) : DiffUtil.Callback() {
        override fun getOldListSize(): Int {
            return oldList.size
        }

        override fun getNewListSize(): Int {
            return newList.size
        }

        /**
         * Rows count as the same record when their ids match, so an edited record is updated in
         * place rather than removed and re-added.
         */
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

        /**
         * Content equality decides whether a row with the same id needs rebinding.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldList[oldItemPosition]
            val newItem = newList[newItemPosition]
            return oldItem == newItem
        }
    }

    class MyViewHolder(val binding: TranPhotoListItemBinding) :  RecyclerView.ViewHolder(binding.root)


}
