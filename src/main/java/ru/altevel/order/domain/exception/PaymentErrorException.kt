/*
 * Exception carrying an Int messageRes value and no message text.
 */
package ru.altevel.order.domain.exception

class PaymentErrorException(val messageRes: Int) : Exception()
