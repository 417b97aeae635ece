/*
 * Warning flags all defaulting to false; FnWarnings() is the no-warning value that FnStatus uses
 * by default.
 */
package ru.zenlalio.print.lib.data.model

data class FnWarnings(
    val criticalError: Boolean = false,
    val memoryOverflow: Boolean = false,
    val needReplacement: Boolean = false,
    val ofdTimeout: Boolean = false,
    val resourceExhausted: Boolean = false
)
