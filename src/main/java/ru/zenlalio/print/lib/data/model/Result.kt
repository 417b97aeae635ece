/*
 * Pairs an integer error code with its text description.
 */
package ru.zenlalio.print.lib.data.model

data class Result(val error: Int, val description: String)
