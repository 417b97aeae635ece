/*
 * Qualifier names that keep the original-sum and change-sum BigDecimal bindings apart.
 */
@file:JvmName("PaymentCashDoneComponentKt")

package ru.altevel.payment.di.cashdone

const val ORIGINAL_PAYMENT_SUM = "ORIGINAL_PAYMENT_SUM"
const val CHANGE_PAYMENT_SUM = "CHANGE_PAYMENT_SUM"
