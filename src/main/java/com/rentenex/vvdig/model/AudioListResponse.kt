/*
 * Wraps a list of AudioItem and a total; both default to null.
 */
package com.rentenex.vvdig.model

import java.io.Serializable

data class AudioListResponse(
    val data: List<AudioItem>? = null,
    val total: Int? = null
): Serializable
