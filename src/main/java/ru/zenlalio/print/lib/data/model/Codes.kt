/*
 * Wraps a list of code strings in a single object.
 */
package ru.zenlalio.print.lib.data.model

data class Codes(
    val codes: List<String>,
)
