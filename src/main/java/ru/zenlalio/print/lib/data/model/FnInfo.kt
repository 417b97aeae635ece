/*
 * Holds registration counts, serial, validity date, warning flags and a nullable version string.
 */
package ru.zenlalio.print.lib.data.model

data class FnInfo(
    val numberOfRegistrations: Int,
    val registrationsRemaining: Int,
    val serial: String,
    val validityDate: String,
    val warnings: FnWarnings,
    val fnFfdVersion: String?
)
