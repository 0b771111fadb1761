/*
 * Shows HomeBean tools in a RecyclerView, one all_tools_item row per bean with its icon and title,
 * and reports taps as positions to an OnClickItem listener. setList swaps in new beans through
 * DiffUtil, so only rows that changed are rebound and animated.
 */
package com.rentenex.vvdig.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.rentenex.vvdig.R;
import com.rentenex.vvdig.databinding.AllToolsItemBinding;
import com.rentenex.vvdig.model.HomeBean;
import com.rentenex.vvdig.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class AllToolsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The same list object is kept for the adapter's whole life and is only cleared and refilled,
     * so getList hands back the live contents.
     */
    private List<HomeBean> list = new ArrayList<>();

    public List<HomeBean> getList() {
        return list;
    }

    public void setList(List<HomeBean> items) {
        // The diff must run before clear(), because MyDiffCallback holds this very list as oldList
        // and reads it during calculateDiff.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new MyDiffCallback(list, items));
        list.clear();
        list.addAll(items);
        // Dispatch comes last, after the list already holds the new items, so the rebinds it
        // triggers read the new beans.
        diffResult.dispatchUpdatesTo(this);
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        private AllToolsItemBinding binding;

        public MyHolder(AllToolsItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public class MyDiffCallback extends DiffUtil.Callback {
        private final List<HomeBean> oldList;
        private final List<HomeBean> newList;

        public MyDiffCallback(List<HomeBean> oldList, List<HomeBean> newList) {
            this.oldList = oldList;
            this.newList = newList;
        }

        @Override
        public int getOldListSize() {
            return oldList.size();
        }

        @Override
        public int getNewListSize() {
            return newList.size();
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            // Rows count as the same item when their titles match, so a bean whose title changes
            // is treated as a removal plus an insertion, not as a move.
            return oldList.get(oldItemPosition).getTitle().equals(newList.get(newItemPosition).getTitle());
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            // Same-titled rows are rebound only when HomeBean.equals reports a difference.
            return oldList.get(oldItemPosition).equals(newList.get(newItemPosition));
        }

        @Nullable
        @Override
        public Object getChangePayload(int oldItemPosition, int newItemPosition) {
            // The base method returns null, so each changed row gets a full rebind rather than a
            // partial update.
            return super.getChangePayload(oldItemPosition, newItemPosition);
        }
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AllToolsItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.all_tools_item, parent, false);
        return new AllToolsAdapter.MyHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates MyHolder.
        MyHolder myHolder = (AllToolsAdapter.MyHolder) holder;
        HomeBean data = list.get(position);
        myHolder.binding.setItem(data);
        GlideUtils.INSTANCE.loadResource(holder.itemView.getContext(), data.getIconRes(), myHolder.binding.imgIv, true);
        myHolder.binding.tvTitle.setText(data.getTitle());
        holder.itemView.setOnClickListener(v -> {
            if (clickItem != null) {
                // The current adapter position is passed on, since after a diff move without
                // rebind it can differ from the position captured at bind time.
                int currentPosition = holder.getAdapterPosition();
                if (currentPosition != RecyclerView.NO_POSITION) {
                    clickItem.clickItem(currentPosition);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The null check gives 0 rows, though this list field is set once and never reassigned.
        return list != null ? list.size() : 0;
    }

    /**
     * With no listener set, taps on rows are ignored.
     */
    private OnClickItem clickItem;

    public void setOnClickItem(OnClickItem clickItem) {
        this.clickItem = clickItem;
    }

    public interface OnClickItem {
        void clickItem(int position);
    }
}
