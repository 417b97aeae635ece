/*
 * Reads Android system properties by calling the hidden SystemProperties.get(String, String)
 * through reflection, falling back to the given default whenever the result is not a String.
 */
package ru.zenlalio.core.base.providers

import android.annotation.SuppressLint

object SystemPropProvider {
    operator fun get(key: String): String {
        return get(key, "")
    }

    fun get(key: String, def: String): String {
        @SuppressLint("PrivateApi")
        val c = Class.forName("android.os.SystemProperties")
        val method = c.getMethod("get", String::class.java, String::class.java)
        return method.invoke(c, key, def) as? String ?: def
    }
}
