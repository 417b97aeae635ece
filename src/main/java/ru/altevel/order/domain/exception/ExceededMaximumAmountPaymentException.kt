/*
 * Unchecked exception with a fixed message for an amount above the maximum.
 */
package ru.altevel.order.domain.exception

class ExceededMaximumAmountPaymentException : RuntimeException("current amount is more than max available")
