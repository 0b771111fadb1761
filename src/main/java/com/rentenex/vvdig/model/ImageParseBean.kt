/*
 * Wraps a list of mutable entries, each pairing a path with its content and template content.
 */
package com.rentenex.vvdig.model

data class ImageParseBean (
    val list: List<Item1>,
) {
    data class Item1(
        var path: String,
        var content: String,
        var templateContent: String
    )
}
