// Stand-in for AssNineGridView (com.assionhonty.lib.assninegridview, not served by the registry):
// shows up to nine images of its adapter through the shared ImageLoader, one at full width in the
// single-image ratio (width / height), 2 or 4 in two columns, others in three, in square cells.
package com.assionhonty.lib.assninegridview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

public class AssNineGridView extends ViewGroup {

    public interface ImageLoader {
        void onDisplayImage(Context context, ImageView imageView, String url);
    }

    private static ImageLoader imageLoader;
    private final int gap = (int) (3 * getResources().getDisplayMetrics().density);
    private float singleImgRatio = 1f;
    private int cellWidth, cellHeight;

    public AssNineGridView(Context context) {
        this(context, null);
    }

    public AssNineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void setImageLoader(ImageLoader loader) {
        imageLoader = loader;
    }

    public void setsingleImgRatio(float ratio) {
        singleImgRatio = ratio;
        requestLayout();
    }

    public void setAdapter(AssNineGridViewAdapter adapter) {
        removeAllViews();
        List<ImageInfo> infos = adapter.getImageInfo();
        for (int i = 0; i < Math.min(9, infos.size()); i++) {
            ImageView imageView = adapter.generateImageView(getContext());
            int index = i;
            imageView.setOnClickListener(v -> adapter.onImageItemClick(getContext(), this, index, infos));
            addView(imageView);
            if (imageLoader != null) imageLoader.onDisplayImage(getContext(), imageView, infos.get(i).getThumbnailUrl());
        }
    }

    private int columns() {
        int n = getChildCount();
        return n == 1 ? 1 : n == 2 || n == 4 ? 2 : 3;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int available = width - getPaddingLeft() - getPaddingRight();
        int n = getChildCount(), columns = columns(), rows = (n + columns - 1) / columns;
        if (n == 1) {
            cellWidth = available;
            cellHeight = (int) (available / singleImgRatio);
        } else {
            cellWidth = cellHeight = (available - gap * (columns - 1)) / columns;
        }
        for (int i = 0; i < n; i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(cellHeight, MeasureSpec.EXACTLY));
        }
        int height = n == 0 ? 0 : rows * cellHeight + gap * (rows - 1);
        setMeasuredDimension(width, height + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int columns = columns();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int left = getPaddingLeft() + (i % columns) * (cellWidth + gap);
            int top = getPaddingTop() + (i / columns) * (cellHeight + gap);
            child.layout(left, top, left + cellWidth, top + cellHeight);
        }
    }
}
