/*
 * Cycles a text view's label through zero to three trailing dots every 500 ms until the coroutine
 * is cancelled, then restores the dotless label at full opacity.
 */
package com.rentenex.vvdig.ui.activity

import android.widget.TextView

import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * 加载动画扩展函数
 */
suspend fun CoroutineScope.animateLoadingText(loadingTextView: TextView) {
    var dotCount = 0
    try {
        while (isActive) {
            // 构建文本，逐渐添加点
            val dots = ".".repeat(dotCount % 4) // 0到3个点循环
            loadingTextView.text = "正在创作内容$dots"
            dotCount++
            delay(500) // 每500ms更新一次
        }
    } catch (e: CancellationException) {
        // 协程被取消时，恢复原始文本
        loadingTextView.text = "正在创作内容"
        loadingTextView.alpha = 1.0f
    }
}
