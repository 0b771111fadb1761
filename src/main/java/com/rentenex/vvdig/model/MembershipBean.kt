/*
 * Models a membership plan list whose JSON keys must match the property names exactly, since
 * nothing here is annotated.
 */
package com.rentenex.vvdig.model

data class MembershipBean(
    val list: List<ListDTO> = listOf()
) {
    /**
     * Every property has a default, so Kotlin generates a no-argument constructor and keys missing
     * from the JSON keep these values.
     */
    data class ListDTO(
        val id: Int = 0,
        val name: String = "",
        val limitCount: Int = 0,
        val limitDay: Int = 0,
        val user_type: Int = 0,
        val is_recommend: Int = 0,
        val price: String = "",
        val buy_desc: String = "",
        val desc: String = "",
        val xz_coupon_num: Int = 0,
        val apple_products_id: String = "",
        val apple_price: String = "",
        var isSelected:Boolean = false
    )
}
