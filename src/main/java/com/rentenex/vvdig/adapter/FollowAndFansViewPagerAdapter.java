/*
 * Feeds two pages, each holding its own vertical RecyclerView. On every bind the page gets a fresh
 * LinearLayoutManager and a fresh FollowAndFansItemAdapter. Both adapters share the one mediaList
 * of 50 blank MediaItem objects filled in the constructor, so each page shows 50 rows.
 */
package com.rentenex.vvdig.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rentenex.vvdig.R;
import com.rentenex.vvdig.databinding.FollowItemViewpagerBinding;
import com.rentenex.vvdig.model.MediaItem;

import java.util.ArrayList;
import java.util.List;

public class FollowAndFansViewPagerAdapter extends RecyclerView.Adapter<FollowAndFansViewPagerAdapter.ViewHolder> {
    private Context mContext;

    private List<MediaItem> mediaList = new ArrayList<>();


    public FollowAndFansViewPagerAdapter(Context context) {
        mContext = context;
        // Fifty default MediaItem objects are made only so that the inner lists have rows to show.
        for (int i = 0; i < 50; i++) {
            MediaItem item = new MediaItem();
            mediaList.add(item);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        FollowItemViewpagerBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from (parent.getContext ()),
                R.layout.follow_item_viewpager,
                parent,
                false
        );
        return new ViewHolder (binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // A new manager and adapter are made on each bind, so a rebound page starts over with
        // fresh inner state.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        holder.binding.recyRv.setLayoutManager(linearLayoutManager);
        FollowAndFansItemAdapter followAndFansItemAdapter = new FollowAndFansItemAdapter(mContext,mediaList);
        holder.binding.recyRv.setAdapter(followAndFansItemAdapter);

    }

    @Override
    public int getItemCount() {
        // The page count is fixed at 2, whatever mediaList holds.
        return 2;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        FollowItemViewpagerBinding binding;

        public ViewHolder(FollowItemViewpagerBinding binding) {
            super(binding.getRoot ());
            this.binding = binding;
        }
    }
}
