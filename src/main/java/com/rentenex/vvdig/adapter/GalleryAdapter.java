/*
 * Shows a gallery of image and title rows that repeat so the list looks longer than its data.
 * items holds drawable resource ids and datas holds titles, both read at the same index, and any
 * adapter position is folded back onto that index with a modulo. Taps pass the adapter position
 * and the row's title to an OnItemClickListener.
 */
package com.rentenex.vvdig.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rentenex.vvdig.R;

import java.util.List;

public class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.ViewHolder> {
    private List<Integer> items;
    private List<String> datas;
    private OnItemClickListener onItemClickListener;
    /**
     * realItemCount must be above zero and no larger than either list, since it bounds the index
     * into both.
     */
    private int realItemCount;
    /**
     * Returned as the row count, so it may be any multiple of realItemCount or more.
     */
    private int totalItemCount;

    public GalleryAdapter(List<Integer> items, List<String> datas, int realItemCount, int totalItemCount) {
        this.items = items;
        this.datas = datas;
        this.realItemCount = realItemCount;
        this.totalItemCount = totalItemCount;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gallery, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // With realItemCount 3, position 7 gives 7 % 3 = 1, so it shows the second title and
        // image.
        int actualPosition = position % realItemCount;
        holder.tvTitle.setText(datas.get(actualPosition));
        holder.ivImage.setImageResource(items.get(actualPosition));
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                // The listener gets the raw adapter position, not the folded index, together with
                // the title at the folded index.
                onItemClickListener.onItemClick(position, datas.get(actualPosition));
            }
        });
    }

    @Override
    public int getItemCount() {
        return totalItemCount;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        ImageView ivImage;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            ivImage = itemView.findViewById(R.id.iv_image);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, String data);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }
}
