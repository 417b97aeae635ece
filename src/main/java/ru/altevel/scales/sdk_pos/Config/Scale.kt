package ru.altevel.scales.sdk_pos.Config

import java.math.BigDecimal

import ru.altevel.scales.sdk_pos.Format.DataMesure

/**
 * Reading reported by a scale: its value, unit, stability flag and name.
 */
interface Scale {
	val weight: BigDecimal
	val name: String
	val format: DataMesure
	val isStable: Boolean
}
