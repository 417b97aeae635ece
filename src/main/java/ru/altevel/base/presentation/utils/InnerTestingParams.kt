/*
 * Holds fixed settings for a run of operations and payments, plus mutable counters and timestamps
 * that start at zero.
 */
package ru.altevel.base.presentation.utils

data class InnerTestingParams(
    val operationsCount: Int,
    val timeoutBetweenPayments: Int,
    val paymentsCount: Int,
    val operationType: Int,
    var currentOperationNumber: Int = 0,
    var currentPaymentNumber: Int = 0,
    var lastPaymentTs: Long = 0,
    var lastOperationTs: Long = 0
)
