/*
 * Sends the user's edit text and the 重写 instruction for initialContent to the view model, then
 * reveals the content layout.
 */
package com.rentenex.vvdig.ui.activity

import android.text.Html
import android.view.View
import android.widget.TextView

internal suspend fun ManuscriptActivity.rewriteText(editText: String, generatingLayout: View, contentLayout: View, generatedContent: TextView,) {
    val result = viewModel?.editVideoText(initialContent, editText, "重写")
    
    // 显示已生成的内容
    generatingLayout.visibility = View.GONE
    contentLayout.visibility = View.VISIBLE
    
    // 停止动画
    stopLoadingAnimation()
    
    // A null result keeps the old text, though the layouts still switch.
    result?.let { generatedContent.text = Html.fromHtml(it.content, Html.FROM_HTML_MODE_LEGACY) }
}
