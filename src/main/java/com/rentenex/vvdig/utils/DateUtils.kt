/*
 * Formats the current local time from Calendar into two fixed shapes: an unpadded year-month-day
 * string and a padded month-day, tab, hour-minute string.
 */
package com.rentenex.vvdig.utils

import java.util.Calendar

object DateUtils {

/**
 * 获取格式化后的当前日期字符串（yyyy-M-d格式，无前导零）
 */
fun getDay(): String {
    val calendar = Calendar.getInstance()
    val year = calendar.get(Calendar.YEAR)
    val month = calendar.get(Calendar.MONTH) + 1  // 月份从0开始，需加1
    val day = calendar.get(Calendar.DAY_OF_MONTH)

    // No padding is used, so month 3, day 5 gives "<year>-3-5".
    return "${year}-${month}-${day}"
}

/**
 * 获取当前日期时间字符串（MM-dd\tHH:mm格式）
 */
fun getDayTime(): String {
    val calendar = Calendar.getInstance()
    val month = calendar.get(Calendar.MONTH) + 1  // 月份从0开始，需加1
    val day = calendar.get(Calendar.DAY_OF_MONTH)
    val hour = calendar.get(Calendar.HOUR_OF_DAY)
    val minute = calendar.get(Calendar.MINUTE)

    // Month 3, day 5 at 9:07 gives "03-05\t09:07", with a tab between the date and the time.
    return String.format("%02d-%02d\t%02d:%02d", month, day, hour, minute)
}
}
