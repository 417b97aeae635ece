/*
 * Gives SharedPreferences indexed access: prefs[key] = value writes through one editor, and
 * prefs[key] or prefs[key, default] reads back. On write the value's runtime type picks the
 * putter, and on read the default's runtime type picks the getter. A value stored as Int must
 * therefore be read with an Int default or class. For example, prefs["n"] = 5 calls putInt, and
 * prefs.get<Int>("n") maps Integer to the default 0, which sends read to getInt.
 */
package ru.altevel.base.utils.extensions

import android.content.SharedPreferences

/**
 * Stores [value] by its type. Null removes the key, so a later read gives the default.
 */
operator fun SharedPreferences.set(key: String, value: Any?) {
    val editor = edit()
    // An unsupported type throws before apply(), so nothing is written for that call.
    when (value) {
        null -> editor.remove(key)
        is String -> editor.putString(key, value)
        is Int -> editor.putInt(key, value)
        is Boolean -> editor.putBoolean(key, value)
        is Float -> editor.putFloat(key, value)
        is Long -> editor.putLong(key, value)
        is Set<*> -> editor.putStringSet(key, value.map { it.toString() }.toSet())
        else -> throw UnsupportedOperationException("Unsupported preference type: ${value.javaClass}")
    }
    // apply() updates the in-memory values at once and writes them to disk in the background,
    // returning no result.
    editor.apply()
}

/**
 * Reads [key] as T. With no stored value: "" for String, false, 0, 0L, 0f, or an empty set.
 */
inline operator fun <reified T> SharedPreferences.get(key: String): T = get(key, T::class.java)

operator fun <T> SharedPreferences.get(key: String, clazz: Class<T>): T {
    @Suppress("UNCHECKED_CAST")
    val default: Any = when (clazz) {
        String::class.java -> ""
        // Boxed and primitive classes share one default, so either form reaches getInt.
        java.lang.Integer::class.java, Int::class.javaPrimitiveType -> 0
        java.lang.Boolean::class.java, Boolean::class.javaPrimitiveType -> false
        java.lang.Float::class.java, Float::class.javaPrimitiveType -> 0f
        java.lang.Long::class.java, Long::class.javaPrimitiveType -> 0L
        else -> if (Set::class.java.isAssignableFrom(clazz)) emptySet<String>()
        else throw UnsupportedOperationException("Unsupported preference type: $clazz")
    }
    @Suppress("UNCHECKED_CAST")
    return read(key, default) as T
}

/**
 * Reads [key], giving [defaultValue] when nothing is stored.
 */
operator fun <T> SharedPreferences.get(key: String, defaultValue: T): T {
    // The default's type chooses the getter, so get("limit", 10L) reads with getLong.
    @Suppress("UNCHECKED_CAST")
    return read(key, defaultValue as Any) as T
}

/**
 * The default's runtime type selects the getter. A Set default is turned into a set of toString()
 * strings before getStringSet, and any other type throws.
 */
@PublishedApi
internal fun SharedPreferences.read(key: String, default: Any): Any? = when (default) {
    is String -> getString(key, default)
    is Int -> getInt(key, default)
    is Boolean -> getBoolean(key, default)
    is Float -> getFloat(key, default)
    is Long -> getLong(key, default)
    is Set<*> -> getStringSet(key, default.map { it.toString() }.toSet())
    else -> throw UnsupportedOperationException("Unsupported preference type: ${default.javaClass}")
}
