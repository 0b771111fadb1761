/*
 * Shows one task's media as a list of rounded images, and every row is built from the same
 * `dataBean`. Types 2 and 3 show the task's cover with a seconds label on every row. Other types
 * show the URL at the row's index, or a placeholder when there is none. Each row's image view is
 * sized from `proportion`: a "w:h" pair or a bare number snapped to a standard ratio, clamped to
 * 0.1–10, with a default that depends on the type. Tapping any row opens `ImagineResultActivity`
 * with the whole task.
 */
package com.rentenex.vvdig.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.rentenex.vvdig.R
import com.rentenex.vvdig.databinding.AdapterImageAndVideoBinding
import com.rentenex.vvdig.model.TaskBean
import com.rentenex.vvdig.ui.activity.yuansheng.ImagineResultActivity
import com.rentenex.vvdig.utils.GlideUtils
import kotlin.math.abs

class ImageAndVideoAdapter(
    val mContent: Context,
    val dataBean: TaskBean.DataBean
) : RecyclerView.Adapter<ImageAndVideoAdapter.MyViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(mContent)
        val binding: AdapterImageAndVideoBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.adapter_image_and_video,
            parent,
            false
        )
        return MyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        try {
            // Cancels any load still pending on a recycled view, so a late result from its
            // previous row cannot land in this one.
            Glide.with(mContent).clear(holder.binding.contentImgIv)
            val aspectRatio = parseAspectRatio(dataBean.proportion)
            val params = holder.binding.contentImgIv.layoutParams as? ConstraintLayout.LayoutParams
            if (params != null) {
                // "H," makes ConstraintLayout derive the height from the width, so a ratio of
                // 1.7777778 gives a height of width / 1.78.
                params.dimensionRatio = "H,$aspectRatio:1"
                holder.binding.contentImgIv.layoutParams = params
            }
            // Posted so the load runs after the new layout params take effect; `position` is the
            // value captured at bind time.
            holder.binding.root.post {
                loadImage(holder, position)
            }
            setupTimeDisplay(holder)
            setupClickListener(holder)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun loadImage(holder: MyViewHolder, position: Int) {
        // For these types every row loads the same cover regardless of position; a null cover
        // leaves the image view empty after the clear above.
        if (dataBean.type == 2 || dataBean.type == 3) {
            dataBean.cover?.let { cover ->
                val customUrl = "https://www.vvdig.net/$cover"
                GlideUtils.loadRoundImage(mContent, customUrl, holder.binding.contentImgIv, 5)
            }
        } else {
            // `getOrNull` turns an out-of-range index into the placeholder, which covers the
            // single row that `getItemCount` gives when `url` is null.
            val urlPath = dataBean.url?.getOrNull(position)
            urlPath?.let { path ->
                val customUrl = "https://www.vvdig.net/$path"
                GlideUtils.loadRoundImage(mContent, customUrl, holder.binding.contentImgIv, 5)
            } ?: run {
                holder.binding.contentImgIv.setImageResource(R.mipmap.image4)
            }
        }
    }

    private fun setupTimeDisplay(holder: MyViewHolder) {
        holder.binding.tvTime.visibility = if (dataBean.type == 2 || dataBean.type == 3) View.VISIBLE else View.GONE
        // The label text is set even when it is hidden.
        holder.binding.tvTime.text = "${dataBean.times}秒"
    }

    private fun setupClickListener(holder: MyViewHolder) {
        holder.binding.root.setOnClickListener {
            val intent = Intent(mContent, ImagineResultActivity::class.java).apply {
                putExtra("type", dataBean.type)
                putExtra("cover", dataBean.cover ?: "")
                putStringArrayListExtra("images", ArrayList(dataBean.url ?: emptyList()))
            }
            mContent.startActivity(intent)
        }
    }

    override fun getItemCount(): Int {
        // A null list still yields one row, but an empty list yields none.
        return dataBean.url?.size ?: 1
    }

    private fun parseAspectRatio(proportion: String?): Float {
        if (proportion.isNullOrEmpty()) return getDefaultAspectRatio(dataBean.type)

        return try {
            val baseRatio = when {
                // The colon form skips snapping, so "16:9" stays 1.7777778 and only goes through
                // the clamp.
                proportion.contains(":") -> parseColonFormat(proportion)
                else -> proportion.toFloatOrNull()?.let { normalizeAspectRatio(it) } ?: getDefaultAspectRatio(dataBean.type)
            }
            return normalizeAndValidateRatio(baseRatio)
        } catch (e: Exception) {
            getDefaultAspectRatio(dataBean.type)
        }
    }

    private fun parseColonFormat(proportion: String): Float {
        val parts = proportion.split(":")
        // Inputs such as "4:3:2", "0:5" or "a:b" fall back to the type default.
        if (parts.size == 2) {
            val width = parts[0].toFloatOrNull()
            val height = parts[1].toFloatOrNull()
            if (width != null && height != null && width > 0 && height > 0) {
                return width / height
            }
        }
        return getDefaultAspectRatio(dataBean.type)
    }

    /**
     * Standard ratios are tried in list order and the first one within 5% wins, not the closest.
     * For 1.56, 3/2 differs by 4% and is chosen, although 16/10 differs by only 2.5%. A value like
     * 1.3 snaps to 4/3 (2.5% off).
     */
    private fun normalizeAspectRatio(ratio: Float): Float {
        val standardRatios = listOf(
            1.0f,       // 1:1
            4.0f/3.0f,  // 4:3
            3.0f/2.0f,  // 3:2
            16.0f/9.0f, // 16:9
            16.0f/10.0f,// 16:10
            2.0f/1.0f,  // 2:1
            7.0f/3.0f,  // 7:3
            9.0f/16.0f, // 9:16
            3.0f/4.0f,  // 3:4
            2.0f/3.0f,  // 2:3
        )

        // Snap to the first standard ratio within 5% relative difference
        return standardRatios.firstOrNull { standard ->
            abs(ratio - standard) / standard < 0.05f
        } ?: ratio
    }

    private fun normalizeAndValidateRatio(ratio: Float): Float {
        // Reached by bare numbers such as "0" or "-2", which match no standard ratio; "20" is
        // clamped to 10 below.
        if (ratio <= 0) return getDefaultAspectRatio(dataBean.type)
        if (ratio > 10f) return 10f
        if (ratio < 0.1f) return 0.1f
        return ratio
    }

    /**
     * Used for empty, malformed or non-positive proportions.
     */
    private fun getDefaultAspectRatio(type: Int): Float {
        return when (type) {
            2, 3 -> 16.0f / 9.0f
            else -> 1.0f
        }
    }

    class MyViewHolder(val binding: AdapterImageAndVideoBinding) : RecyclerView.ViewHolder(binding.root)
}
