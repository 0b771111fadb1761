/*
 * Immutable record of a file path, message, position and success flag.
 */
package com.rentenex.vvdig.model

data class FileUpBean(
    val file_path: String,
    val msg: String,
    val position: Int,
    val success: Boolean
)
