/*
 * Pairs a numeric id with a name; equality compares both.
 */
package com.rentenex.vvdig.model

data class LanguageBean(
    val id: Int,
    val name: String
)
