/*
 * Sizes a dialog window once, after its first layout pass. It measures the decor view, then sets
 * the window to full width, with a height of either maxDialogHeight or wrap-content.
 */
package com.rentenex.vvdig.ui.activity

import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.Window

internal class MaxHeightLayoutListener(private val window: Window, private val maxDialogHeight: Int) :
    ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // 移除监听器避免重复调用
        window.decorView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        // 获取实际布局高度
        val actualHeight = window.decorView.height
        // 根据实际内容高度动态调整对话框高度
        if (actualHeight > maxDialogHeight) {
            // For example, a decor height of 900 with a max of 600 gives a 600-high window, and
            // 600 or less wraps content.
            window.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                maxDialogHeight
            )
        } else {
            window.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }
}
