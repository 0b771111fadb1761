// Stand-in for EasyWindow's MovingWindowDraggableRule (com.hjq.window, not served by the registry):
// the window follows the finger.
package com.hjq.window.draggable;

import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

public class MovingWindowDraggableRule extends AbstractWindowDraggableRule {

    private float downX, downY;
    private int startX, startY;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                startX = params.x;
                startY = params.y;
                return true;
            case MotionEvent.ACTION_MOVE:
                int dy = (int) (event.getRawY() - downY);
                params.x = startX + (int) (event.getRawX() - downX);
                params.y = (params.gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM ? startY - dy : startY + dy;
                windowManager.updateViewLayout(decorView, params);
                return true;
            default:
                return false;
        }
    }
}
