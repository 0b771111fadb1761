/*
 * Shows a RecyclerView list of VideoItem records, each with a status label and icon, its length in
 * seconds and its add time, and reports row, play and download taps to one registered
 * OnItemClickListener. setList replaces the contents: it diffs the held list against the new one
 * with MyDiffCallback before swapping, so only the rows that changed are animated and rebound. The
 * listener can be set at any time, because each click reads the field when it fires.
 */
package com.rentenex.vvdig.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.rentenex.vvdig.R
import com.rentenex.vvdig.databinding.GenerateAudioListItemBinding
import com.rentenex.vvdig.model.VideoItem

class GeneralateAudioListAdapter(mContent: Context) : RecyclerView.Adapter<GeneralateAudioListAdapter.MyViewHolder>() {
    private val mContext: Context = mContent
    private var onItemClickListener:OnItemClickListener?=null
    /**
     * Public and mutable, so direct writes to it bypass the change notifications that setList
     * sends.
     */
    var data: MutableList<VideoItem> = ArrayList()

    /**
     * 优化后的数据更新方法：
     * 1. 自动计算新旧列表差异
     * 2. 提供默认动画效果
     */
    fun setList(newList: List<VideoItem>) {
        // 创建DiffUtil回调，比较新旧列表差异
        val diffResult = DiffUtil.calculateDiff(MyDiffCallback(data, newList))

        // The diff has to be computed before this clear, because MyDiffCallback was given a
        // reference to data itself; clearing first would make the old list read as empty.
        data.clear()
        data.addAll(newList)
        // 触发精确的数据变更通知
        diffResult.dispatchUpdatesTo(this)
    }

    class MyViewHolder(val binding: GenerateAudioListItemBinding) : RecyclerView.ViewHolder(binding.root)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder = MyViewHolder(DataBindingUtil.inflate(LayoutInflater.from(mContext),R.layout.generate_audio_list_item,parent,false))

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val entity = data[position]
        val binding = holder.binding
        val status = entity.status
        /**
         * Status 3 is the only case that uses the img_audio_no icon; 0, 1 and 2 share
         * img_audio_yes and differ only in their label.
         */
        when(status){
            0->{
                holder.binding.statueIcon.setImageResource(R.mipmap.img_audio_yes)
                binding.tvStatus.text = "待生成"
            }
            1->{
                holder.binding.statueIcon.setImageResource(R.mipmap.img_audio_yes)
                binding.tvStatus.text = "生成中"
            }
            2->{
                holder.binding.statueIcon.setImageResource(R.mipmap.img_audio_yes)
                binding.tvStatus.text = "已完成"
            }
            3->{
                holder.binding.statueIcon.setImageResource(R.mipmap.img_audio_no)
                binding.tvStatus.text = "失败"
            }
        }
        /**
         * timelen is shown as it is with a seconds suffix, e.g. 42 becomes "42秒".
         */
        binding.tvTimeShort.text = "${entity.timelen}秒"
        binding.tvTimeFull.text = entity.add_time ?: "未知时间"
        /**
         * Listeners are reattached on every bind, so each one captures the entity bound at that
         * moment; with no listener set, taps do nothing.
         */
        binding.root.setOnClickListener { onItemClickListener?.onItemClick(entity) }
        binding.ivAction1.setOnClickListener { onItemClickListener?.onPlayClick(entity) }
        binding.ivAction2.setOnClickListener { onItemClickListener?.onDownloadClick(entity) }
    }

    fun setOnItemClickListener(listener: OnItemClickListener){
        this.onItemClickListener = listener
    }

    interface OnItemClickListener{
        fun onItemClick(item: VideoItem)
        fun onPlayClick(item: VideoItem)
        fun onDownloadClick(item: VideoItem)
    }
    class MyDiffCallback(
        private val oldList: List<VideoItem>,
        private val newList: List<VideoItem>
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int = oldList.size

        override fun getNewListSize(): Int = newList.size
        // 判断是否是同一个数据项（通常比较唯一标识如ID）
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition].id == newList[newItemPosition].id
        }
        // 判断数据内容是否发生变化
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Uses VideoItem's equals, so which property changes cause a row to rebind depends on
            // how VideoItem defines equality.
            return oldList[oldItemPosition] == newList[newItemPosition]
        }
    }
    override fun getItemCount(): Int = data.size
}
