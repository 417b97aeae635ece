@file:JvmName("PrintHelperKt")

package ru.altevel.fiscal.domain.helper

import java.util.regex.Pattern

internal const val EMPTY_SYMBOL = ""

/**
 * Removed before TILDA_SYMBOL so that the trailing S goes with the tilde.
 */
internal const val END_TEXT_SYMBOL = "~S"

internal const val LINE_FEED = "\n"

/**
 * Requesting exactly this many slips keeps only the first split slip.
 */
internal const val ONE_SLIP = 1

internal const val TILDA_SYMBOL = "~"

/**
 * [ \r\n ] line break, replaced with a line feed.
 */
internal val BREAK_LINE = Regex("\r\n")

/**
 * [ \r ] carriage return, replaced with a line feed.
 */
internal val CARRIAGE_RETURN = Regex("\r")

/**
 * Hexadecimal code with optional ^ symbols, like 0x10^
 */

internal val HEXADECIMAL_WITH_CARET_SYMBOL = Regex("0[xX][0-9a-fA-F]{2}\\^*")

/**
 * used for regex in [PrintHelper.formatPrintText] to find and replace other unnecessary special and non-visible symbols
 */
internal val OTHER_SYMBOL = Regex("[\\p{Cc}\\p{Cf}\\p{Co}\\p{Cn}&&[^\\s]]")

/**
 * Used in split slip by separator (==...==)
 */
internal val PATTERN_SLIP: Pattern = Pattern.compile("[=]{24,}")

/**
 * SLIP starts with 24 and more "=", followed by text, another line of 24 and more "=" and more text
 */

internal val TERMINAL_V10_SLIP: Regex = Regex("^[=]{24,}\\X+[=]{24,}\\X+")
