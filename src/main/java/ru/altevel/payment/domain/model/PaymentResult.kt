/*
 * Marker interface with no members, implemented by result types such as OperationPaymentResult.
 */
package ru.altevel.payment.domain.model

interface PaymentResult
