/*
 * Refund error that carries an Int value named text instead of a message.
 */
package ru.altevel.paymenthistory.domain.exception

class RefundException(
    val text: Int
) : Exception()
