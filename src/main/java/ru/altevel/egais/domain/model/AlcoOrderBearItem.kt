/*
 * Holds one order line: product type, price, name, alcDegrees, volume and count, plus optional
 * ean, alcoCode and id.
 */
package ru.altevel.egais.domain.model

import java.math.BigDecimal

data class AlcoOrderBearItem(
    val productType: Int,
    val price: BigDecimal,
    val name: String,
    val alcDegrees: BigDecimal,
    val volume: BigDecimal,
    val ean: String? = null,
    val count: Int,
    val alcoCode: String? = null,
    val id: String? = null,
)
