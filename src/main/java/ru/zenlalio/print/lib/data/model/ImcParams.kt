/*
 * Immutable parameters for one marking code, where imcType, imcModeProcessing and
 * itemFractionalAmount fall back to defaults when omitted.
 */
package ru.zenlalio.print.lib.data.model

data class ImcParams (
	val imc: String,
	val imcType: String = "auto",
	val imcModeProcessing: Int = 0,
	val itemEstimatedStatus: Int,
	val itemInfoCheckResult: InfoCheckResult,
	val itemFractionalAmount: String? = null,
)
