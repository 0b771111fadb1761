/*
 * Pairs a read-only list of Data entries with an Int total.
 */
package com.rentenex.vvdig.model

data class TranListBean(
    val data: List<Data>,
    val total: Int
)
