/*
 * Renders a fixed ten rows of doing_item through data binding. Each bind paints the pointsTv text
 * with a horizontal three-color gradient and sets nothing else, so the text itself comes from the
 * inflated layout.
 */
package com.rentenex.vvdig.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.rentenex.vvdig.R
import com.rentenex.vvdig.databinding.DoingItemBinding

class DoingAdapter(context: Context) : RecyclerView.Adapter<DoingAdapter.MyViewHolder>() {

    private var mContext = context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding = DataBindingUtil.inflate<DoingItemBinding>(
            LayoutInflater.from(mContext),
            R.layout.doing_item,
            parent,
            false
        )
        return MyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // The gradient runs from x 0 to the measured width of the current text, so it spans
        // exactly that text. null positions spread the three colors evenly, and CLAMP repeats the
        // end colors beyond the width. Example: text 120 pixels wide gets the first color at 0,
        // the second at 60 and the third at 120.
        val textWidth: Float =
            holder.binding.pointsTv.paint.measureText(holder.binding.pointsTv.text.toString())
        val tvColor = intArrayOf(getReColor("#E6FFFF"), getReColor("#367FFF"), getReColor("#9A2EFF"))
        val shader = LinearGradient(
            0f,
            0f,
            textWidth,
            0f,
            tvColor,
            null,
            Shader.TileMode.CLAMP
        ) //渲染器
        holder.binding.pointsTv.paint.setShader(shader)
        // invalidate redraws the view so the new shader shows at once.
        holder.binding.pointsTv.invalidate()
    }

    private fun getReColor(color: String): Int {
        return Color.parseColor(color)
    }

    /**
     * Always ten rows, whatever data exists.
     */
    override fun getItemCount(): Int {
        return 10
    }

    class MyViewHolder(val binding: DoingItemBinding) : RecyclerView.ViewHolder(binding.getRoot()) {
    }
}
