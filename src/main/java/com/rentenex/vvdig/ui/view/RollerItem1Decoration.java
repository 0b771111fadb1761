/*
 * Passes 5 to RollerItemDecoration's constructor and adapts its setSelect hook to a typed
 * SelectListener that receives a String.
 */
package com.rentenex.vvdig.ui.view;

import android.content.Context;

/**
 * 首页滚轮列表的装饰：沿用 RollerItemDecoration 的滚轮效果，居中项的标题通过 SelectListener 回调
 */
public class RollerItem1Decoration extends RollerItemDecoration {

    public RollerItem1Decoration(Context context) {
        // 滚轮固定展示 5 种创作类型
        super(context, 5);
    }

    public void setSelectListener(SelectListener listener) {
        // The method reference is evaluated right away, so a null listener throws
        // NullPointerException here rather than at selection time.
        setSelect(listener::onSelect);
    }

    public interface SelectListener {
        void onSelect(String text);
    }
}
