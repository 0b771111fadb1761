/*
 * Reports the soft keyboard opening and closing by checking the visible window height on every
 * global layout of the activity's content view. Each pass compares that height with the one from
 * the previous pass. A drop of more than 100 px reports shown with the size of the drop, and a
 * rise of more than 100 px reports hidden with the size of the rise. isKeyboardVisible keeps the
 * same state from being reported twice. start and stop add and remove the same listener instance,
 * so they must be called as a pair.
 */
package com.rentenex.vvdig.utils

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

class KeyboardListenerHelper(
    private val activity: Activity,
    private val callback: (Boolean, Int) -> Unit
) {
    private var isKeyboardVisible = false
    private var lastVisibleHeight = 0

    private val rootView = activity.findViewById<View>(android.R.id.content)

    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        val r = Rect()
        rootView.getWindowVisibleDisplayFrame(r)
        val currentVisibleHeight = r.height()

        when {
            // The first pass only records a baseline, so nothing is reported until a later change.
            // For example, 2000 then 1200 calls callback(true, 800).
            lastVisibleHeight == 0 -> lastVisibleHeight = currentVisibleHeight
            lastVisibleHeight - currentVisibleHeight > 100 -> {
                if (!isKeyboardVisible) {
                    isKeyboardVisible = true
                    val heightDiff = lastVisibleHeight - currentVisibleHeight
                    callback(true, heightDiff)
                }
            }
            currentVisibleHeight - lastVisibleHeight > 100 -> {
                if (isKeyboardVisible) {
                    isKeyboardVisible = false
                    val heightDiff = currentVisibleHeight - lastVisibleHeight
                    callback(false, heightDiff)
                }
            }
        }
        // The height is stored on every pass, so a change that happens in steps of 100 px or less
        // per pass is never reported.
        lastVisibleHeight = currentVisibleHeight
    }

    fun start() {
        rootView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    fun stop() {
        rootView.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
    }
}
