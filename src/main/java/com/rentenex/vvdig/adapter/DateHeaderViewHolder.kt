/*
 * Holds a row view and looks up its date_header_text TextView once, so code that binds rows can
 * set the header text directly.
 */
package com.rentenex.vvdig.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.rentenex.vvdig.R

class DateHeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val dateHeader: TextView = view.findViewById(R.id.date_header_text)
}
