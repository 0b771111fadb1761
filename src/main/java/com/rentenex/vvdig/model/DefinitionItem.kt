/*
 * Describes a selectable quality option with a bitrate and a member-only flag.
 */
package com.rentenex.vvdig.model

/**
 * Only isSelect is mutable, and changing it also changes equals and hashCode.
 */
data class DefinitionItem(
    val id: Int,
    val name: String,
    val bitrate: String,
    val isMember: Boolean,
    var isSelect: Boolean
)
