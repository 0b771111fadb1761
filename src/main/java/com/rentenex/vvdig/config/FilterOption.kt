/*
 * One selectable choice within a filter, pairing a display name with an id.
 */
package com.rentenex.vvdig.config

data class FilterOption(
    val name: String,
    val id: Int
)
