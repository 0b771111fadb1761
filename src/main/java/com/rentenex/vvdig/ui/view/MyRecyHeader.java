/*
 * Serves as a pull-to-refresh header for the smart refresh layout library: a LinearLayout that
 * inflates its own content through view binding and hands itself to the layout as the header view.
 * When a refresh starts, onStartAnimator starts the shared bounce animation on the header icon.
 * onFinish stops that animation and returns a 500 ms delay before the header closes. The drag,
 * state and color callbacks are empty, so pulling progress and theme colors leave the header's
 * look unchanged.
 */
package com.rentenex.vvdig.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.rentenex.vvdig.databinding.MyRecyHeaderBinding;
import com.rentenex.vvdig.utils.AnimationUtils;
import com.scwang.smart.refresh.layout.api.RefreshComponent;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

public class MyRecyHeader extends LinearLayout implements RefreshComponent {

    /**
     * Set by every constructor through init, so each callback can reach headIcon without a null
     * check.
     */
    private MyRecyHeaderBinding binding;

    public MyRecyHeader(Context context) {
        super(context);
        init(context);
    }

    public MyRecyHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MyRecyHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public MyRecyHeader(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) { // 填充布局文件并获取句柄
        // 使用Binding加载布局，将结果附加到当前LinearLayout
        binding = MyRecyHeaderBinding.inflate(LayoutInflater.from(context), this, true);
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Translate makes the header move down together with the content while it is pulled,
        // instead of staying fixed behind it.
        return SpinnerStyle.Translate;
    }

    /**
     * The bounce state lives in a static field of AnimationUtils, so starting here cancels any
     * bounce that is running on another view.
     */
    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight) {
        //start anim
        AnimationUtils.startBounceAnimation(binding.headIcon);
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        //close anim
        AnimationUtils.stopBounceAnimation(binding.headIcon);
        // The return value is the delay in milliseconds before the layout collapses the header,
        // which keeps the finished state visible for half a second.
        return 500;
    }


    @Override
    public boolean autoOpen(int duration, float dragRate, boolean animationOnly) {
        return false;
    }


    @NonNull
    @Override
    public View getView() {
        // The component itself is the view the refresh layout places.
        return this;
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        // Horizontal drag is declined, and onHorizontalDrag below is left empty to match.
        return false;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int maxDragHeight) {

    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {

    }

    @Override
    public void onReleased(RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {

    }

    @Override
    public void setPrimaryColors(int... colors) {

    }
}
