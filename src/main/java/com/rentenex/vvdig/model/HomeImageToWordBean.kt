/*
 * Immutable value pairing an Int icon with a title string.
 */
package com.rentenex.vvdig.model

data class HomeImageToWordBean(val icon: Int, val title: String)
