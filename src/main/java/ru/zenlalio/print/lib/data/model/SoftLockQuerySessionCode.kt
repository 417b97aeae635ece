/*
 * Holds only a type field defaulting to "softLockQuerySessionCode", without extending BaseEntity.
 */
package ru.zenlalio.print.lib.data.model

data class SoftLockQuerySessionCode(val type: String = "softLockQuerySessionCode")
