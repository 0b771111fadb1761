/*
 * Copies objects and lists by turning them into JSON with one shared Gson and parsing the result
 * back, so the copy shares no references that Gson serializes. deepCopy parses into the given
 * class. deepCopyList copies element by element using each element's runtime class.
 * deepCopyDataBeanList parses the whole list through a TypeToken for TaskBean.DataBean.
 */
package com.rentenex.vvdig.utils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.rentenex.vvdig.model.TaskBean

object DeepCopyUtil {
    private val gson = Gson()

    /**
     * 深拷贝
     * @param obj 要拷贝的对象
     * @param clazz 对象的Class类型
     * @return 深拷贝的新对象
     */
    @JvmStatic
    fun <T> deepCopy(obj: T, clazz: Class<T>): T {
        // 先将对象转换为JSON字符串
        val jsonString = gson.toJson(obj)
        // 将JSON字符串再转换回对象
        return gson.fromJson(jsonString, clazz)
    }

    /**
     * 深拷贝List
     * @param list 要拷贝的List
     * @return 深拷贝的新List
     */
    @JvmStatic
    fun <T> deepCopyList(list: List<T>?): List<T> {
        // 获取List的类型
        val typeToken = object : TypeToken<List<T?>?>() {}
        // 先将List转换为JSON字符串
        val jsonString = gson.toJson(list)
        // 将JSON字符串再转换回List对象
        if (list == null) return gson.fromJson<List<T>>(jsonString, typeToken.type)
        // T is erased inside the TypeToken, so each element is round-tripped through its own
        // runtime class. Null elements stay null, and a list of two beans yields two new beans of
        // the same classes.
        return list.map { if (it == null) it else gson.fromJson(gson.toJson(it), (it as Any).javaClass) as T }
    }

    /**
     * 深拷贝List<DataBean>
     * @param list 要拷贝的List<DataBean>
     * @return 深拷贝的新List<DataBean>
     */
    @JvmStatic
    fun deepCopyDataBeanList(list: List<TaskBean.DataBean>?): MutableList<TaskBean.DataBean> {
        // 获取List<DataBean>的类型
        val typeToken =
            object : TypeToken<MutableList<TaskBean.DataBean?>?>() {}
        // 先将List<DataBean>转换为JSON字符串
        val jsonString = gson.toJson(list)
        // 将JSON字符串再转换回List<DataBean>对象
        return gson.fromJson<MutableList<TaskBean.DataBean>>(jsonString, typeToken.type)
    }
}
