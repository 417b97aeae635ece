package ru.altevel.payment.domain.exception

/**
 * QR-ошибка платежа
 */
class QrPaymentErrorException : Exception()
