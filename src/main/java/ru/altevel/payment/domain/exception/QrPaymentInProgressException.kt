package ru.altevel.payment.domain.exception

/**
 * QR-операция продолжается
 */
class QrPaymentInProgressException : Exception()
