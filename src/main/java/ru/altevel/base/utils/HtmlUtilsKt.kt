/*
 * Holds the separator character U+001D that HtmlUtils.colorizeGs splits text on.
 */
@file:JvmName("HtmlUtilsKt")

package ru.altevel.base.utils

internal const val GS_SYMBOL = "\u001D"
