/*
 * Wraps an Operator as a BaseEntity registered under "reportOfdExchangeStatus".
 */
package ru.zenlalio.print.lib.data.model

data class ReportOfdExchangeStatus(val operator: Operator): BaseEntity("reportOfdExchangeStatus")
