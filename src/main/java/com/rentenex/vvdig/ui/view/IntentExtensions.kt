/*
 * Version-aware helpers that read a Parcelable extra from an Intent or a Bundle and return null
 * when the key is absent.
 */
package com.rentenex.vvdig.ui.view

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable

inline fun <reified T : Parcelable> Intent.getParcelableExtraCompat(key: String): T? {
    // API 33 and up use the typed overload, which needs the reified T's class; this is why both
    // functions are inline.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getParcelableExtra(key, T::class.java)
    } else {
        // Older APIs use the deprecated untyped call, with T inferred from the return type.
        @Suppress("DEPRECATION")
        getParcelableExtra(key)
    }
}
inline fun <reified T : Parcelable> Bundle.getParcelableCompat(key: String): T? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getParcelable(key, T::class.java)
    } else {
        @Suppress("DEPRECATION")
        getParcelable(key)
    }
}
