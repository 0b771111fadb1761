/*
 * Finds the smallest fully visible adapter position for a LinearLayoutManager, including its grid
 * subclass, or for a StaggeredGridLayoutManager. Any other manager, or none, gives NO_POSITION.
 */
package com.rentenex.vvdig.utils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * RecyclerView 可见项工具
 */
public class RecyclerViewVisibilityHelper {

    /** 完全可见的 item 中位置最小的，没有时为 RecyclerView.NO_POSITION */
    public static int findFirstCompletelyVisibleItemPosition(RecyclerView recyclerView) {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) manager).findFirstCompletelyVisibleItemPosition();
        }
        int first = RecyclerView.NO_POSITION;
        if (manager instanceof StaggeredGridLayoutManager) {
            // Passing null lets the manager allocate the array. It holds one position per span,
            // and the minimum is kept while spans with none are skipped. For example, 4,
            // NO_POSITION and 2 give 2.
            for (int position : ((StaggeredGridLayoutManager) manager).findFirstCompletelyVisibleItemPositions(null)) {
                if (position != RecyclerView.NO_POSITION && (first == RecyclerView.NO_POSITION || position < first)) {
                    first = position;
                }
            }
        }
        return first;
    }
}
