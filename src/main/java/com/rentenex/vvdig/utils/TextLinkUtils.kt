/*
 * Makes the first occurrence of each given phrase in text a clickable span in a fixed colour with
 * no underline. A click opens WebActivity with the phrase as "title" and a URL chosen from paths
 * by the phrase's index. LinkMovementMethod lets the spans receive clicks, and the transparent
 * highlight removes the pressed-state tint.
 */
package com.rentenex.vvdig.utils

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.rentenex.vvdig.ui.activity.WebActivity

/**
 * 协议文字中的《用户协议》《隐私政策》可点击，打开对应网页
 */
object TextLinkUtils {

    private val paths = arrayOf("https://www.app-site.example/user_agreement.html", "https://www.app-site.example/privacy.html")

    fun setAgreementText(activity: Activity, textView: TextView?, text: String, links: Array<String>) {
        val span = SpannableString(text)
        // The index picks the URL: link 0 gets the first path and link 1 the second. i %
        // paths.size wraps further links, so a third link reuses the first URL.
        links.forEachIndexed { i, link ->
            val start = text.indexOf(link)
            // A phrase not found in text is skipped; only its first occurrence is ever linked.
            if (start < 0) return@forEachIndexed
            span.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val intent = Intent(activity, WebActivity::class.java)
                    intent.putExtra("title", link)
                    intent.putExtra("path", paths[i % paths.size])
                    activity.startActivity(intent)
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = Color.parseColor("#656BFA")
                    ds.isUnderlineText = false
                }
            }, start, start + link.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        // With a null textView, the span is built but nothing is shown.
        textView?.text = span
        textView?.movementMethod = LinkMovementMethod.getInstance()
        textView?.highlightColor = Color.TRANSPARENT
    }
}
