/*
 * Supplies exactly two pager pages, each a three-column vertical staggered grid shown through a
 * MeRecyAdapter. Both pages get the same list of 50 default MediaItem objects built in the
 * constructor. As a result, both grids have the same number of cells.
 */
package com.rentenex.vvdig.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.rentenex.vvdig.R;
import com.rentenex.vvdig.databinding.MeItemViewpagerBinding;
import com.rentenex.vvdig.model.MediaItem;

import java.util.ArrayList;
import java.util.List;

public class MeViewPagerAdapter extends RecyclerView.Adapter<MeViewPagerAdapter.ViewHolder> {


    /**
     * Filled once with 50 default-constructed items and passed by reference to the grid adapter of
     * every page.
     */
    private List<MediaItem> mediaList = new ArrayList<>();
    private Context mContext;

    public MeViewPagerAdapter(Context mContext) {
        this.mContext = mContext;
        for (int i = 0; i < 50; i++) {
            mediaList.add(new MediaItem());
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        MeItemViewpagerBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.me_item_viewpager, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // 错位
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        // 设置布局管理器
        holder.binding.recyRv.setLayoutManager(layoutManager);
        // A new layout manager and adapter are created on every bind, replacing whatever the
        // page's RecyclerView held before.
        MeRecyAdapter adapter = new MeRecyAdapter(mContext, mediaList);
        holder.binding.recyRv.setAdapter(adapter);

    }

    @Override
    public int getItemCount() {
        // The page count is fixed at 2 and does not depend on mediaList.
        return 2;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        MeItemViewpagerBinding binding;

        public ViewHolder(@NonNull MeItemViewpagerBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
