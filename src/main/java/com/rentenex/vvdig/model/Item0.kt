/*
 * Serializable record of one image entry: URLs, text, type codes, owner id and timestamps;
 * delete_time accepts any non-null value.
 */
package com.rentenex.vvdig.model

import java.io.Serializable

data class Item0(
    val clear_url: String,
    val create_time: String,
    val delete_time: Any,
    val id: Int,
    val image_url: String,
    val text: String,
    val type: Int,
    val se_type: String,
    val user_id: Int
): Serializable
