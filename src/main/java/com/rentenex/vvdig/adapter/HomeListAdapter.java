/*
 * Shows a list of HomeBean entries, each with an icon, a title and a description, and reports taps
 * by adapter position. setList replaces the backing list in place. DiffUtil works out the inserts,
 * removals, moves and changes between the old and new contents, so only the affected rows are
 * redrawn. Rows match by title and count as unchanged when HomeBean.equals holds. A listener set
 * through setOnClickItem receives the clicked position.
 */
package com.rentenex.vvdig.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.rentenex.vvdig.R;
import com.rentenex.vvdig.databinding.HomeListItemBinding;
import com.rentenex.vvdig.model.HomeBean;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

public class HomeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The adapter owns this list and changes it in place; getList returns this same instance
     * rather than a copy.
     */
    private List<HomeBean> list = new ArrayList<>();

    public List<HomeBean> getList() {
        return list;
    }

    public void setList(List<HomeBean> list) {
        // The diff must be computed before the list is cleared, because the callback reads
        // this.list as the old contents. Clearing first would diff against an empty list, and
        // every row would be treated as newly inserted.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new MyDiffCallback(this.list, list));
        // 先清空
        this.list.clear();
        // 添加新数据
        this.list.addAll(list);
        // diffResult 进行分发更新
        diffResult.dispatchUpdatesTo(this);
    }

    public class MyDiffCallback extends DiffUtil.Callback {
        private final List<HomeBean> oldList;
        private final List<HomeBean> newList;

        public MyDiffCallback(List<HomeBean> oldDatas, List<HomeBean> newDatas) {
            this.oldList = oldDatas;
            this.newList = newDatas;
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
        public boolean areItemsTheSame(int oldPosition, int newPosition) {
            // Identity is the title alone. Two rows with the same title are the same item even if
            // the icon or description differs, and areContentsTheSame then decides whether the row
            // is redrawn as changed.
            return oldList.get(oldPosition).getTitle()
                    .equals(newList.get(newPosition).getTitle());
        }

        @Override
        public boolean areContentsTheSame(int oldPosition, int newPosition) {
            return oldList.get(oldPosition).equals(newList.get(newPosition));
        }

        @Nullable
        @Override
        public Object getChangePayload(int oldPosition, int newPosition) {
            // Returning the default payload, which is null, means a changed row is rebound in full
            // rather than partially.
            return super.getChangePayload(oldPosition, newPosition);
        }
    }


    @NonNull
    @NotNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        HomeListItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.home_list_item, parent, false);
        return new MyHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        MyHolder myHolder = (MyHolder) holder;
        HomeBean listBean = list.get(position);
        myHolder.binding.imgIv.setImageResource(listBean.getIconRes());
        myHolder.binding.tvTitle.setText(listBean.getTitle());
        myHolder.binding.tvDescribe.setText(listBean.getDescribe());

        // 点击事件
        holder.itemView.setOnClickListener(view -> {
            // The position is read when the click happens, not captured at bind time. This keeps
            // it correct after inserts or removals shift the row. NO_POSITION, for example while
            // the row is animating out, is ignored.
            int pos = holder.getAdapterPosition();
            if (pos != RecyclerView.NO_POSITION) {
                clickItem.clickItem(pos);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }


    /**
     * Set through setOnClickItem. The click handler calls it without a null check, so it must be
     * set before rows can be tapped.
     */
    private OnClickItem clickItem;

    public interface OnClickItem {
        void clickItem(int pos);
    }

    public void setOnClickItem(OnClickItem clickItem) {
        this.clickItem = clickItem;
    }

    /**
     * Keeps the generated binding for one row so onBindViewHolder can reach the row's views
     * directly.
     */
    public class MyHolder extends RecyclerView.ViewHolder {
        private HomeListItemBinding binding;

        public MyHolder(@NonNull HomeListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
