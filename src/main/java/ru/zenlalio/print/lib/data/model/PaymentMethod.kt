/*
 * Lists seven payment methods; Gson maps each constant to its SerializedName, so FULL_PREPAYMENT
 * is read and written as "fullPrepayment" rather than its constant name.
 */
package ru.zenlalio.print.lib.data.model

import com.google.gson.annotations.SerializedName

enum class PaymentMethod {
    @SerializedName("fullPrepayment")
    FULL_PREPAYMENT,

    @SerializedName("prepayment")
    PREPAYMENT,

    @SerializedName("advance")
    ADVANCE,

    @SerializedName("fullPayment")
    FULL_PAYMENT,

    @SerializedName("partialPayment")
    PARTIAL_PAYMENT,

    @SerializedName("credit")
    CREDIT,

    @SerializedName("creditPayment")
    CREDIT_PAYMENT
}
