/*
 * Four constants declared in the order NONE, BASIC, HEADERS, BODY, so their ordinals rise in that
 * order.
 */
package com.rentenex.vvdig.interceptor.logging;

public enum Level {
    NONE,
    BASIC,
    HEADERS,
    BODY
}
