/*
 * Top-level list of FilterItem groups that make up a filter configuration.
 */
package com.rentenex.vvdig.ui.view

data class FilterConfig(
    val filters: List<FilterItem>
)
