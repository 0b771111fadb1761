// Stand-in for SwipeRevealLayout (com.chauthai.swipereveallayout, not served by the registry): a row
// of two children, the hidden panel first and the main view second. Swiping the main view to the
// left reveals the panel at the right edge; a release past half its width (or a fling) opens it,
// otherwise it closes. close() slides it shut.
package com.chauthai.swipereveallayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

public class SwipeRevealLayout extends FrameLayout {

    private final ViewDragHelper dragHelper;
    private boolean open;

    public SwipeRevealLayout(Context context) {
        this(context, null);
    }

    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        dragHelper = ViewDragHelper.create(this, 1f, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                return getChildCount() == 2 && child == getChildAt(1);
            }

            @Override
            public int getViewHorizontalDragRange(View child) {
                return panelWidth();
            }

            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                return Math.max(getPaddingLeft() - panelWidth(), Math.min(left, getPaddingLeft()));
            }

            @Override
            public void onViewReleased(View child, float xvel, float yvel) {
                open = xvel < 0 || (xvel == 0 && getPaddingLeft() - child.getLeft() > panelWidth() / 2);
                dragHelper.settleCapturedViewAt(getPaddingLeft() - (open ? panelWidth() : 0), child.getTop());
                invalidate();
            }
        });
    }

    private int panelWidth() {
        return getChildAt(0).getWidth();
    }

    public void close(boolean animation) {
        open = false;
        if (getChildCount() < 2) return;
        View main = getChildAt(1);
        if (animation) {
            dragHelper.smoothSlideViewTo(main, getPaddingLeft(), main.getTop());
            invalidate();
        } else {
            dragHelper.abort();
            main.offsetLeftAndRight(getPaddingLeft() - main.getLeft());
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (getChildCount() < 2) return;
        View panel = getChildAt(0);
        int end = right - left - getPaddingRight();
        panel.layout(end - panel.getMeasuredWidth(), panel.getTop(), end, panel.getBottom());
        if (open) getChildAt(1).offsetLeftAndRight(-panel.getMeasuredWidth());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        return true;
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) ViewCompat.postInvalidateOnAnimation(this);
    }
}
