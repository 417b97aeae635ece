/*
 * Builds the deposit-creation request body, with a secondary constructor that turns a tariff or
 * module choice for a device into the payment post-handler command.
 */
package ru.altevel.account.data.network.model

import com.fasterxml.jackson.annotation.JsonProperty
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.UUID

data class CreateDepositRequestDto(
    val amount: BigDecimal,
    @get:JsonProperty("isSubscription")
    val isSubscription: Boolean,
    val paymentInfo: CreateDepositPaymentInfoDto = CreateDepositPaymentInfoDto(),
    val paymentPostHandlerCommand: PaymentPostHandlerCommandDto
) {
    /**
     * Rounds amount half-up to two decimals (10.005 becomes 10.01) and always sets isSubscription
     * to false.
     */
    constructor(
        amount: BigDecimal, tariffId: String?, moduleId: String?, deviceId: UUID,
        action: String, isProlong: Boolean
    )
            : this(
        amount = amount.setScale(2, RoundingMode.HALF_UP),
        isSubscription = false,
        paymentPostHandlerCommand = PaymentPostHandlerCommandDto(
            action = action,
            actionUpgradeDetails = tariffId?.takeIf { !isProlong }?.let {
                ActionUpgradeDetailsDto(tariff = it, deviceId = deviceId)
            },
            actionProlongDetails = tariffId?.takeIf { isProlong }?.let {
                ActionUpgradeDetailsDto(tariff = it, deviceId = deviceId)
            },
            actionModuleDetails = moduleId?.let {
                ActionModuleDetails(moduleId = it, deviceId = deviceId)
            }
        )
    )
}
