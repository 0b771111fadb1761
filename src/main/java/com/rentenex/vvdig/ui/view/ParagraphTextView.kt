/*
 * Splits text on "\n" into paragraphs and rebuilds the displayed text from them on every change,
 * putting a translucent background span over the selected paragraph. While the view is clickable,
 * a touch release is mapped to a character offset. That offset is walked through the paragraph
 * lengths to find the paragraph it landed in. A non-blank hit becomes the selection, is
 * re-rendered and is reported to the listener. setParagraphText and clearSelection both reset the
 * selection to none.
 */
package com.rentenex.vvdig.ui.view

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.BackgroundColorSpan
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatTextView

/**
 * 按段落（换行）显示文本；可点击时点中某一段会高亮该段并回调段落序号和内容
 */
class ParagraphTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var paragraphs: List<String> = emptyList()
    /**
     * -1 means no paragraph is highlighted; render compares it against each index.
     */
    private var selectedIndex = -1
    private var listener: ((Int, String) -> Unit)? = null

    fun setParagraphText(content: String?) {
        // Null becomes an empty string, which splits into one empty paragraph. Text ending in a
        // newline also ends in an empty paragraph, which can never be selected.
        paragraphs = (content ?: "").split("\n")
        selectedIndex = -1
        render()
    }

    fun setOnParagraphClickListener(listener: (paragraphIndex: Int, paragraphText: String) -> Unit) {
        this.listener = listener
    }

    /** 文本下移 offset 像素，使首行与旁边的头像居中对齐 */
    fun setCenterOffset(offset: Int) = setPadding(paddingLeft, offset, paddingRight, paddingBottom)

    fun clearSelection() {
        selectedIndex = -1
        render()
    }

    private fun render() {
        val builder = SpannableStringBuilder()
        paragraphs.forEachIndexed { index, paragraph ->
            if (index > 0) builder.append("\n")
            val start = builder.length
            builder.append(paragraph)
            if (index == selectedIndex) {
                builder.setSpan(BackgroundColorSpan(0x55656BFA), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        text = builder
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isClickable) return super.onTouchEvent(event)
        if (event.action == MotionEvent.ACTION_UP) {
            val offset = getOffsetForPosition(event.x, event.y)
            var end = 0
            for ((index, paragraph) in paragraphs.withIndex()) {
                // end is the exclusive end of this paragraph plus its newline. For example, "ab",
                // "" and "cd" give ends 3, 4 and 7, so offset 5 falls in paragraph 2.
                end += paragraph.length + 1
                if (offset < end) {
                    // A touch on a blank paragraph stops the search without changing the selection
                    // or calling the listener.
                    if (paragraph.isNotBlank()) {
                        selectedIndex = index
                        render()
                        listener?.invoke(index, paragraph)
                    }
                    break
                }
            }
        }
        // Every event is consumed while the view is clickable, so the whole gesture stays here and
        // the superclass click handling is not run.
        return true
    }
}
