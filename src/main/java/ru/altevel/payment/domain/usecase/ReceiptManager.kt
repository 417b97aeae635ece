package ru.altevel.payment.domain.usecase

/**
 * User-facing text, kept in Russian; it reads "receipt not set".
 */
private const val NO_RECEIPT_ERROR_MESSAGE = "Чек не задан"
