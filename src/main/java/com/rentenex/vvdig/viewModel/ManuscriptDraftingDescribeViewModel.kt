/*
 * Sends JSON requests to the repository for a manuscript's chat history, for posting a chat
 * message, and for a streamed manuscript draft. The two suspend calls run on the IO dispatcher and
 * switch to Main only for the dialog and toasts. On failure they show the server's msg, or the
 * exception message, and return null. The stream function reads the response body as Server-Sent
 * Events line by line. It ends an event at each blank line and passes that event's data to
 * processEventData, which turns the JSON into a ManuscriptStreamState for the collector.
 */
package com.rentenex.vvdig.viewModel

import android.app.Application

import com.google.gson.Gson
import com.google.gson.JsonParser
import com.rentenex.vvdig.base.BaseViewModel
import com.rentenex.vvdig.model.ManuscriptBean
import com.rentenex.vvdig.model.ManuscriptChatBean
import com.rentenex.vvdig.model.ManuscriptChunk
import com.rentenex.vvdig.model.ManuscriptStreamState
import com.rentenex.vvdig.source.Repository
import com.rentenex.vvdig.utils.GsonUtils
import com.rentenex.vvdig.utils.ToastUtils

import java.io.BufferedReader
import java.io.InputStreamReader

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * 文稿生成详情
 */
