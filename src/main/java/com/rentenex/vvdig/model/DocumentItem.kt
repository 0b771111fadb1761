/*
 * Immutable document value implementing Serializable for Java object serialization; fileName may
 * be omitted at construction.
 */
package com.rentenex.vvdig.model

import java.io.Serializable

data class DocumentItem(
    val id: Int,
    val title: String,
    val content: String,
    val createTime: String,
    val fileName: String = ""
) : Serializable
