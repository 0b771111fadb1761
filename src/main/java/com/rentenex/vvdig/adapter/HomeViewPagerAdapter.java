/*
 * Builds the pages of a pager, where each page holds a refresh layout and a two-column vertical
 * staggered grid driven by a WaterfallAdapter. The page count comes from dataList, but the page
 * contents come from mediaList. The constructor fills mediaList with 50 type-1 items that share
 * one fixed image URL, and the same list instance is handed to every page's grid adapter. Each
 * page also gets a scroll listener. It stops the current video playback when a drag starts, and
 * when scrolling settles it switches the first fully visible item to type 2 and redraws it.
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
import com.rentenex.vvdig.databinding.ItemViewpagerBinding;
import com.rentenex.vvdig.manager.VideoPlayManager;
import com.rentenex.vvdig.model.MediaItem;
import com.rentenex.vvdig.utils.RecyclerViewVisibilityHelper;

import java.util.ArrayList;
import java.util.List;

public class HomeViewPagerAdapter extends RecyclerView.Adapter<HomeViewPagerAdapter.ViewHolder> {

    private List<MediaItem> mediaList = new ArrayList<>();
    /**
     * Only the size of this list is used, as the page count; its elements are never read.
     */
    private List<Object> dataList;
    private Context mContext;

    public HomeViewPagerAdapter(Context mContext, List<Object> dataList) {
        this.mContext = mContext;
        this.dataList = dataList;
        // Fixed sample content: 50 entries, all of type 1 and all with the same image URL.
        for (int i = 0; i < 50; i++) {
            MediaItem mediaItem = new MediaItem();
            mediaItem.setType(1);
            mediaItem.setUrl("https://gips3.baidu.com/it/u=1039279337,1441343044&fm=3028&app=3028&f=JPEG&fmt=auto&q=100&size=f1024_1024");
            mediaList.add(mediaItem);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemViewpagerBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_viewpager, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // 错位
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // 设置布局管理器
        holder.binding.recyRv.setLayoutManager(layoutManager);
        // A new layout manager and a new grid adapter are created on every bind, both over the
        // shared mediaList.
        WaterfallAdapter adapter = new WaterfallAdapter(mContext, mediaList);

        holder.binding.recyRv.setAdapter(adapter);

        holder.binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            // The refresh handler only calls finishRefresh with 10000; no data is reloaded here.
            refreshLayout.finishRefresh(10000);
        });

        holder.binding.recyRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // State 1 is SCROLL_STATE_DRAGGING. As soon as the user starts dragging, whatever
                // VideoPlayManager is currently playing is stopped.
                if (newState == 1) {
                    VideoPlayManager.getInstance(mContext).stopCurrentPlay();
                }
                // State 0 is SCROLL_STATE_IDLE. The first fully visible item is marked type 2 and
                // redrawn; when none is fully visible nothing changes.
                if (newState == 0) {
                    // 获取完全可见item中位置最小的(上下滑动时)
                    int firstCompletelyVisibleItemPosition = RecyclerViewVisibilityHelper.findFirstCompletelyVisibleItemPosition(recyclerView);
                    // A negative result means no item is fully visible, so no item is changed.
                    if (firstCompletelyVisibleItemPosition < 0) return;
                    List<MediaItem> adapterList = adapter.getDataList();
                    MediaItem mediaItem = adapterList.get(firstCompletelyVisibleItemPosition);
                    // The item is changed in place, and notifyItemChanged then rebinds only that
                    // one cell instead of the whole grid.
                    mediaItem.setType(2);
                    adapter.notifyItemChanged(firstCompletelyVisibleItemPosition);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList != null ? dataList.size() : 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ItemViewpagerBinding binding;

        public ViewHolder(@NonNull ItemViewpagerBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
