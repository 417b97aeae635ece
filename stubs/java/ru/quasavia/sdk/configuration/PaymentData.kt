// Stand-in for the QuasaVia payment SDK (ru.quasavia.sdk, not served by any registry): what is to
// be paid, as the app hands it to the payment screen.
package ru.quasavia.sdk.configuration

import java.io.Serializable
import ru.quasavia.sdk.api.models.PaymentDataPayer

data class PaymentData(
    val amount: String,
    val currency: String,
    val invoiceId: String?,
    val description: String?,
    val accountId: String?,
    val email: String?,
    val payer: PaymentDataPayer?,
    val jsonData: String?
) : Serializable
