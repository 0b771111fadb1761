/*
 * Logs each OkHttp call in two halves around chain.proceed. Before: the request line, headers and
 * a small body. After: the status, URL, elapsed milliseconds, headers and a peeked body. How much
 * is logged grows with the Level, and the response returned is the one the chain produced.
 */
package com.rentenex.vvdig.interceptor.logging;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.internal.platform.Platform;
import okio.Buffer;

/**
 * OkHttp interceptor that logs each request and its reply at the given Level, through the given
 * Logger, or through java.util.logging when there is none.
 */
public class LoggingInterceptor implements Interceptor {

    private static final String TAG = "LoggingInterceptor";
    private final Level level;
    private final Logger logger;

    public LoggingInterceptor(Level level, Logger logger) {
        this.level = level;
        this.logger = logger;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // NONE skips every log call and all timing.
        if (level == Level.NONE) {
            return chain.proceed(request);
        }
        log("--> " + request.method() + " " + request.url());
        if (level != Level.BASIC) {
            log(request.headers().toString());
        }
        RequestBody body = request.body();
        // One-shot bodies are skipped because writeTo would use up their only write. Other bodies
        // are logged only up to 1024 * 1024 = 1,048,576 bytes.
        if (level == Level.BODY && body != null && !body.isOneShot() && body.contentLength() <= 1024 * 1024) {
            Buffer buffer = new Buffer();
            body.writeTo(buffer);
            log(buffer.readUtf8());
        }
        // Timing starts after the request is logged, so it measures only the rest of the chain.
        long start = System.nanoTime();
        Response response = chain.proceed(request);
        log("<-- " + response.code() + " " + request.url() + " (" + TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start) + "ms)");
        if (level != Level.BASIC) {
            log(response.headers().toString());
        }
        if (level == Level.BODY) {
            // peekBody copies up to 1 MiB without consuming the real body, so the caller can still
            // read the returned response in full.
            log(response.peekBody(1024 * 1024).string());
        }
        return response;
    }

    private void log(String msg) {
        // A null Logger sends output to JulLogBridge instead.
        if (logger == null) {
            JulLogBridge.log(Platform.INFO, TAG, msg);
        } else {
            logger.log(Platform.INFO, TAG, msg);
        }
    }
}
