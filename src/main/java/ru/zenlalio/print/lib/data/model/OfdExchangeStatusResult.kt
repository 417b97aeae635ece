/*
 * Carries a single count, notSentCount, as an immutable data class value.
 */
package ru.zenlalio.print.lib.data.model

data class OfdExchangeStatusResult(
    val notSentCount: Int,
)
