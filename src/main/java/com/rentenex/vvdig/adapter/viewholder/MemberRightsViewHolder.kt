/*
 * A row holder that keeps the member-rights item binding and uses that binding's root as the row
 * view.
 */
package com.rentenex.vvdig.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView

import com.rentenex.vvdig.databinding.AdapterMemberRightsBinding

class MemberRightsViewHolder(val binding: AdapterMemberRightsBinding) : RecyclerView.ViewHolder(binding.root)
