/*
 * Abstracts string, string-array and plural lookups by resource ID so callers need no Context.
 */
package ru.altevel.base.providers

interface IResourceProvider {

    fun getString(resId: Int): String

    fun getStringArray(resId: Int): Array<String>

    fun getString(resId: Int, vararg args: Any): String

    fun getQuantityString(id: Int, quantity: Int, vararg args: Any): String
}
