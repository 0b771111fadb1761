// Stand-in for EasyWindow's OnWindowLayoutInflateListener (com.hjq.window, not served by the registry).
package com.hjq.window;

import android.view.View;
import android.view.ViewGroup;

public interface OnWindowLayoutInflateListener {

    void onWindowLayoutInflateFinished(EasyWindow window, View view, int layoutId, ViewGroup parentView);
}
