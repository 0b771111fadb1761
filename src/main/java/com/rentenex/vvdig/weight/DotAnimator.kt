/*
 * Animates trailing dots on a TextView's existing text in an endless two-second loop, rewriting
 * the text each frame until stop is called.
 */
package com.rentenex.vvdig.weight

import android.animation.ValueAnimator
import android.view.animation.LinearInterpolator
import android.widget.TextView

class DotAnimator(private val textView: TextView) {
    private val animator = ValueAnimator.ofInt(0, 4).apply {
        duration = 2000
        repeatCount = ValueAnimator.INFINITE
        interpolator = LinearInterpolator()
        addUpdateListener { animator ->
            val dotCount = animator.animatedValue as Int
            // Old trailing dots are stripped first, so "生成中.." at a count of 3 becomes "生成中...".
            val baseText = when (textView.text.toString()) {
                "等待" -> "等待"
                "生成中" -> "生成中"
                else -> textView.text.toString().replace(Regex("\\.+$"), "")
            }
            textView.text = "$baseText${".".repeat(dotCount)}"
        }
    }

    fun start() {
        animator.start()
    }

    fun stop() {
        // Cancelling leaves whatever dots were last written.
        animator.cancel()
    }
}
