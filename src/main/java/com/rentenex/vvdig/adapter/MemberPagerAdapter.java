/*
 * A pager adapter that always shows four pages. Each page is inflated through DataBindingUtil from
 * the member item layout, using the context given at construction. The page count does not depend
 * on any data.
 */
package com.rentenex.vvdig.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.rentenex.vvdig.R;
import com.rentenex.vvdig.databinding.MemberItemBinding;

/**
 * 会员页：月卡、季卡、半年卡、年卡四页
 */
public class MemberPagerAdapter extends RecyclerView.Adapter<MemberPagerAdapter.ViewHolder> {

    private Context mContext;

    public MemberPagerAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        MemberItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.member_item, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // The page count is fixed at four, so positions run from 0 to 3.
        return 4;
    }

    /**
     * Keeps each page's binding so the page's views stay reachable after the page is created.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        MemberItemBinding binding;

        public ViewHolder(@NonNull MemberItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
