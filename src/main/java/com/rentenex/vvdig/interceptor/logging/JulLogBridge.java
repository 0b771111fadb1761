package com.rentenex.vvdig.interceptor.logging;

/**
 * Static helper that sends a message to java.util.logging under the given logger name; it cannot
 * be instantiated.
 */
class JulLogBridge {
    protected JulLogBridge() {
        throw new UnsupportedOperationException();
    }

    static void log(int i, String str, String str2) {
        java.util.logging.Logger logger = java.util.logging.Logger.getLogger(str);
        // Only level 4 maps to INFO; every other value, including lower ones, is logged as
        // WARNING.
        if (i != 4) {
            logger.log(java.util.logging.Level.WARNING, str2);
        } else {
            logger.log(java.util.logging.Level.INFO, str2);
        }
    }
}
