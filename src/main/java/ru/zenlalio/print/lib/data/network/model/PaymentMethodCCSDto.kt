package ru.zenlalio.print.lib.data.network.model

import com.google.gson.annotations.SerializedName

/**
 * Признак способа расчета
 */
enum class PaymentMethodCCSDto {
    /**
     * Полная предоплата
     */
    @SerializedName("FULL_PREPAYMENT")
    FULL_PREPAYMENT,
    /**
     * Частичная предоплата
     */
    @SerializedName("PREPAYMENT")
    PREPAYMENT,
    /**
     * Аванс
     */
    @SerializedName("ADVANCE")
    ADVANCE,
    /**
     * Полный расчет
     */
    @SerializedName("FULL_PAYMENT")
    FULL_PAYMENT,
    /**
     * Частичный расчет и кредит
     */
    @SerializedName("PARTIAL_PAYMENT")
    PARTIAL_PAYMENT,
    /**
     * Передача в кредит
     */
    @SerializedName("CREDIT")
    CREDIT,
    /**
     * Оплата кредита
     */
    @SerializedName("CREDIT_PAYMENT")
    CREDIT_PAYMENT
}
