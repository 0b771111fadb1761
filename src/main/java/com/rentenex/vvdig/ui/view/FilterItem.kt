/*
 * One filter group: a key, a display title and its selectable options.
 */
package com.rentenex.vvdig.ui.view

data class FilterItem(
    val key: String,
    val title: String,
    val options: List<FilterOption>
)
