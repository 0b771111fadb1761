/*
 * Custom view that inflates FollowViewBinding into itself, forwards taps on statusTv to the
 * optional viewClick callback, and sets that label's text from a follow flag. Because binding is
 * lateinit, initClick and setFollowStatus depend on initView having run first.
 */
package com.rentenex.vvdig.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.rentenex.vvdig.base.BaseView
import com.rentenex.vvdig.callBack.ViewClickCallBack
import com.rentenex.vvdig.databinding.FollowViewBinding

class FollowView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseView(context, attrs, defStyleAttr) {
    lateinit var binding: FollowViewBinding
    var viewClick: ViewClickCallBack? = null

    override fun initView() {
        // Passing true for attachToParent adds the inflated layout as a child of this view.
        binding = FollowViewBinding.inflate(
            LayoutInflater.from(mContext),
            this,
            true
        )
    }

    override fun initClick() {
        binding.statusTv.setOnClickListener {
            // When viewClick is unset, the safe call makes a tap do nothing.
            viewClick?.onClick()
        }
    }

    fun setFollowStatus(isFollow: Boolean) {
        binding.statusTv.text = if (isFollow) "关注" else "未关注"
    }

}
