/*
 * Holds the views of one list row, looking up the title, description, date and more-options
 * children once when the holder is created.
 */
package com.rentenex.vvdig.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.rentenex.vvdig.R

class PdfHistoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val title: TextView = view.findViewById(R.id.item_title)
    val description: TextView = view.findViewById(R.id.item_description)
    val date: TextView = view.findViewById(R.id.item_date)
    val moreOptions: View = view.findViewById(R.id.item_more_options)
}
