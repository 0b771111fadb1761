/*
 * Fetches a rewrite of initialContent through the view model, then hides the loading view, stops
 * the animation and shows the result as HTML.
 */
package com.rentenex.vvdig.ui.activity

import android.text.Html
import android.view.View
import android.widget.TextView

internal suspend fun ManuscriptActivity.generateText(
    isRewrite: Boolean, text: String, generatingLayout: View, contentLayout: View, generatedContent: TextView,
) {
    // With isRewrite, the user's text comes before the 重写 instruction.
    val result = if (isRewrite) {
        viewModel?.editVideoText(initialContent, "$text,重写")
    } else {
        viewModel?.editVideoText(initialContent, "重写")
    }
    
    // 显示已生成的内容
    generatingLayout.visibility = View.GONE
    contentLayout.visibility = View.VISIBLE
    
    // 停止动画
    stopLoadingAnimation()
    
    result?.let { generatedContent.text = Html.fromHtml(it.content, Html.FROM_HTML_MODE_LEGACY) }
}
