/*
 * Holds one record that Gson decodes from JSON. Each property is bound to its snake_case key
 * through @SerializedName, so the Kotlin names can differ from the key names. As a data class, it
 * gets equals, hashCode, copy and toString built from every property.
 */
package com.rentenex.vvdig.model

import com.google.gson.annotations.SerializedName

/**
 * Only html, templateName, templateId, text and filename are declared nullable. Gson sets fields
 * reflectively, so a key missing from the JSON can still leave a non-null property null.
 * deleteTime and reason are Any and accept whatever JSON type arrives.
 */
data class Item1(
    @SerializedName("content")
    var content: String,
    @SerializedName("create_time")
    var createTime: String,
    @SerializedName("delete_time")
    var deleteTime: Any,
    @SerializedName("down_status")
    var downStatus: Int,
    @SerializedName("file_type")
    var fileType: Int,
    @SerializedName("html")
    var html: String?,
    @SerializedName("template_name")
    var templateName: String?,
    @SerializedName("template_id")
    var templateId: Int?,
    @SerializedName("text")
    var text: String?,
    @SerializedName("filename")
    var filename: String?,
    @SerializedName("id")
    var id: Int,
    @SerializedName("language")
    var language: String,
    @SerializedName("mp3_len")
    var mp3Len: Int,
    @SerializedName("mp3_url")
    var mp3Url: String,
    @SerializedName("mp4_len")
    var mp4Len: Int,
    @SerializedName("mp4_url")
    var mp4Url: String,
    @SerializedName("reason")
    var reason: Any,
    @SerializedName("status")
    var status: Int,
    @SerializedName("template")
    var template: String,
    @SerializedName("type")
    var type: Int,
    @SerializedName("user_id")
    var userId: Int,
    @SerializedName("word_count")
    var wordCount: Int,
    @SerializedName("word_status")
    var wordStatus: Int,
    @SerializedName("word_task")
    var wordTask: String,
    @SerializedName("word_title")
    var wordTitle: String,
    @SerializedName("word_trans")
    var wordTrans: String,
    @SerializedName("word_trans_s")
    var wordTransS: String
)
