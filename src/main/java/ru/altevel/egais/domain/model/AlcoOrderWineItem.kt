/*
 * Holds one order line with a required barcode and price; every other field defaults to null.
 */
package ru.altevel.egais.domain.model

import java.math.BigDecimal

data class AlcoOrderWineItem(
    val barcode: String,
    val price: BigDecimal,
    val ean: String? = null,
    val volume: BigDecimal? = null,
    val name: String? = null,
    val id: String? = null,
)
