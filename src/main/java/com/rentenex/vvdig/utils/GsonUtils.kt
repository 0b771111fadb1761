/*
 * Forwards to one shared Gson instance. The Type overload of fromJson keeps generic parameters,
 * such as a list's element type, that a Class cannot carry.
 */
package com.rentenex.vvdig.utils

import com.google.gson.Gson
import com.google.gson.JsonElement
import java.lang.reflect.Type

object GsonUtils {
    private val gson = Gson()

    fun toJson(data: Any): String {
        return gson.toJson(data)
    }

    fun <T> fromJson(json: JsonElement?, classOfT: Class<T>): T {
        return gson.fromJson(json, classOfT)
    }

    fun <T> fromJson(json: String, typeOfT: Type): T {
        return gson.fromJson(json, typeOfT)
    }

}
