/*
 * Plain holder pairing a popup option's title with its mutable checked flag.
 */
package com.rentenex.vvdig.model

data class ManuscriptPopupBean(
	var title: String,
	var isCheck: Boolean,
)
