// Stand-in for the QuasaVia payment SDK (ru.quasavia.sdk, not served by any registry): the payer
// block of a payment request. The app creates it empty.
package ru.quasavia.sdk.api.models

import java.io.Serializable

data class PaymentDataPayer(
    var firstName: String? = null,
    var lastName: String? = null,
    var phone: String? = null
) : Serializable
