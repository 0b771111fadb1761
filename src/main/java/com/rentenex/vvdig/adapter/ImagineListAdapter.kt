/*
 * Shows a list of generation tasks, and each card picks its layout from the task's status and
 * type. Waiting and generating tasks show a status label with a running dot animation. Completed
 * image tasks show a grid of image URLs, completed video tasks show a cover and a duration, and
 * any other status shows a failure label. setList swaps the backing list and dispatches only the
 * changes DiffUtil finds. Each dot animator is stored on the status view's tag, which is how it is
 * stopped on rebind and recycle, and also in a map keyed by position; taps on the video container
 * open the result screen, while edit and regenerate go to the one registered listener.
 */
package com.rentenex.vvdig.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.assionhonty.lib.assninegridview.AssNineGridView
import com.assionhonty.lib.assninegridview.ImageInfo
import com.rentenex.vvdig.R
import com.rentenex.vvdig.databinding.YsMainListItemBinding
import com.rentenex.vvdig.model.TaskBean
import com.rentenex.vvdig.ui.activity.yuansheng.ImagineResultActivity
import com.rentenex.vvdig.utils.GlideUtils
import com.rentenex.vvdig.weight.DotAnimator
import com.rentenex.vvdig.weight.GlideImage2Loader

class ImagineListAdapter(private val context: Context) : RecyclerView.Adapter<ImagineListAdapter.MyViewHolder>() {

    companion object {
        // 类型常量
        private const val TYPE_IMAGE = 1
        private const val TYPE_VIDEO1 = 2
        private const val TYPE_VIDEO2 = 3
        private const val TYPE_IMAGE2 = 4

        // 状态常量
        private const val STATUS_WAITING = 0
        private const val STATUS_GENERATING = 1
        private const val STATUS_COMPLETED = 2

        /**
         * Shared by all adapter instances, so only the first instance created in the process
         * installs the grid image loader, and later instances reuse it.
         */
        private var imageLoaderInitialized = false
    }

    init {
        // 确保 ImageLoader 只初始化一次
        if (!imageLoaderInitialized) {
            AssNineGridView.setImageLoader(GlideImage2Loader())
            imageLoaderInitialized = true
        }
    }

    // 使用 DiffUtil 优化列表更新
    class TaskDiffCallback(
        private val oldList: List<TaskBean.DataBean>,
        private val newList: List<TaskBean.DataBean>
    ) : DiffUtil.Callback() {
        override fun getOldListSize() = oldList.size
        override fun getNewListSize() = newList.size

        /**
         * Items match by id, and an index outside either list yields false rather than throwing.
         */
        override fun areItemsTheSame(oldPos: Int, newPos: Int): Boolean {
            val oldItem = oldList.getOrNull(oldPos) ?: return false
            val newItem = newList.getOrNull(newPos) ?: return false
            return oldItem.id == newItem.id
        }

        /**
         * Only status is compared, so an item whose status stays the same gets no change
         * dispatched even if its prompt, URLs or cover differ, and its card keeps the old content.
         */
        override fun areContentsTheSame(oldPos: Int, newPos: Int): Boolean {
            val oldItem = oldList.getOrNull(oldPos) ?: return false
            val newItem = newList.getOrNull(newPos) ?: return false
            return oldItem.status == newItem.status
        }
    }

    // 私有数据存储
    private val data = mutableListOf<TaskBean.DataBean>()

    // 更新数据方法（使用DiffUtil优化）
    fun setList(newList: List<TaskBean.DataBean>) {
        // Skips diffing when both lists are empty, since there is nothing to dispatch.
        if (data.isEmpty() && newList.isEmpty()) return

        // The diff must be computed before data is cleared, because the callback holds the live
        // data list as its old list and would see it empty after clear.
        val diffResult = DiffUtil.calculateDiff(TaskDiffCallback(data, newList))
        data.clear()
        data.addAll(newList)
        // Dispatching after the swap lets RecyclerView rebind the changed positions against the
        // new contents.
        diffResult.dispatchUpdatesTo(this)
    }

    // 带参数的列表项接口
    interface OnItemClickListener {
        fun onItemClick(isEdit: Boolean, item: TaskBean.DataBean)
    }

    private var listener: OnItemClickListener? = null
    /**
     * Animators keyed by adapter position; stopDotAnimator removes entries by value, not by key.
     */
    private val animators = mutableMapOf<Int, DotAnimator>()



    // ViewHolder
    class MyViewHolder(val binding: YsMainListItemBinding) : RecyclerView.ViewHolder(binding.root)

