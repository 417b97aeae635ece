/*
 * Both fields are nullable, so operation and phones may each be missing.
 */
package ru.zenlalio.print.lib.data.model

data class PayingAgent(
    val operation: String?,
    val phones: List<String>?,
)
