/*
 * Holds three values; as a plain class, two instances compare by identity, not contents.
 */
package ru.zenlalio.print.lib.data.model

class OfflineValidation(
    val fmCheck: Boolean,
    val fmCheckResult: Boolean,
    val fmCheckErrorReason: String?,
)
