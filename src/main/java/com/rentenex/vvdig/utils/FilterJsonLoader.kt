/*
 * Supplies the filter configuration parsed from a raw JSON resource and keeps the first successful
 * parse in memory for the life of the process. loadFilterConfig returns the cached instance when
 * one exists; otherwise it reads and parses the resource with Gson and stores the result. If the
 * resource is missing or parsing fails, it returns a hard-coded configuration. That fallback is
 * not cached, so each later call tries the resource again.
 */
package com.rentenex.vvdig.utils

import android.content.Context
import android.content.res.Resources
import com.google.gson.Gson
import com.rentenex.vvdig.R
import com.rentenex.vvdig.ui.view.FilterConfig
import com.rentenex.vvdig.ui.view.FilterItem
import com.rentenex.vvdig.ui.view.FilterOption
import java.io.InputStreamReader

/**
 * 筛选配置JSON加载工具类
 */
object FilterJsonLoader {
    
    /**
     * A single Gson instance is reused for every parse.
     */
    private val gson = Gson()
    
    // 缓存的筛选配置
    private var cachedFilterConfig: FilterConfig? = null
    
    /**
     * 加载筛选配置JSON
     * @param context Application Context
     * @return FilterConfig对象
     */
    fun loadFilterConfig(context: Context): FilterConfig {
        // 如果已有缓存，直接返回
        cachedFilterConfig?.let { return it }
        
        // Only a successful parse reaches the cache assignment; both catch branches build a fresh
        // default without caching it.
        return try {
            val inputStream = context.resources.openRawResource(R.raw.filter_config)
            // The stream is decoded explicitly as UTF-8, so non-ASCII text in the JSON does not
            // depend on the platform's default charset.
            val reader = InputStreamReader(inputStream, "UTF-8")
            val config = gson.fromJson(reader, FilterConfig::class.java)
            reader.close()
            inputStream.close()
            
            // 缓存配置
            cachedFilterConfig = config
            config
        } catch (e: Resources.NotFoundException) {
            // 如果文件不存在，返回默认配置
            getDefaultFilterConfig()
        } catch (e: Exception) {
            // Errors other than a missing resource print their stack trace before the fallback is
            // returned.
            e.printStackTrace()
            // 解析失败，返回默认配置
            getDefaultFilterConfig()
        }
    }
    
    /**
     * 获取默认的筛选配置
     */
    private fun getDefaultFilterConfig(): FilterConfig {
        // The fallback holds five filter groups, keyed nationality, gender, age, profession and
        // language. In each group, value 0 is the 'all' option, and the other values count up from
        // 1 in list order.
        return FilterConfig(
            filters = listOf(
                FilterItem(
                    key = "nationality",
                    title = "国籍",
                    options = listOf(
                        FilterOption("全部", 0),
                        FilterOption("国内", 1),
                        FilterOption("国外", 2)
                    )
                ),
                FilterItem(
                    key = "gender",
                    title = "性别",
                    options = listOf(
                        FilterOption("全部", 0),
                        FilterOption("女性", 1),
                        FilterOption("男性", 2)
                    )
                ),
                FilterItem(
                    key = "age",
                    title = "年龄",
                    options = listOf(
                        FilterOption("全部", 0),
                        FilterOption("青年", 1),
                        FilterOption("中年", 2),
                        FilterOption("老年", 3),
                        FilterOption("少儿", 4)
                    )
                ),
                FilterItem(
                    key = "profession",
                    title = "职业",
                    options = listOf(
                        FilterOption("全部", 0),
                        FilterOption("教师", 1),
                        FilterOption("律师", 2),
                        FilterOption("志愿填报师", 3),
                        FilterOption("普通主播", 4),
                        FilterOption("学生", 5)
                    )
                ),
                FilterItem(
                    key = "language",
                    title = "语言",
                    options = listOf(
                        FilterOption("全部", 0),
                        FilterOption("汉语", 1),
                        FilterOption("英语", 2),
                        FilterOption("粤语", 3),
                        FilterOption("日语", 4),
                        FilterOption("韩语", 5)
                    )
                )
            )
        )
    }
}