    // 创建ViewHolder
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding = DataBindingUtil.inflate<YsMainListItemBinding>(
            LayoutInflater.from(context), R.layout.ys_main_list_item, parent, false
        )
        return MyViewHolder(binding!!)
    }

    // 绑定数据到ViewHolder
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // A position past the end leaves the holder unchanged.
        val item = data.getOrNull(position) ?: return

        // 公共绑定逻辑
        holder.binding.typeTitleTv.text = when (item.type) {
            // Unknown types also fall back to the image label.
            TYPE_IMAGE, TYPE_IMAGE2 -> "图片生成"
            TYPE_VIDEO1, TYPE_VIDEO2 -> "视频生成"
            else -> "图片生成"
        }
        holder.binding.contentTv.text = item.promp ?: ""

        // 根据状态更新UI
        stopDotAnimator(holder)
        // Any animator left on this reused holder has already been stopped, so a card that moves
        // to completed or failed does not keep animating.
        when (item.status) {
            STATUS_WAITING -> {
                showWaitingState(holder)
                holder.binding.statueTv.text = "等待"
                startDotAnimator(position, holder)
            }
            STATUS_GENERATING -> {
                showWaitingState(holder)
                holder.binding.statueTv.text = "生成中"
                startDotAnimator(position, holder)
            }
            // Completed tasks whose type is not an image type, unknown types included, take the
            // video layout.
            STATUS_COMPLETED -> {
                when (item.type) {
                    TYPE_IMAGE, TYPE_IMAGE2 -> showImageContent(holder, item)
                    else -> showVideoContent(holder, item)
                }
            }
            else -> {
                // Any status other than the three known ones is shown as failed, with no
                // animation.
                showWaitingState(holder)
                holder.binding.statueTv.text = "生成失败"
            }
        }

        // 设置点击监听器
        setupClickListeners(holder, item)
    }

    /**
     * Stops whatever animator is recorded for this position, starts a new one on the status text
     * and tags the view with it, so stopDotAnimator can find it from the holder alone.
     */
    private fun startDotAnimator(position: Int, holder: MyViewHolder) {
        // 确保先停止之前的动画
        animators[position]?.stop()

        // 创建新的动画器
        val animator = DotAnimator(holder.binding.statueTv)
        animator.start()
        holder.binding.statueTv.tag = animator

        // 保存动画器
        animators[position] = animator
    }

    /**
     * Ends the animation when the card leaves the screen, before the holder is bound to another
     * item.
     */
    override fun onViewRecycled(holder: MyViewHolder) {
        super.onViewRecycled(holder)
        // 停止动画
        stopDotAnimator(holder)
    }

    private fun stopDotAnimator(holder: MyViewHolder) {
        // The tag is the only link from holder to animator, so a holder with no animator tagged is
        // left as is.
        val animator = holder.binding.statueTv.tag as? DotAnimator ?: return
        animator.stop()
        // Removes the map entry holding this animator, whatever position it was stored under.
        animators.values.remove(animator)
        holder.binding.statueTv.tag = null
    }

    // 获取列表项数量
    override fun getItemCount() = data.size

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    /**
     * Returns a copy, so callers cannot change the adapter's list except through setList.
     */
    fun getList(): List<TaskBean.DataBean> = data.toList()

    /* ================= 私有方法 ================= */

    // 显示等待/生成中状态
    private fun showWaitingState(holder: MyViewHolder) {
        // Shows the status panel and hides both result containers, and callers set the status text
        // afterwards.
        holder.binding.apply {
            rlBuilding.visibility = View.VISIBLE
            constraint.visibility = View.GONE
            img.visibility = View.GONE
        }
    }

    // 显示图片内容
    private fun showImageContent(holder: MyViewHolder, item: TaskBean.DataBean) {
        // A null URL list is treated as empty and falls through to the no-image label.
        val urls = item.url ?: emptyList()
        if (urls.isNotEmpty()) {
            holder.binding.apply {
                // 显示图片容器，隐藏其他
                rlBuilding.visibility = View.GONE
                constraint.visibility = View.GONE
                img.visibility = View.VISIBLE
            }

            // 设置图片比例
            val aspectRatio = parseAspectRatio(item.proportion, item.type)
            holder.binding.angv.setsingleImgRatio(aspectRatio)

            // 转换URL为ImageInfo对象
            val imageInfoList = urls.mapNotNull { url ->
                if (url.isNotBlank()) {
                    // Blank URLs are dropped, and each remaining URL serves as both the full-size
                    // and the thumbnail address.
                    ImageInfo().apply {
                        bigImageUrl = url
                        thumbnailUrl = url
                    }
                } else null
            }

            // 更新图片适配器
            if (imageInfoList.isNotEmpty()) {
                holder.binding.angv.setAdapter(AssAdapter(context, imageInfoList))
            } else {
                // 如果没有有效的图片URL，显示错误状态
                holder.binding.apply {
                    img.visibility = View.GONE
                }
                // When every URL is blank, the card falls back to the status panel with a no-image
                // label.
                showWaitingState(holder)
                holder.binding.statueTv.text = "无图片"
            }
        } else {
            // 如果没有图片URL，显示错误状态
            showWaitingState(holder)
            holder.binding.statueTv.text = "无图片"
        }
    }

    // 显示视频内容
    private fun showVideoContent(holder: MyViewHolder, item: TaskBean.DataBean) {
        holder.binding.apply {
            // 显示视频容器，隐藏其他
            rlBuilding.visibility = View.GONE
            img.visibility = View.GONE
            constraint.visibility = View.VISIBLE

            // Shows the raw times value followed by the seconds unit, for example 5 becomes 5秒.
            tvTime.text = "${item.times}秒"
            // 加载视频封面
            val coverUrl = item.cover
            // A non-blank cover is a relative path appended to a fixed site prefix and handed to
            // GlideUtils, and otherwise a bundled placeholder is shown.
            if (!coverUrl.isNullOrBlank()) {
                val url = "https://www.vvdig.net/$coverUrl"
                GlideUtils.loadRoundImageWithWatermark(context, url, contentImg, 5)
            } else {
                contentImg.setImageResource(R.mipmap.tra_main_bg)
            }
        }
    }

    // 设置点击监听器
    private fun setupClickListeners(holder: MyViewHolder, item: TaskBean.DataBean) {
        // 整个卡片点击事件
        holder.binding.constraint.setOnClickListener {
            // These extras are what ImagineResultActivity receives: the type, the cover (empty
            // when null) and the non-blank image URLs as an ArrayList, which
            // putStringArrayListExtra requires.
            val urls = (item.url ?: emptyList()).mapNotNullTo(ArrayList()) { url ->
                if (url.isNotBlank()) url else null
            }
            val intent = Intent(context, ImagineResultActivity::class.java)
            intent.putExtra("type", item.type)
            intent.putExtra("cover", item.cover ?: "")
            intent.putStringArrayListExtra("images", urls)
            context.startActivity(intent)
        }

        // 编辑按钮
        holder.binding.ivEdit.setOnClickListener {
            // Edit reports true and regenerate reports false through the same callback, so the
            // listener tells them apart by the flag.
            listener?.onItemClick(true, item)
        }

        // 重新生成按钮
        holder.binding.ivRegenerate.setOnClickListener {
            listener?.onItemClick(false, item)
        }
    }

    // 解析宽高比
    private fun parseAspectRatio(proportion: String?, type: Int): Float {
        // 默认比例：视频16:9，图片1:1
        val defaultRatio = if (type == TYPE_VIDEO1 || type == TYPE_VIDEO2)
            16f / 9f
        else
            1f

        // A "w:h" string with both parts positive gives w/h, a bare number is used as it stands,
        // and null, blank or malformed input gives the default; for example, "16:9" gives about
        // 1.78 and "2:0" gives the default.
        if (proportion.isNullOrBlank()) return defaultRatio

        return try {
            when {
                proportion.contains(":") -> {
                    val parts = proportion.split(":")
                    if (parts.size == 2) {
                        val w = parts[0].toFloatOrNull()
                        val h = parts[1].toFloatOrNull()
                        if (w != null && h != null && w > 0 && h > 0) {
                            // The result is clamped, so "1:20" gives 0.05, which becomes 0.1.
                            normalizeRatio(w / h)
                        } else defaultRatio
                    } else defaultRatio
                }
                else -> proportion.toFloatOrNull()?.let { r ->
                    normalizeRatio(r)
                } ?: defaultRatio
            }
        } catch (e: Exception) {
            defaultRatio
        }
    }

    /**
     * Clamps to the range 0.1 to 10 and maps non-positive ratios to 1; for example, 25 becomes 10
     * and 0.05 becomes 0.1.
     */
    private fun normalizeRatio(r: Float): Float {
        return when {
            r <= 0 -> 1f
            r > 10f -> 10f
            r < 0.1f -> 0.1f
            else -> r
        }
    }
}
