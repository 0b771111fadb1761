/*
 * Holds the current filter selection as five id/name pairs, each defaulting to id 0 with name
 * "全部", and toMap flattens them into a key-value map; the fields are mutable so a selection can be
 * updated in place.
 */
package com.rentenex.vvdig.ui.view

data class FilterCondition(
    var nationalityId: Int = 0,
    var nationalityName: String = "全部",
    var genderId: Int = 0,
    var genderName: String = "全部",
    var ageId: Int = 0,
    var ageName: String = "全部",
    var professionId: Int = 0,
    var professionName: String = "全部",
    var languageId: Int = 0,
    var languageName: String = "全部"
) {
    // 转换为 Map
    fun toMap(): Map<String, Any> {
        // Keys match the property names, and the map captures the values at call time, so later
        // field changes do not alter it.
        return mapOf(
            "nationalityId" to nationalityId,
            "nationalityName" to nationalityName,
            "genderId" to genderId,
            "genderName" to genderName,
            "ageId" to ageId,
            "ageName" to ageName,
            "professionId" to professionId,
            "professionName" to professionName,
            "languageId" to languageId,
            "languageName" to languageName
        )
    }
}
