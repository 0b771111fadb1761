/*
 * A focusable drop-down menu with three entries, each of which closes the popup and then runs the
 * matching callback supplied by the caller. The content is inflated once at construction and
 * reused for every show. show measures that content itself, because a WRAP_CONTENT popup has no
 * size before it is displayed. It then uses that width to line up the popup's right edge with the
 * anchor's.
 */
package com.rentenex.vvdig.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import com.rentenex.vvdig.R

class PageOptionsPopupWindow(
    context: Context,
    private val onRetake: () -> Unit,
    private val onAddPage: () -> Unit,
    private val onAdjustPage: () -> Unit
) : PopupWindow() {

    private val content: View = LayoutInflater.from(context)
        .inflate(R.layout.popup_page_options, null, false)

    init {
        contentView = content
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isOutsideTouchable = true
        isFocusable = true
        // A non-null background lets outside touches dismiss the popup on older Android versions,
        // and transparency keeps the layout's own look.
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        content.findViewById<View>(R.id.ll_retake).setOnClickListener {
            dismiss()
            onRetake()
        }
        content.findViewById<View>(R.id.ll_add_page).setOnClickListener {
            dismiss()
            onAddPage()
        }
        content.findViewById<View>(R.id.ll_adjust_page).setOnClickListener {
            dismiss()
            onAdjustPage()
        }
    }

    /**
     * Shows the popup below [anchor], right-aligned with its end edge.
     */
    fun show(anchor: View) {
        content.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val popupWidth = content.measuredWidth
        // Example: with an anchor 120 px wide and a popup 300 px wide, the x offset is -180. The
        // popup's left edge then sits 180 px left of the anchor's, so both right edges line up.
        showAsDropDown(anchor, anchor.width - popupWidth, 0)
    }
}
