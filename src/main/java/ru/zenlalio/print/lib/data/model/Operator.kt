/*
 * Holds an operator's name with a nullable vatin that may be absent.
 */
package ru.zenlalio.print.lib.data.model

data class Operator(
    val name: String,
    val vatin: String?,
)
