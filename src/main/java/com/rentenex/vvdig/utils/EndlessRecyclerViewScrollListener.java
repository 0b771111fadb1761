/*
 * Tracks the item count across scroll callbacks to decide when to request the next page. While
 * loading, it waits for the count to grow. Once idle and scrolling down within visibleThreshold
 * items of the end, it increments currentPage and calls onLoadMore. A drop in item count, or a
 * call to resetState, restarts paging at page 1.
 */
package com.rentenex.vvdig.utils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表滑动到底部附近时触发加载下一页
 */
public abstract class EndlessRecyclerViewScrollListener extends RecyclerView.OnScrollListener {
    // 距离底部还剩几条时开始加载
    private final int visibleThreshold = 5;
    private int currentPage = 1;
    private int previousTotalItemCount = 0;
    private boolean loading = true;
    private final LinearLayoutManager layoutManager;

    public EndlessRecyclerViewScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        int totalItemCount = layoutManager.getItemCount();
        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
        // 数据变少说明列表被重置
        if (totalItemCount < previousTotalItemCount) {
            currentPage = 1;
            previousTotalItemCount = totalItemCount;
            // After a reset to an empty list, loading stays true so the first page arriving counts
            // as loaded. With items left, loading is cleared so further pages can be requested.
            loading = totalItemCount == 0;
        }
        // Growth in the count is taken as the requested page arriving. If a load adds nothing, the
        // count never grows and loading stays true, so onLoadMore is not called again.
        if (loading && totalItemCount > previousTotalItemCount) {
            loading = false;
            previousTotalItemCount = totalItemCount;
        }
        // Example: with 20 items and last visible position 15, 15 + 5 >= 20 triggers page 2. The
        // dy > 0 check limits this to downward scrolls.
        if (!loading && dy > 0 && lastVisibleItemPosition + visibleThreshold >= totalItemCount) {
            currentPage++;
            onLoadMore(currentPage, totalItemCount, view);
            loading = true;
        }
    }

    public void resetState() {
        currentPage = 1;
        previousTotalItemCount = 0;
        loading = true;
    }

    public abstract void onLoadMore(int page, int totalItemsCount, RecyclerView view);
}
