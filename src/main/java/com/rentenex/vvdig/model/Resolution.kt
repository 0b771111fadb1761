/*
 * Holds two immutable integers, with and height, compared by value.
 */
package com.rentenex.vvdig.model

data class Resolution(
    val with: Int,
    val height: Int
)
