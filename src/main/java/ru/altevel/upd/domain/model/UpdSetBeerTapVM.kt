/*
 * Immutable holder of a document id, tap, product variation, name, quantity, data matrix, dates
 * and error strings. Every field is nullable and defaults to null.
 */
package ru.altevel.upd.domain.model

import java.math.BigDecimal
import java.util.Date
import java.util.UUID

data class UpdSetBeerTapVM(
    val documentId: UUID? = null,
    val tapVM: UpdBeerTapVM? = null,
    val productVariationId: UUID? = null,
    val productName: String? = null,
    val quantity: BigDecimal? = null,
    val dataMatrix: String? = null,
    val connectDate: Date? = null,
    val customExpirationDate: Date? = null,
    val expirationDate: Date? = null,
    val errors: List<String>? = null
)
