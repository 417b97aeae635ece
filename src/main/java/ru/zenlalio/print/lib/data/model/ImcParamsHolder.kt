/*
 * Pairs marking code parameters with a BigDecimal weight code that may be null.
 */
package ru.zenlalio.print.lib.data.model

import java.math.BigDecimal

data class ImcParamsHolder (
	val imcParams: ImcParams,
	val weightCode: BigDecimal?,
)
