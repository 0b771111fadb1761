/*
 * Backs the inner list on each follow or fans page. Rows are inflated from follow_and_fans_item,
 * and nothing from the MediaItem list is written into them, so every row shows the layout as
 * inflated.
 */
package com.rentenex.vvdig.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.rentenex.vvdig.R;
import com.rentenex.vvdig.databinding.FollowAndFansItemBinding;
import com.rentenex.vvdig.model.MediaItem;

import java.util.List;

/**
 * Description 关注和粉丝
 */

public class FollowAndFansItemAdapter extends RecyclerView.Adapter<FollowAndFansItemAdapter.MediaViewHolder> {
    private Context context;
    /**
     * Held by reference, so getDataList hands back the caller's own list.
     */
    private List<MediaItem> dataList;

    public FollowAndFansItemAdapter(Context context, List<MediaItem> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public MediaViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {


        FollowAndFansItemBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.follow_and_fans_item,
                parent,
                false);
        return new MediaViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        // A null list gives no rows.
        return dataList != null ? dataList.size() : 0;
    }

    public List<MediaItem> getDataList() {
        return dataList;
    }

    @Override
    public void onBindViewHolder(@NonNull MediaViewHolder holder, int position) {
    }


    public class MediaViewHolder extends RecyclerView.ViewHolder {
        private FollowAndFansItemBinding binding;

        public MediaViewHolder(FollowAndFansItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
