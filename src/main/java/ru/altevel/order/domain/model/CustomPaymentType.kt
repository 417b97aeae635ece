/*
 * Fixed set of six custom payment kinds, NONE included.
 */
package ru.altevel.order.domain.model

enum class CustomPaymentType {
    NONE,
    PREPAYMENT,
    OFFSET_PREPAYMENT,
    ADVANCE,
    CREDIT,
    CREDIT_PAYMENT
}
