/*
 * Request data for registering a payment: a BigDecimal amount, check items, inn and rmkId.
 */
package ru.altevel.payment.data.network.model

import java.math.BigDecimal
import ru.altevel.payment.domain.model.CheckItem

data class RegisterPaymentRequest(
    val amount: BigDecimal,
    val inn: String,
    val checkItems: List<CheckItem>,
    val rmkId: String
)
