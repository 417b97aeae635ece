/*
 * Holds the operator for a request tagged "reportX" through BaseEntity.
 */
package ru.zenlalio.print.lib.data.model

data class ReportX(val operator: Operator) : BaseEntity("reportX")
