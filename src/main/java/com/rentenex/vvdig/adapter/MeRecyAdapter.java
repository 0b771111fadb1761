/*
 * Creates grid cells from the me_fragment_item layout, one for each entry of the supplied
 * MediaItem list. onBindViewHolder sets nothing, so each cell shows the layout as inflated. The
 * list is kept by reference and exposed through getDataList, and getItemCount reads its current
 * size each time it is asked.
 */
package com.rentenex.vvdig.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.rentenex.vvdig.R;
import com.rentenex.vvdig.databinding.MeFragmentItemBinding;
import com.rentenex.vvdig.model.MediaItem;

import java.util.List;

public class MeRecyAdapter extends RecyclerView.Adapter<MeRecyAdapter.MediaViewHolder> {

    private Context context;
    private List<MediaItem> dataList;

    public MeRecyAdapter(Context context, List<MediaItem> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public MediaViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        MeFragmentItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.me_fragment_item, parent, false);
        return new MediaViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MediaViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // A null list yields zero cells instead of an exception.
        return dataList != null ? dataList.size() : 0;
    }


    public List<MediaItem> getDataList() {
        return dataList;
    }

    public class MediaViewHolder extends RecyclerView.ViewHolder {

        private MeFragmentItemBinding binding;

        public MediaViewHolder(@NonNull MeFragmentItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
