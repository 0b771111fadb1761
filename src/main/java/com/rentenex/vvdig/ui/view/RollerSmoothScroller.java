/*
 * Smooth scroller for the wheel list that brings the target item to the middle of the viewport
 * rather than the nearest edge, and scrolls faster than the default. Both timing hooks cut the
 * base durations to 30 percent. calculateDtToFit returns the gap between the box center and the
 * view center, ignoring snapPreference.
 */
package com.rentenex.vvdig.ui.view;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;

public class RollerSmoothScroller extends LinearSmoothScroller {
    public RollerSmoothScroller(Context context) {
        super(context);
    }

    @Override
    protected int calculateTimeForDeceleration(int dx) {
        return (int) (super.calculateTimeForDeceleration(dx) * 0.3f); // 加快滚动速度
    }
    @Override
    protected int calculateTimeForScrolling(int dx) {
        return (int) (super.calculateTimeForScrolling(dx) * 0.3f);
    }
    @Override
    public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
        // For example, a box spanning 0..1000 and a view spanning 700..900 give 500 - 800 = -300.
        return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
    }

    @Override
    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        // Milliseconds per pixel used by the base class, fixed regardless of screen density.
        return 8f; // 根据实际效果调整这个值
    }


}
