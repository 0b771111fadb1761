/*
 * Inflates the comment item layout into itself and, after the first layout pass, sets a center
 * offset on userName from the heights of userHead and userName. Long presses go through
 * UpViewBackgroundUtils to the caller-supplied viewClick, and plain clicks do nothing.
 */
package com.rentenex.vvdig.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import com.rentenex.vvdig.base.BaseView
import com.rentenex.vvdig.callBack.ViewClickCallBack
import com.rentenex.vvdig.databinding.CommentContainerItemBinding
import com.rentenex.vvdig.utils.UpViewBackgroundUtils

class CommentContainerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseView(
    context, attrs, defStyleAttr
) {

    private lateinit var binding: CommentContainerItemBinding

    var viewClick: ViewClickCallBack? = null

    override fun initView() {

        binding = CommentContainerItemBinding
            .inflate(LayoutInflater.from(mContext), this, true)

        binding.userName.viewTreeObserver
            .addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    val headHeight: Int = binding.userHead.measuredHeight / 2
                    // Removing the listener first makes this run only once, so later layout
                    // passes, including any caused by setCenterOffset, don't compute it again.
                    binding.userName.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    // The offset is half the head height minus half of one text line. For example,
                    // a head 80 px tall gives 40, and a name 60 px tall with 2 lines gives 60 / 2
                    // / 2 = 15, so the offset is 25.
                    val offSet: Float =
                        headHeight - binding.userName.height.toFloat() / binding.userName.lineCount / 2
                    binding.userName.setCenterOffset(offSet.toInt())
                }
            })

    }

    override fun initClick() {
        UpViewBackgroundUtils().setView(this, object : ViewClickCallBack {
            override fun onClick() {
            }

            override fun onLongClick(v: View) {
                // If no callback has been assigned, a long press does nothing.
                if (null != viewClick) {
                    viewClick!!.onLongClick(v)
                }
            }
        })
    }

}
