// Stand-in for EasyWindow's AbstractWindowDraggableRule (com.hjq.window, not served by the registry):
// a touch rule on the window's root view that may move the window.
package com.hjq.window.draggable;

import android.view.View;
import android.view.WindowManager;

public abstract class AbstractWindowDraggableRule implements View.OnTouchListener {

    protected View decorView;
    protected WindowManager windowManager;
    protected WindowManager.LayoutParams params;

    public void start(View decorView, WindowManager windowManager, WindowManager.LayoutParams params) {
        this.decorView = decorView;
        this.windowManager = windowManager;
        this.params = params;
        decorView.setOnTouchListener(this);
    }
}
