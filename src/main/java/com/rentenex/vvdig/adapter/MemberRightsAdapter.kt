/*
 * Shows member-rights rows, each inflated from adapter_member_rights through data binding and held
 * in a MemberRightsViewHolder. The row count is a constant, and binding sets nothing for any
 * position.
 */
package com.rentenex.vvdig.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.rentenex.vvdig.R
import com.rentenex.vvdig.adapter.viewholder.MemberRightsViewHolder
import com.rentenex.vvdig.databinding.AdapterMemberRightsBinding

class MemberRightsAdapter: RecyclerView.Adapter<MemberRightsViewHolder>(){
    var list: List<String> = ArrayList()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MemberRightsViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val mBinding = DataBindingUtil.inflate<AdapterMemberRightsBinding>(
            LayoutInflater.from(
                parent.context
            ),
            R.layout.adapter_member_rights, parent, false
        )
        return MemberRightsViewHolder(mBinding)
    }

    override fun getItemCount(): Int {
        // The adapter always reports ten rows.
        return 10
    }

    override fun onBindViewHolder(holder: MemberRightsViewHolder, position: Int) {

    }
}
