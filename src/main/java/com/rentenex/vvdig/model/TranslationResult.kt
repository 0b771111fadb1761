/*
 * Carries one translation outcome: detected and target languages, both texts, timing.
 */
package com.rentenex.vvdig.model

import java.io.Serializable

/**
 * Implementing Serializable lets instances pass through Java serialization.
 */
data class TranslationResult(
    val detected_language: String,
    val original_text: String,
    val processing_time: Double,
    val target_language: String,
    val timestamp: Double,
    val translated_text: String
) : Serializable
