/*
 * Holds a sell point's name and address as plain strings.
 */
package ru.altevel.egais.domain.model

data class AlcoSettingsSellPoint(val name: String, val address: String)
