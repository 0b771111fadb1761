/*
 * Pairs a list of DigitalVoiceItem records with a total count; nothing ties total to the list
 * size.
 */
package com.rentenex.vvdig.model

data class DigitalVoiceListBean(
    val data: List<DigitalVoiceItem>,
    val total: Int
)
