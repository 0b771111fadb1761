/*
 * A single selectable choice pairing a display name with its id.
 */
package com.rentenex.vvdig.ui.view

data class FilterOption(
    val name: String,
    val id: Int
)
