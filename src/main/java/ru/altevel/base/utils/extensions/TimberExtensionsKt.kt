@file:JvmName("TimberExtensionsKt")

package ru.altevel.base.utils.extensions

import timber.log.Timber

fun Any.timber() = Timber.tag(this::class.java.simpleName)
fun Any.timber(tag: String?) = Timber.tag(tag ?: this::class.java.simpleName)

/**
 * Forms without a receiver: timber(this) tags with the class name, timber("tag") with the text.
 */
@JvmName("timberOf")
fun timber(obj: Any) = obj.timber()

fun timber(tag: String) = Timber.tag(tag)

/**
 * timber<T>() tags with the simple name of T.
 */
inline fun <reified T> timber(): Timber.Tree = Timber.tag(T::class.java.simpleName)

/**
 * Same tag that CisLoggingTree filters on, so only these lines reach the CIS file.
 */
fun Any.cisTimberLog() : Timber.Tree {
    return Timber.tag("CIS DATA")
}
