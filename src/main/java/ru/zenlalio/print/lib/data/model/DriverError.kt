/*
 * Carries a numeric driver error code plus nullable error text and description.
 */
package ru.zenlalio.print.lib.data.model

data class DriverError(val code: Int, val error: String?, val description: String?)
