/*
 * Pairs a name and imageResId with a mutable isSelected flag that starts as false.
 */
package com.rentenex.vvdig.model

data class VoiceItem(
    val name: String,
    val imageResId: Int,
    var isSelected: Boolean = false
)
