// Stand-in for EasyWindow (com.hjq.window, not served by the registry): a floating window over other
// apps (needs the overlay permission), added to the WindowManager with the given layout, place and
// drag rule, and removed by recycle().
package com.hjq.window;

import android.app.Application;
import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.hjq.window.draggable.AbstractWindowDraggableRule;

public class EasyWindow {

    private final Context context;
    private final WindowManager windowManager;
    private final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
    private final FrameLayout decorView;
    private AbstractWindowDraggableRule draggableRule;
    private boolean showing;

    public static EasyWindow with(Application application) {
        return new EasyWindow(application);
    }

    private EasyWindow(Context context) {
        this.context = context;
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        decorView = new FrameLayout(context);
        params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.format = PixelFormat.TRANSLUCENT;
        params.gravity = Gravity.CENTER;
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
    }

    public EasyWindow setContentView(int layoutId, OnWindowLayoutInflateListener listener) {
        decorView.removeAllViews();
        View view = LayoutInflater.from(context).inflate(layoutId, decorView, false);
        decorView.addView(view);
        if (listener != null) listener.onWindowLayoutInflateFinished(this, view, layoutId, decorView);
        return this;
    }

    public EasyWindow setWindowLocation(int gravity, int x, int y) {
        params.gravity = gravity;
        params.x = x;
        params.y = y;
        if (showing) windowManager.updateViewLayout(decorView, params);
        return this;
    }

    public EasyWindow setWindowDraggableRule(AbstractWindowDraggableRule rule) {
        draggableRule = rule;
        return this;
    }

    public EasyWindow show() {
        if (!showing) {
            windowManager.addView(decorView, params);
            showing = true;
            if (draggableRule != null) draggableRule.start(decorView, windowManager, params);
        }
        return this;
    }

    public void recycle() {
        if (showing) windowManager.removeViewImmediate(decorView);
        showing = false;
    }
}
