/*
 * Every parameter has a default, so Organization() builds an instance with empty strings and
 * lists.
 */
package ru.zenlalio.print.lib.data.model

data class Organization(
    val name: String = "",
    val vatin: String = "",
    val email: String = "",
    val taxationTypes: List<PrinterTaxationType> = emptyList(),
    val agents: List<AgentType> = emptyList(),
    val address: String = "",
)
