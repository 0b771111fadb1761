/*
 * Shows a horizontal run of equal-width text labels and marks one of them, the centered one, in
 * white while the rest use the c_666666 colour. Taps report the row position to an
 * AdapterCallBack, and outside code moves the highlight with setCenteredPosition.
 */
package com.rentenex.vvdig.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.rentenex.vvdig.R;
import com.rentenex.vvdig.callBack.AdapterCallBack;
import com.rentenex.vvdig.databinding.ItemModeBinding;

import java.util.ArrayList;
import java.util.List;

public class DocumentAdapter extends RecyclerView.Adapter<DocumentAdapter.MyHolder> {
    private List<String> list = new ArrayList<>();
    private Context mContext;
    private int itemWidth;
    /**
     * -1 means no label is highlighted.
     */
    private int centeredPosition = -1;

    public DocumentAdapter(Context context, int itemWidth) {
        mContext = context;
        this.itemWidth = itemWidth;
    }

    public List<String> getList() {
        return list;
    }

    private AdapterCallBack callBack;

    public void setCallBack(AdapterCallBack callBack) {
        this.callBack = callBack;
    }

    public void setList(List<String> list) {
        // The caller's list is kept by reference, and all rows are redrawn because no per-item
        // changes are known.
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * For example, moving from 2 to 5 rebinds row 2 back to grey and row 5 to white; -1 or a
     * position past the end is skipped and not notified.
     */
    public void setCenteredPosition(int position) {
        int oldPosition = centeredPosition;
        centeredPosition = position;
        if (oldPosition != -1 && oldPosition < getItemCount()) {
            notifyItemChanged(oldPosition);
        }
        if (centeredPosition != -1 && centeredPosition < getItemCount()) {
            notifyItemChanged(centeredPosition);
        }
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        private ItemModeBinding binding;

        public MyHolder(ItemModeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }


    @NonNull
    @Override
    public DocumentAdapter.MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemModeBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.item_mode,
                parent,
                false
        );
        // Inflating with the parent but without attaching gives the root layout params from the
        // parent, so the fixed width can be set here before the row is measured.
        ViewGroup.LayoutParams layoutParams = binding.getRoot().getLayoutParams();
        layoutParams.width = itemWidth;
        return new DocumentAdapter.MyHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull DocumentAdapter.MyHolder holder, int position) {
        holder.binding.modeText.setText(list.get(position));
        if (position == centeredPosition) {
            holder.binding.modeText.setTextColor(Color.WHITE);
        } else {
            holder.binding.modeText.setTextColor(
                    mContext.getResources().getColor(R.color.c_666666)
            );
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    // The position is the one captured when this row was bound.
                    callBack.onItemClick(position);
                }
            }
        });

    }


    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }
}
