/*
 * Pairs a session code with its signature under the "softLockValidate" tag.
 */
package ru.zenlalio.print.lib.data.model

data class SoftLockValidate(
    val sessionCode: String,
    val sign: String
) : BaseEntity("softLockValidate")
