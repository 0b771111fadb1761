package com.rentenex.vvdig.interceptor.logging;

import okhttp3.internal.platform.Platform;

/**
 * Static helper that sends a message to java.util.logging under the given logger name; it cannot
 * be instantiated.
 */
class JulLogBridge {
    protected JulLogBridge() {
        throw new UnsupportedOperationException();
    }

    static void log(int level, String name, String message) {
        java.util.logging.Logger logger = java.util.logging.Logger.getLogger(name);
        // Only Platform.INFO maps to INFO; every other value, including lower ones, is logged as
        // WARNING.
        if (level != Platform.INFO) {
            logger.log(java.util.logging.Level.WARNING, message);
        } else {
            logger.log(java.util.logging.Level.INFO, message);
        }
    }
}
