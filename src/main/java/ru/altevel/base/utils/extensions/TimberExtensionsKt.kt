package ru.altevel.base.utils.extensions

import timber.log.Timber

fun Any.timber() = Timber.tag(this::class.java.simpleName)
fun Any.timber(tag: String?) = Timber.tag(tag ?: this::class.java.simpleName)

/**
 * Same tag that CisLoggingTree filters on, so only these lines reach the CIS file.
 */
fun Any.cisTimberLog() : Timber.Tree {
    return Timber.tag("CIS DATA")
}
