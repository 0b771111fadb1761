/*
 * Holds the full list of filter groups, each one a FilterItem.
 */
package com.rentenex.vvdig.config

data class FilterConfig(
    val filters: List<FilterItem>
)
