/*
 * Holds an optional target language, which defaults to null when omitted.
 */
package com.rentenex.vvdig.model

import java.io.Serializable

data class CreateTaskRequest(
    val target_lang: String? = null,
) : Serializable
