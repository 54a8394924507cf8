// Stand-in for AndroidX core-ktx's bundleOf (an AAR not served here): a Bundle of the given pairs.
@file:JvmName("BundleKt")

package androidx.core.os

import android.os.Bundle

fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle = Bundle().apply {
    for ((key, value) in pairs) {
        when (value) {
            null -> putString(key, null)
            is String -> putString(key, value)
            is Int -> putInt(key, value)
            is Long -> putLong(key, value)
            is Boolean -> putBoolean(key, value)
            else -> throw IllegalArgumentException("Illegal value type ${value.javaClass} for key \"$key\"")
        }
    }
}
