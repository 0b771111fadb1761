/*
 * Callbacks for a PdfHistoryItem row: one for its more-options control and one for the row itself.
 */
package com.rentenex.vvdig.adapter

interface OnMoreOptionsClickListener {
    fun onMoreOptionsClick(item: PdfHistoryItem, position: Int)
    fun onClick(item: PdfHistoryItem, position: Int)
}
