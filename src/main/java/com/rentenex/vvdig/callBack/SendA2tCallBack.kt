/*
 * Listener that receives a SendAt2Bean on click, or an error signal without details.
 */
package com.rentenex.vvdig.callBack

import com.rentenex.vvdig.model.SendAt2Bean

interface SendA2tCallBack {
    fun onClick(value: SendAt2Bean)
    fun error()
}
