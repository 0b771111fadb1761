/*
 * Shows a list of voices as cards, each with a name and image, and lets the user pick one by
 * tapping. The adapter keeps a single selected index. Tapping a row updates that index and rebinds
 * the old and new rows, so only the chosen card is tinted. Other code reads the pick through
 * getSelectedVoice.
 */
package com.rentenex.vvdig.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.rentenex.vvdig.R
import com.rentenex.vvdig.model.VoiceItem

class VoiceAdapter(private val context: Context, private val voiceList: List<VoiceItem>) :
    RecyclerView.Adapter<VoiceAdapter.VoiceViewHolder>() {

    /**
     * Index of the highlighted row, or -1 while nothing has been tapped, in which case
     * getSelectedVoice returns null.
     */
    private var selectedPosition: Int = -1

    class VoiceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val voiceImage: ImageView = itemView.findViewById(R.id.voice_image)
        val voiceName: TextView = itemView.findViewById(R.id.voice_name)
        val cardView: CardView = itemView.findViewById(R.id.card_view)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VoiceViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_voice, parent, false)
        return VoiceViewHolder(view)
    }

    override fun onBindViewHolder(holder: VoiceViewHolder, position: Int) {
        val voiceItem = voiceList[position]
        holder.voiceName.text = voiceItem.name
        holder.voiceImage.setImageResource(voiceItem.imageResId)

        // Both branches set a color, so a recycled card never keeps the tint from the row it
        // showed before.
        if (selectedPosition == position) {
            holder.cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.c_4879E4))
        } else {
            holder.cardView.setCardBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent))
        }

        holder.itemView.setOnClickListener {
            // Tapping the row that is already selected does nothing. Going from row 1 to row 3
            // stores 3, then rebinds row 1 as transparent and row 3 as tinted.
            if (selectedPosition != position) {
                val previousPosition = selectedPosition
                selectedPosition = position
                notifyItemChanged(previousPosition)
                notifyItemChanged(selectedPosition)
            }
        }
    }

    override fun getItemCount(): Int {
        return voiceList.size
    }

    fun getSelectedVoice(): VoiceItem? {
        return if (selectedPosition != -1) voiceList[selectedPosition] else null
    }
}
