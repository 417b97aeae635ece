/*
 * An organisation identified only by its inn and kpp strings.
 */
package ru.altevel.egais.data.network.model

data class AlcoFauOrganization(val inn: String, val kpp: String)
