/*
 * Describes a payment script by id, name, fiscal flag, transaction method and enabled state. Only
 * validatorStatus and hasError are mutable, and they default to success and no error.
 */
package ru.altevel.payment.domain.model

import java.util.UUID
import ru.altevel.maindata.payment.TransactionMethod

data class PaymentScriptInteractorModel(
        val id: UUID? = null,
        val name: String? = null,
        val isFiscal: Boolean? = false,
        val paymentType: TransactionMethod? = null,
        var validatorStatus: Status = Status.SUCCESS,
        var hasError: Boolean = false,
        val isEnable: Boolean = true
)
