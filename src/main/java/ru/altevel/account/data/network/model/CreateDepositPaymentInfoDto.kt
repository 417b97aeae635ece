/*
 * Request body whose single method field defaults to the string "Device".
 */
package ru.altevel.account.data.network.model

data class CreateDepositPaymentInfoDto(
    val method: String = "Device"
)