class ManuscriptDraftingDescribeViewModel(
    application: Application,
    model: Repository
) : BaseViewModel<Repository>(application, model) {


    /**
     * 获取文稿聊天信息
     */
    suspend fun getManuscriptChat(id: Int, page: Int): ManuscriptChatBean? {
        return withContext(Dispatchers.IO) {
            val map = mutableMapOf<String, Any>(
                "id" to id,
                "page" to page,
            )

            val toJson = Gson().toJson(map)
            // The dialog is shown before the request, and the finally block dismisses it whether
            // the call returns, reports a failure code or throws.
            withContext(Dispatchers.Main) { showDialog() }
            val requestBody =
                toJson.toRequestBody("application/json".toMediaTypeOrNull())

            try {
                val manuscriptChatBean = model?.getManuscriptChat(requestBody)

                // Only code 200 counts as success. If model is null or the response is null, the
                // toast falls back to "请求失败" because msg is null too.
                if (manuscriptChatBean?.code == 200) {
                    // Returns the payload as it is, so a 200 response whose data is null also
                    // gives null.
                    manuscriptChatBean.data
                } else {
                    withContext(Dispatchers.Main) {
                        ToastUtils.showShort(
                            manuscriptChatBean?.msg ?: "请求失败"
                        )
                    }
                    null
                }

            } catch (e: Exception) {
                // Any exception becomes a toast and a null result, so callers never see the
                // exception.
                withContext(Dispatchers.Main) { ToastUtils.showShort(e.message ?: "网络请求失败") }
                null
            } finally {
                withContext(Dispatchers.Main) { dismissDialog() }
            }
        }
    }

    /**
     * 发送聊天信息
     */
    suspend fun sendChat(id: Int, text: String): String? {
        return withContext(Dispatchers.IO) {
            val map = mutableMapOf<String, Any>(
                "manuscript_id" to id,
                "text" to text,
            )

            val toJson = Gson().toJson(map)
            withContext(Dispatchers.Main) { showDialog() }
            val requestBody =
                toJson.toRequestBody("application/json".toMediaTypeOrNull())

            try {
                val manuscriptChatBean = model?.sendChat(requestBody)

                if (manuscriptChatBean?.code == 200) {
                    // On success this returns the server's msg rather than data, so the caller can
                    // treat a non-null string as success.
                    manuscriptChatBean.msg
                } else {
                    withContext(Dispatchers.Main) {
                        ToastUtils.showShort(
                            manuscriptChatBean?.msg ?: "请求失败"
                        )
                    }
                    null
                }

            } catch (e: Exception) {
                withContext(Dispatchers.Main) { ToastUtils.showShort(e.message ?: "网络请求失败") }
                null
            } finally {
                withContext(Dispatchers.Main) { dismissDialog() }
            }
        }
    }


    /**
     * 撰写文稿 - 流式传输
     * 使用SSE（Server-Sent Events）接收流式数据
     */
    fun createManuscriptStream(
        type: Int,
        theme: String,
        scene: String,
        num: Int,
        keyword: String,
        content: String
    ): Flow<ManuscriptStreamState> = flow {
        val map = mutableMapOf<String, Any>(
            "type" to type,
            "theme" to theme,
            "scene" to scene,
            "num" to num,
            "keyword" to keyword,
            "content" to content,
        )

        val toJson = Gson().toJson(map)
        // Because of flowOn(Dispatchers.IO), this block runs on IO, so showing the dialog needs an
        // explicit switch to Main.
        withContext(Dispatchers.Main) { showDialog() }
        val requestBody = toJson.toRequestBody("application/json".toMediaTypeOrNull())

        try {
        // Loading is emitted before any network bytes arrive, so the collector can show progress
        // right away.
        emit(ManuscriptStreamState.Loading)

        // Each response from the repository flow is parsed separately. A response with a null body
        // is skipped.
        model?.createManuscriptStream(requestBody)?.collect { response ->
            val body = response.body() ?: return@collect

            val reader = BufferedReader(InputStreamReader(body.byteStream()))
            try {
                var line: String?
                var eventType: String? = null
                var eventId: String? = null
                // Collects the data lines of the current event. Several data lines are joined with
                // no separator: "data: {\"a\"" followed by "data: :1}" gives {"a":1}.
                var dataBuilder = StringBuilder()

                // The loop ends only when the stream ends. Data still buffered then, because no
                // blank line followed it, is never processed.
                while (reader.readLine().also { line = it } != null) {
                    when {
                        line!!.isEmpty() -> {
                            // 空行表示一个事件的结束，处理累积的数据
                            val data = dataBuilder.toString().trim()
                            // Whitespace-only data is dropped. The event type and id are still
                            // reset below, so they never carry over to the next event.
                            if (data.isNotEmpty()) {
                                val state = processEventData(data, eventType, eventId)
                                // A null state means processEventData did not recognise the event,
                                // so nothing is emitted.
                                state?.let { emit(it) }
                            }
                            // 重置状态
                            dataBuilder = StringBuilder()
                            eventType = null
                            eventId = null
                        }

                        // The prefix includes the space, which is why substring(7) is used. A line
                        // such as "event:chunk", with no space, matches no branch and is ignored.
                        line!!.startsWith("event: ") -> {
                            eventType = line!!.substring(7).trim()
                        }

                        line!!.startsWith("id: ") -> {
                            eventId = line!!.substring(4).trim()
                        }

                        line!!.startsWith("data: ") -> {
                            // The data is kept untrimmed here and only trimmed as a whole when the
                            // event is dispatched.
                            dataBuilder.append(line!!.substring(6))
                        }

                        // Lines starting with a colon are skipped, as are any lines that match no
                        // branch.
                        line!!.startsWith(":") -> {
                            // 注释行，忽略
                            continue
                        }
                    }
                }

            } finally {
                // The reader and the body are closed even if emit or parsing throws partway
                // through the stream.
                reader.close()
                body.close()
            }
        }
        } finally {
            // NonCancellable lets the dialog be dismissed even when the collector cancels the
            // flow.
            withContext(NonCancellable + Dispatchers.Main) { dismissDialog() }
        }
    }.flowOn(Dispatchers.IO)


    /**
     * 处理SSE事件数据
     * @param data 事件数据内容
     * @param eventType 事件类型
     * @param eventId 事件ID
     */
    fun processEventData(
        data: String,
        eventType: String?,
        eventId: String?
    ): ManuscriptStreamState? {
        // Any failure, such as malformed JSON, data that is not an object, or a field of the wrong
        // type, is turned into an Error state instead of being thrown.
        try {
            // 根据事件类型处理不同的数据
            val jsonElement = JsonParser.parseString(data)
            val jsonObject = jsonElement.asJsonObject

            // An event with no "event:" line is treated as "message", so bare data events are
            // handled as chunks.
            when (eventType ?: "message") {
                "chunk", "message" -> {
                    // 处理文本片段数据
                    if (jsonObject.has("content") && jsonObject.has("index")) {
                        // Both content and index are required. Without index, control falls
                        // through to the content-only check at the end.
                        val chunk = GsonUtils.fromJson(jsonObject, ManuscriptChunk::class.java)

                        // 检查是否包含进度信息
                        if (jsonObject.has("progress")) {
                            // Example: {"content":"a","index":3,"progress":40} gives Progress(40,
                            // chunk).
                            val progress = jsonObject.get("progress").asInt
                            return ManuscriptStreamState.Progress(progress, chunk)
                        }

                        return ManuscriptStreamState.Data(chunk)
                    }
                }

                "progress" -> {
                    // 处理纯进度事件
                    if (jsonObject.has("progress")) {
                        val progress = jsonObject.get("progress").asInt
                        return ManuscriptStreamState.Progress(progress)
                    }
                }

                "complete", "done" -> {
                    // 处理完成事件
                    val manuscriptBean = if (jsonObject.has("manuscript")) {
                        GsonUtils.fromJson(
                            jsonObject.get("manuscript"),
                            ManuscriptBean::class.java
                        )
                    } else {
                        // If content is also missing, get returns null, so an empty string is
                        // used.
                        ManuscriptBean(jsonObject.get("content")?.asString ?: "", 1)
                    }
                    return ManuscriptStreamState.Complete(manuscriptBean)
                }

                "error" -> {
                    // 处理错误事件
                    val errorMessage = when {
                        // message is checked before error, so it wins when both are present.
                        jsonObject.has("message") -> jsonObject.get("message").asString
                        jsonObject.has("error") -> jsonObject.get("error").asString
                        else -> "未知错误"
                    }
                    return ManuscriptStreamState.Error(errorMessage)
                }
            }

            // 其他情况：包含content时按数据片段处理
            if (jsonObject.has("content")) {
                val chunk = GsonUtils.fromJson(jsonObject, ManuscriptChunk::class.java)
                return ManuscriptStreamState.Data(chunk)
            }

        } catch (e: Exception) {
            return ManuscriptStreamState.Error("数据解析错误: ${e.message}")
        }

        // Returns null when the event matches no case; the caller then emits nothing.
        return null
    }
}
