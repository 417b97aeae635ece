/*
 * String extensions that rewrite snake-style text, strip characters and test for Cyrillic.
 */
package ru.altevel.base.utils.extensions

import java.util.Locale
import java.util.regex.Pattern

private const val GS1 = "\u001D"

private const val ORDER_NUMBER_PRINT_SYM = "█"

/**
 * Each "_x" pair becomes "X": "order_id" gives "orderId". A final lone underscore is kept.
 */
fun String.underscoreToUppercase() : String {
    val matcher = Pattern.compile("_(.)").matcher(this)
    val buffer = StringBuffer()
    while (matcher.find()) {
        matcher.appendReplacement(buffer, matcher.group(1).uppercase(Locale.getDefault()));
    }
    matcher.appendTail(buffer)

    return buffer.toString()
}

/**
 * Keeps letters, marks, digits, punctuation, spaces, format characters and the print symbol.
 * Everything else, emoji included, is deleted.
 */
fun String.removeEmojis() = replace(
        "[^\\p{L}\\p{M}\\p{N}\\p{P}\\p{Z}\\p{Cf}\\s_.$ORDER_NUMBER_PRINT_SYM]".toRegex(),
        ""
)
fun String.hasCyrillic() = any { Character.UnicodeBlock.of(it) == Character.UnicodeBlock.CYRILLIC }
fun String.removeGsSymbol() = replace(GS1, "")
