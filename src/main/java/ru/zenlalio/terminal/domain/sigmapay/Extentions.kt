/*
 * Formatting helpers for dates and byte arrays.
 */
package ru.zenlalio.terminal.domain.sigmapay

import java.text.SimpleDateFormat
import java.util.Date

fun Date.toIso8601(): String {
    // Uses the default time zone and locale; XXX writes the zone offset in a form such as +03:00.
    val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX")
    return sdf.format(this)
}

@OptIn(ExperimentalUnsignedTypes::class)
fun ByteArray.toHexString(): String {
    // Reading the bytes as unsigned keeps each one in 0..255, so byte -1 prints as ff.
    return asUByteArray().joinToString("") { it.toString(16).padStart(2, '0') }
}
