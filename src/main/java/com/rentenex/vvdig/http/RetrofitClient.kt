/*
 * Builds and caches one Retrofit for the current BaseConfig.baseUrl and rebuilds it when that URL
 * has changed since the last call. Every client made here has the same interceptor order: the
 * per-method timeout interceptor first, then TokenInterceptor, then LoggingInterceptor, whose
 * level depends on Constant.IS_DEBUG_LOG. StreamConverterFactory handles return types whose raw
 * type is Flow and is asked before Gson. createLegalChatApi copies the cached Retrofit with a
 * client whose timeouts are all AI_TIMEOUT.
 */
package com.rentenex.vvdig.http

import com.rentenex.vvdig.config.BaseConfig
import com.rentenex.vvdig.interceptor.AiTime
import com.rentenex.vvdig.interceptor.TokenInterceptor
import com.rentenex.vvdig.interceptor.logging.Level
import com.rentenex.vvdig.interceptor.logging.Logger
import com.rentenex.vvdig.interceptor.logging.LoggingInterceptor
import com.rentenex.vvdig.utils.Constant
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Invocation
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.lang.reflect.Type
import java.util.concurrent.TimeUnit

/**
 * Retrofit 单例，地址取自 BaseConfig.baseUrl，地址改变后重新创建
 */
class RetrofitClient private constructor() {

    companion object {
        //超时时间
        private const val DEFAULT_TIMEOUT = 20L

        //AI 生成接口（@AiTime）的超时时间
        private const val AI_TIMEOUT = 300L

        /**
         * The cached instance and the URL it was built with; only the synchronized getInstance
         * reads and writes them together.
         */
        private var retrofit: Retrofit? = null
        private var retrofitUrl: String? = null

        val instance: Retrofit
            /**
             * The getter is renamed retrofit for JVM callers and calls getInstance each time, so
             * it follows baseUrl changes.
             */
            @JvmName("retrofit") get() = getInstance()

        @JvmStatic
        @Synchronized
        fun getInstance(): Retrofit {
            val baseUrl = BaseConfig.baseUrl
            // Builds on first use or when baseUrl differs from the cached one. If the URL is
            // switched from one host to another, the next call builds a new client; an unchanged
            // URL returns the cached object.
            if (retrofit == null || retrofitUrl != baseUrl) {
                // Retrofit asks converter factories in the order they were added, so
                // StreamConverterFactory claims Flow types before Gson tries to parse the body.
                retrofit = Retrofit.Builder()
                    .client(createClient(DEFAULT_TIMEOUT))
                    .addConverterFactory(StreamConverterFactory)
                    .addConverterFactory(GsonConverterFactory.create())
                    .baseUrl(baseUrl)
                    .build()
                retrofitUrl = baseUrl
            }
            return retrofit!!
        }

        /**
         * 法律助理的问答由 AI 生成，整个接口使用长超时
         */
        @JvmStatic
        fun <T> createLegalChatApi(service: Class<T>): T =
            getInstance().newBuilder().client(createClient(AI_TIMEOUT)).build().create(service)

        /**
         * Connect, read and write timeouts all equal timeout seconds: 20 for the shared client and
         * 300 for the legal chat client.
         */
        private fun createClient(timeout: Long): OkHttpClient = OkHttpClient.Builder()
            .connectTimeout(timeout, TimeUnit.SECONDS)
            .readTimeout(timeout, TimeUnit.SECONDS)
            .writeTimeout(timeout, TimeUnit.SECONDS)
            .addInterceptor { chain ->
                val method = chain.request().tag(Invocation::class.java)?.method()
                // Retrofit tags each request with its Invocation, so the service method can be
                // read here. A method annotated AiTime gets 300-second read and write timeouts for
                // this call only, while the connect timeout stays as built.
                if (method?.isAnnotationPresent(AiTime::class.java) == true) {
                    chain.withReadTimeout(AI_TIMEOUT.toInt(), TimeUnit.SECONDS)
                        .withWriteTimeout(AI_TIMEOUT.toInt(), TimeUnit.SECONDS)
                        .proceed(chain.request())
                } else {
                    chain.proceed(chain.request())
                }
            }
            .addInterceptor(TokenInterceptor())
            .addInterceptor(LoggingInterceptor(if (Constant.IS_DEBUG_LOG) Level.BODY else Level.NONE, Logger.DEFAULT))
            .build()
    }

    /**
     * 流式接口（Flow<Response<ResponseBody>>）直接交出未读的响应体
     */
    private object StreamConverterFactory : Converter.Factory() {
        /**
         * Returning null for any raw type other than Flow passes the type on to the next factory,
         * which is Gson.
         */
        override fun responseBodyConverter(type: Type, annotations: Array<out Annotation>, retrofit: Retrofit)
                : Converter<ResponseBody, *>? = if (getRawType(type) == Flow::class.java) {
            // Wraps the unread body in a one-item Flow of Response.success without reading or
            // closing it, so both are left to whoever collects the Flow.
            Converter<ResponseBody, Flow<Response<ResponseBody>>> { flowOf(Response.success(it)) }
        } else null
    }
}
