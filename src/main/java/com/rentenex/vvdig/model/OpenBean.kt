/*
 * Holds one immutable integer status value, compared by value.
 */
package com.rentenex.vvdig.model

data class OpenBean(
    val status: Int
)
