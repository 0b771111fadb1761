/*
 * A title bar that shows a source and a target language name and passes clicks on three areas to a
 * TranTitleCallBack. It can also animate the two name views into each other's stored positions. A
 * flag records which way round they are, so the next animation sends them back.
 */
package com.rentenex.vvdig.ui.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AccelerateDecelerateInterpolator
import com.rentenex.vvdig.base.BaseView
import com.rentenex.vvdig.callBack.TranTitleCallBack
import com.rentenex.vvdig.databinding.TranslationTitleBarBinding
import com.rentenex.vvdig.model.LangBean

class TranslationBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseView(context, attrs, defStyleAttr) {

    /**
     * Assigned in initView. Kotlin throws UninitializedPropertyAccessException if setSourceText,
     * setTargetText or initClick reach it first.
     */
    private lateinit var binding: TranslationTitleBarBinding
    /**
     * True from the start of performSwapAnimation until its end listener runs.
     */
    private var isAnimating = false
    /**
     * Flips only in the animation's end listener. It picks which stored pair of coordinates each
     * view moves to.
     */
    private var isSwapped = false // 标记当前是否已经交换
    /**
     * The four stored coordinates are the only targets of the swap animation. Each view gets one
     * pair, chosen by isSwapped.
     */
    private var originalView1X = 0f
    private var originalView1Y = 0f
    private var originalView2X = 0f
    private var originalView2Y = 0f
    /**
     * With no callback set, the three clicks do nothing.
     */
    var viewClick : TranTitleCallBack ?= null

    fun setSourceText(lang : LangBean){
        // Only the LangBean's name is shown; the safe call skips the update when the binding has
        // no such view.
        binding.exchange1?.text = lang.name
    }

    fun setTargetText(lang : LangBean){
        binding.exchange2?.text = lang.name
    }

    override fun initView() {
        // Passing true attaches the inflated layout to this view as its child.
        binding = TranslationTitleBarBinding.inflate(LayoutInflater.from(mContext), this, true);
    }

    /**
     * Each area forwards to one callback method, and the view keeps no state for these clicks.
     */
    override fun initClick() {
        binding.apply {
            exchangeLt.setOnClickListener {
                viewClick?.onExchangeClick()
            }
            backIv.setOnClickListener {
                viewClick?.onBackClick()
            }
            rightLt.setOnClickListener {
                viewClick?.onConfigClick()
            }
        }
    }

    /**
     * Moves exchange1 and exchange2 at the same time over 400 ms with ease-in-out.
     */
    private fun performSwapAnimation() {
        isAnimating = true

        val view1 = binding.exchange1
        val view2 = binding.exchange2

        // 获取目标位置
        val targetX1 = if (isSwapped) originalView1X else originalView2X
        // Not swapped: view1 goes to the view2 coordinates and view2 to the view1 ones. After one
        // completed run isSwapped is true, so the next run sends each view back to its own pair.
        val targetY1 = if (isSwapped) originalView1Y else originalView2Y
        val targetX2 = if (isSwapped) originalView2X else originalView1X
        val targetY2 = if (isSwapped) originalView2Y else originalView1Y

        // 创建动画
        val animatorSet = AnimatorSet().apply {
            // View1移动的位移
            val translationX1 = ObjectAnimator.ofFloat(view1, "x", view1.x, targetX1)
            // The start values are the views' current x and y, not the stored ones, so each move
            // begins where the view actually is.
            val translationY1 = ObjectAnimator.ofFloat(view1, "y", view1.y, targetY1)

            // View2移动的位移
            val translationX2 = ObjectAnimator.ofFloat(view2, "x", view2.x, targetX2)
            val translationY2 = ObjectAnimator.ofFloat(view2, "y", view2.y, targetY2)

            // 组合动画
            playTogether(translationX1, translationY1, translationX2, translationY2)
            duration = 400
            interpolator = AccelerateDecelerateInterpolator()

            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // Clearing the flag and flipping isSwapped happen only at the end, so the next
                    // run's targets depend on that end.
                    isAnimating = false
                    isSwapped = !isSwapped
                }
            })
        }

        // 开始动画
        animatorSet.start()
    }
}
