/*
 * Fills a membership plan row: the selection flag goes through the generic binding variable
 * setter, while the title, price and remark text are written straight to the views.
 */
package com.rentenex.vvdig.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView

import com.rentenex.vvdig.BR
import com.rentenex.vvdig.databinding.AdapterMembershipBinding
import com.rentenex.vvdig.model.Member

class MembershipHolder(val binding:AdapterMembershipBinding) : RecyclerView.ViewHolder(binding.root){

    fun bind(item: Member, position: Int) {
        binding.setVariable(BR.isSelected, item.isSelected)
        binding.tvTitle.text =item.name
        binding.tvPrice.text =item.price
        binding.tvConvert.text =item.remark
        binding.executePendingBindings()
    }
}
