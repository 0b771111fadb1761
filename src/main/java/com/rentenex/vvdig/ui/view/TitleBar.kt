/*
 * Composite title bar that inflates its layout binding into itself from each constructor and
 * routes setters to the back icon, the title text and the right text view. Clicks on the back icon
 * go to whichever BackListener is set at click time, so setBackListener can be called after
 * construction. Color and background setters take resource ids, apart from setBackgroundColor.
 */
package com.rentenex.vvdig.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.rentenex.vvdig.databinding.AppTitleBarBinding

class TitleBar : LinearLayout {
    private var binding: AppTitleBarBinding? = null

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context)
    }


    fun setBackListener(backListener: BackListener?) {
        this.backListener = backListener
    }


    private var backListener: BackListener? = null
    /**
     * Attaches the inflated layout as a child of this LinearLayout; backListener has already been
     * initialised to null when a constructor body calls this.
     */
    private fun initView(context: Context) {
        binding = AppTitleBarBinding.inflate(LayoutInflater.from(context), this, true)
        binding?.backIv?.setOnClickListener {
            backListener?.onBackListener()
        }
    }


    /**
     * titleColor is a color resource id resolved through ContextCompat, not a color value; null
     * leaves the current color.
     */
    fun setTitle(title: String?, titleColor: Int?) {
        binding?.titleTv?.text = title
        if (titleColor != null) {
            binding?.titleTv?.setTextColor(ContextCompat.getColor(context, titleColor))
        }
    }

    /**
     * Takes a View visibility constant such as View.GONE, not a flag.
     */
    fun setBackHide(isHide: Int) {
        binding?.backIv?.visibility = isHide
    }

    /**
     * Colors the inner rlTitleBar view rather than this layout itself.
     */
    override fun setBackgroundColor(color: Int) {
        binding?.rlTitleBar?.setBackgroundColor(color)
    }

    fun setBackRes(resId: Int) {
        binding?.backIv?.setImageResource(resId)
    }

    /**
     * Takes a resource id, which is passed to setBackgroundResource on the binding root.
     */
    fun setTitleBackground(color: Int){
        binding?.root?.setBackgroundResource(color)
    }

    fun setRight(right: String?, titleColor: Int?) {
        binding?.rightTv?.text = right
        if (titleColor != null) {
            binding?.rightTv?.setTextColor(ContextCompat.getColor(context, titleColor))
        }
    }

    /**
     * A null listener leaves any click listener set earlier in place.
     */
    fun setRight(right: String?, listener: MoreListener?) {
        binding?.rightTv?.text = right
        if (listener != null) {
            binding?.rightTv?.setOnClickListener {
                listener.onMoreListener()
            }
        }
    }

    fun getRightView(): TextView? {
        return binding?.rightTv
    }

    fun interface BackListener {
        fun onBackListener()
    }

    /**
     * This is not a fun interface, unlike BackListener, so Kotlin callers implement it with an
     * object expression instead of a lambda.
     */
    interface MoreListener {
        fun onMoreListener()
    }

}
