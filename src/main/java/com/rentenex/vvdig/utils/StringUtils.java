/*
 * Provides null-tolerant emptiness and content-equality checks for any CharSequence.
 */
package com.rentenex.vvdig.utils;

/**
 * 字符串判断工具
 */
public final class StringUtils {

    private StringUtils() {
    }

    /**
     * null 或长度为 0 时为空
     */
    public static boolean isEmpty(final CharSequence s) {
        return s == null || s.length() == 0;
    }

    /**
     * 两个字符串内容相同时返回 true，两者都为 null 也算相同
     */
    public static boolean equals(final CharSequence s1, final CharSequence s2) {
        // The same reference, including both being null, returns true at once.
        if (s1 == s2) return true;
        if (s1 == null || s2 == null) return false;
        // contentEquals compares characters across types, so a String and a StringBuilder both
        // holding "ab" are equal.
        return s1.toString().contentEquals(s2);
    }
}
