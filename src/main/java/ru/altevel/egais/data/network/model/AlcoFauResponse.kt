/*
 * Holds a reply's code, error text, stamps and organisations.
 */
package ru.altevel.egais.data.network.model

data class AlcoFauResponse(
    val code: Int,
    val error: String,
    val stamps: List<String>,
    val organisations: List<AlcoFauOrganization>
)
