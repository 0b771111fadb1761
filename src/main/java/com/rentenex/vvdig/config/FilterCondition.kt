package com.rentenex.vvdig.config

// 筛选条件，id 为 0 表示“全部”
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
)
