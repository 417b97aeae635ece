/*
 * Post-payment action command whose three detail fields are nullable, with upgrade and prolong
 * sharing one type.
 */
package ru.altevel.account.data.network.model

data class PaymentPostHandlerCommandDto(
    val action: String,
    val actionUpgradeDetails: ActionUpgradeDetailsDto?,
    val actionProlongDetails: ActionUpgradeDetailsDto?,
    val actionModuleDetails: ActionModuleDetails?
)
