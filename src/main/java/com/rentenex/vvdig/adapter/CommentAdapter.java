/*
 * A RecyclerView adapter for comment rows. Each row is inflated through DataBindingUtil from the
 * reply item layout, using the context given at construction. The list passed to setData decides
 * only how many rows there are.
 */
package com.rentenex.vvdig.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.rentenex.vvdig.R;
import com.rentenex.vvdig.databinding.WorkReplyItemBinding;

import java.util.List;

/**
 * 作品评论列表
 */
public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.ViewHolder> {

    private Context context;
    private List<Integer> dataList;

    public CommentAdapter(Context context) {
        this.context = context;
    }

    /**
     * This stores the list without notifying the adapter, so the caller must trigger a refresh for
     * the view to show the new size.
     */
    public void setData(List<Integer> dataList) {
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        WorkReplyItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.work_reply_item, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // If no list has been set, this gives zero rows instead of dereferencing null.
        return dataList != null ? dataList.size() : 0;
    }

    /**
     * Keeps the row binding so its views can be reached after the row is created.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        WorkReplyItemBinding binding;

        public ViewHolder(@NonNull WorkReplyItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
