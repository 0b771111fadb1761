package com.rentenex.vvdig.model

import java.io.Serializable

/**
 * Timestamp defaults to creation time in epoch milliseconds, unless passed explicitly.
 */
data class ChatMessage(
    val id: String,
    val content: String,
    val isQuestion: Boolean, // true for a question, false for an answer
    val timestamp: Long = System.currentTimeMillis()
) : Serializable
