/*
 * Sizes an image view to its drawable's aspect ratio while capping the longer side at 200 dp,
 * converted to pixels once at construction. Every constructor runs init, which stores the pixel
 * cap and sets center-crop scaling. onMeasure lets the superclass measure first, then replaces
 * that result whenever the drawable reports a positive intrinsic size.
 */
package com.rentenex.vvdig.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

public class MaxHeightImageView extends AppCompatImageView {
    /**
     * Pixel form of MAX_DIMENSION_DP, set once in init from the display density; for example,
     * density 3 gives 600 px.
     */
    private float maxDimensionPx; // 最大宽度/高度（像素）
    private static final float MAX_DIMENSION_DP = 200; // 最大宽度/高度（dp）

    public MaxHeightImageView(Context context) {
        super(context);
        init(context);
    }

    public MaxHeightImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MaxHeightImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        maxDimensionPx = MAX_DIMENSION_DP * density; // 将dp转换为px

        // 设置缩放类型和边界调整
        setScaleType(ImageView.ScaleType.CENTER_CROP);
        setAdjustViewBounds(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The superclass measures first, so a view with no drawable, or with a drawable that has
        // no intrinsic size, keeps the standard result.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        Drawable drawable = getDrawable();
        if (drawable != null) {
            int drawableWidth = drawable.getIntrinsicWidth();
            int drawableHeight = drawable.getIntrinsicHeight();

            // 防止除以零
            if (drawableWidth <= 0 || drawableHeight <= 0) {
                return;
            }

            float imageRatio = drawableWidth / (float) drawableHeight;
            int desiredWidth, desiredHeight;

            // 判断是宽图还是高图
            if (imageRatio > 1) {
                // 宽图 - 以宽度为优先
                desiredWidth = Math.min((int) maxDimensionPx, drawableWidth);
                // Wide case: a 1000x500 drawable with a 600 px cap gives width 600 and height 600
                // / 2.0 = 300, while a drawable narrower than the cap keeps its own width.
                desiredHeight = (int) (desiredWidth / imageRatio);
            } else {
                // 高图 - 以高度为优先
                desiredHeight = Math.min((int) maxDimensionPx, drawableHeight);
                // Square and tall images take this branch and cap the height instead: 400x800 with
                // a 600 px cap gives height 600 and width 600 * 0.5 = 300, and the int casts
                // truncate toward zero.
                desiredWidth = (int) (desiredHeight * imageRatio);
            }

            // The size is set from the drawable and the cap alone, without consulting the incoming
            // measure specs.
            setMeasuredDimension(desiredWidth, desiredHeight);
        }
    }
}
