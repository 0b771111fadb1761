/*
 * A RecyclerView adapter for a waterfall list of MediaItem entries. Each row is inflated through
 * DataBindingUtil from the image item layout. The list reference given at construction is stored
 * and returned by getDataList, so a caller that edits it must notify the adapter itself.
 */
package com.rentenex.vvdig.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.rentenex.vvdig.R;
import com.rentenex.vvdig.databinding.ItemImgeBinding;
import com.rentenex.vvdig.model.MediaItem;

import java.util.List;

/**
 * 瀑布流图片/视频列表
 */
public class WaterfallAdapter extends RecyclerView.Adapter<WaterfallAdapter.MediaViewHolder> {

    private Context context;
    private List<MediaItem> dataList;

    public WaterfallAdapter(Context context, List<MediaItem> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public MediaViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the parent's context rather than the stored one, so each row takes the
        // RecyclerView's theme.
        ItemImgeBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_imge, parent, false);
        return new MediaViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MediaViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return dataList != null ? dataList.size() : 0;
    }

    /**
     * Returns the stored list object itself, so edits made through it change what the adapter
     * counts.
     */
    public List<MediaItem> getDataList() {
        return dataList;
    }

    public class MediaViewHolder extends RecyclerView.ViewHolder {

        private ItemImgeBinding binding;

        public MediaViewHolder(@NonNull ItemImgeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
