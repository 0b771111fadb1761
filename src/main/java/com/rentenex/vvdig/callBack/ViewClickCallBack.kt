/*
 * Listener that tells a long click, which receives the view, apart from a plain click.
 */
package com.rentenex.vvdig.callBack

import android.view.View

interface ViewClickCallBack {
    fun onLongClick(view: View)
    fun onClick()
}
