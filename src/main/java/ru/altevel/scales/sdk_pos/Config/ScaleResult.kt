/*
 * Plain Scale implementation that wraps weight w, stability s and unit f; its name is always an
 * empty string.
 */
package ru.altevel.scales.sdk_pos.Config

import java.math.BigDecimal

import ru.altevel.scales.sdk_pos.Format.DataMesure

data class ScaleResult(
	val w: BigDecimal,
	val s: Boolean,
	val f: DataMesure
) : Scale {

	override val weight: BigDecimal
		get() = w

	override val format: DataMesure
		get() = f

	override val isStable: Boolean
		get() = s

	override val name: String
		get() = ""

}
