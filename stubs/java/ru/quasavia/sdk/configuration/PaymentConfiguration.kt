// Stand-in for the QuasaVia payment SDK (ru.quasavia.sdk, not served by any registry): the
// configuration the payment screen is started with.
package ru.quasavia.sdk.configuration

import java.io.Serializable

data class PaymentConfiguration(
    val publicId: String,
    val paymentData: PaymentData,
    val cardScanner: Serializable?,
    val showEmailField: Boolean,
    val useDualMessagePayment: Boolean
) : Serializable
