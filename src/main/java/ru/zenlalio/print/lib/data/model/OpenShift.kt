/*
 * Pairs an Operator with an electronically flag and passes the key "openShift" to BaseEntity.
 */
package ru.zenlalio.print.lib.data.model

data class OpenShift(val operator: Operator, val electronically: Boolean) : BaseEntity("openShift")
