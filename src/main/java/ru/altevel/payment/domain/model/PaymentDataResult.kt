/*
 * Wraps an outcome as success or progress with a typed payload, or as an error holding a
 * Throwable.
 */
package ru.altevel.payment.domain.model

sealed class PaymentDataResult {
    data class Success<T>(val dataResult: T) : PaymentDataResult()
    data class Progress<T>(val dataResult: T) : PaymentDataResult()
    data class Error(val error: Throwable) : PaymentDataResult()
}
