/*
 * Wraps the default MMKV store, opened lazily on first use, with typed put and get calls keyed by
 * string. MMKV must be initialized before any of these calls.
 */
package com.sollerel.util

import androidx.collection.ArraySet
import com.tencent.mmkv.MMKV

object PreferenceUtils {
    private val sp: MMKV by lazy {
        MMKV.defaultMMKV()
    }

    fun putString(key: String, value: String) {
        sp.run {
            encode(key, value)
        }
    }

    fun getString(key: String): String? {
        return sp.run {
            // Gives null when the key has no stored string.
            decodeString(key, null)
        }
    }

    fun putInt(key: String, value: Int) {
        sp.run {
            encode(key, value)
        }
    }

    /**
     * The caller's default comes back when the key is missing.
     */
    fun getInt(key: String, defaultValue: Int): Int {
        return sp.run {
            decodeInt(key, defaultValue)
        }
    }

    fun putBoolean(key: String, value: Boolean) {
        sp.run {
            encode(key, value)
        }
    }

    fun getBoolean(key: String, defaultValue: Boolean = false): Boolean {
        return sp.run {
            decodeBool(key, defaultValue)
        }
    }

    fun putSet(key: String, value: Set<String>) {
        sp.run {
            encode(key, value)
        }
    }

    fun getSet(key: String): Set<String>? {
        return sp.run {
            // An empty ArraySet is passed as the default, so a missing key gives an empty set.
            decodeStringSet(key, ArraySet())
        }
    }

}
