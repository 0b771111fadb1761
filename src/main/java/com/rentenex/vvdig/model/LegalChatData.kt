/*
 * Three-string payload implementing java.io.Serializable for Java object serialization.
 */
package com.rentenex.vvdig.model

import java.io.Serializable

data class LegalChatData(
    val finish_reason: String,
    val session_id: String,
    val text: String
): Serializable
