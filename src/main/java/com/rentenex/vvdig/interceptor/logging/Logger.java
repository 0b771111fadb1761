/*
 * Logging callback that takes a level, tag and message; DEFAULT ignores the tag and passes the
 * message and level to OkHttp's Platform logger.
 */
package com.rentenex.vvdig.interceptor.logging;

import okhttp3.internal.platform.Platform;

public interface Logger {
    public static final Logger DEFAULT = new Logger() {
        @Override
        public void log(int level, String tag, String message) {
            Platform.get().log(message, level, null);
        }
    };

    void log(int level, String tag, String message);
}
