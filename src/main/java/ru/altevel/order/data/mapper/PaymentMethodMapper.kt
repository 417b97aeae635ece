/*
 * Converts payment methods between the print library's network enum-like type and its model type.
 * Each constant maps to the one with the same name, so converting to the model and back returns
 * the starting value. Neither direction has a fallback branch.
 */
package ru.altevel.order.data.mapper

import javax.inject.Inject
import ru.zenlalio.print.lib.data.model.PaymentMethod
import ru.zenlalio.print.lib.data.network.model.PaymentMethodCCSDto
import ru.altevel.base.data.mapper.IDataMapper
import ru.altevel.base.di.PerApp

/**
 * Mapper for [PaymentMethodCCSDto]
 */
@PerApp
class PaymentMethodMapper @Inject constructor() : IDataMapper<PaymentMethod, PaymentMethodCCSDto> {
    /**
     * The when has no else branch, so a new constant added to PaymentMethodCCSDto stops this from
     * compiling until a branch is added here.
     */
    override fun toDataBase(model: PaymentMethodCCSDto): PaymentMethod =
        when (model) {
            PaymentMethodCCSDto.FULL_PREPAYMENT -> PaymentMethod.FULL_PREPAYMENT
            PaymentMethodCCSDto.PREPAYMENT -> PaymentMethod.PREPAYMENT
            PaymentMethodCCSDto.ADVANCE -> PaymentMethod.ADVANCE
            PaymentMethodCCSDto.FULL_PAYMENT -> PaymentMethod.FULL_PAYMENT
            PaymentMethodCCSDto.PARTIAL_PAYMENT -> PaymentMethod.PARTIAL_PAYMENT
            PaymentMethodCCSDto.CREDIT -> PaymentMethod.CREDIT
            PaymentMethodCCSDto.CREDIT_PAYMENT -> PaymentMethod.CREDIT_PAYMENT
        }

    /**
     * This mirrors toDataBase constant for constant. Any branch added there needs its reverse
     * here, or the round trip breaks.
     */
    override fun toNetwork(model: PaymentMethod): PaymentMethodCCSDto =
        when (model) {
            PaymentMethod.FULL_PREPAYMENT -> PaymentMethodCCSDto.FULL_PREPAYMENT
            PaymentMethod.PREPAYMENT -> PaymentMethodCCSDto.PREPAYMENT
            PaymentMethod.ADVANCE -> PaymentMethodCCSDto.ADVANCE
            PaymentMethod.FULL_PAYMENT -> PaymentMethodCCSDto.FULL_PAYMENT
            PaymentMethod.PARTIAL_PAYMENT -> PaymentMethodCCSDto.PARTIAL_PAYMENT
            PaymentMethod.CREDIT -> PaymentMethodCCSDto.CREDIT
            PaymentMethod.CREDIT_PAYMENT -> PaymentMethodCCSDto.CREDIT_PAYMENT
        }
}
