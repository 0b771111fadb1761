/*
 * Adds a long-press highlight to a view: a long click swaps in the pressed drawable and calls
 * viewClick.onLongClick, and lifting or cancelling the touch restores the normal background.
 * isLongPressed makes each swap happen only on a change of state.
 */
package com.rentenex.vvdig.utils

import android.view.MotionEvent
import android.view.View
import com.rentenex.vvdig.R
import com.rentenex.vvdig.callBack.ViewClickCallBack

class UpViewBackgroundUtils {

    var viewClick: ViewClickCallBack? = null

    fun setView(view: View){
        initCallBack(view)
    }

    fun setView(view: View,viewClick:ViewClickCallBack?){
        this.viewClick = viewClick
        initCallBack(view)
    }

    fun initCallBack(view: View) {
        // Returning true consumes the long click, so releasing the finger afterwards does not also
        // fire a normal click.
        view.setOnLongClickListener {
            setLongPressedState(true,view)
            true
        }
        view.setOnTouchListener(object : View.OnTouchListener{
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                when (event?.action) {
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        // 触摸结束或取消，恢复普通背景
                        setLongPressedState(false,view)
                    }
                }
                // Returning false lets the view's own touch handling run, and that handling is
                // what detects the long press.
                return false
            }
        })
    }

    // 普通背景颜色
    private var normalBackground = R.color.transparent
    // 长按背景颜色
    private var pressedBackground = R.drawable.follow_view

    // 当前按钮按下状态
    private var isLongPressed = false


    // 根据长按状态切换背景
    fun setLongPressedState(pressed: Boolean,view: View) {
        // Repeated calls with the same state do nothing, so an UP after a plain tap leaves the
        // background alone.
        if (isLongPressed != pressed) {
            isLongPressed = pressed
            if (pressed) {
                // 设置按下后的背景色
                if (pressedBackground != 0){
                    view.setBackgroundResource(pressedBackground)
                    viewClick?.onLongClick(view)
                }
            } else {
                // 恢复原来的背景色
                if (normalBackground != 0){
                    view.setBackgroundResource(normalBackground)
                }
            }
        }
    }
}
