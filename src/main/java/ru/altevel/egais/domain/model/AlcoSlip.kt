/*
 * Carries a slip's url and sign, both defaulting to empty strings.
 */
package ru.altevel.egais.domain.model

data class AlcoSlip(val url: String = "", val sign: String = "")
