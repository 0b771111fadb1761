/*
 * Wraps the private "vvdig_sp" preferences file. Getters default to false or "", and put and
 * remove write through apply.
 */
package com.rentenex.vvdig.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 读写
 */
public final class SPUtils {

    private final SharedPreferences sp;

    private SPUtils(Context context) {
        sp = context.getSharedPreferences("vvdig_sp", Context.MODE_PRIVATE);
    }

    public static SPUtils getInstance(Context context) {
        // Each call builds a new wrapper, but Android caches SharedPreferences by name within a
        // process, so every wrapper sees the others' writes.
        return new SPUtils(context.getApplicationContext());
    }

    public boolean getBoolean(String key) {
        return sp.getBoolean(key, false);
    }

    public String getString(String key) {
        // A missing key reads as "", so an absent value and a stored empty string cannot be told
        // apart.
        return sp.getString(key, "");
    }

    public void put(String key, boolean value) {
        // apply updates memory at once and writes to disk in the background, so a read straight
        // afterwards sees the new value.
        sp.edit().putBoolean(key, value).apply();
    }

    public void put(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public void remove(String key) {
        sp.edit().remove(key).apply();
    }
}
