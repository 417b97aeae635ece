/*
 * Holds a company's inn and kpp as two plain strings.
 */
package ru.altevel.egais.domain.model

data class AlcoSettingsCompany(val inn: String, val kpp: String)
