/*
 * Turns HTML text into a Spanned for display, after removing style and title blocks together with
 * their content and stripping markdown code fence markers.
 */
package com.rentenex.vvdig.utils

import android.text.Html
import android.text.Spanned
import kotlin.text.Regex

object HtmlUtils {

    fun fromHtmlCompat(html: String?): Spanned {
        if (html.isNullOrEmpty()) return Html.fromHtml("")
        // The lazy [\s\S]*? pattern matches across line breaks and stops at the first closing tag,
        // so separate blocks are removed without taking the text between them.
        val cleanedHtml = html.replace(Regex("<style[^>]*>[\\s\\S]*?</style>"), "") // 移除 <style> 块
            .replace(Regex("<title[^>]*>[\\s\\S]*?</title>"), "") // 移除 <title> 块
            .replace("```html", "")
            .replace("```", "")
            .trim() // 去除多余空格和空行
        return Html.fromHtml(
            cleanedHtml,
            Html.FROM_HTML_MODE_COMPACT
        )
    }

}
