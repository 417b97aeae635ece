package ru.zenlalio.shift.domain.usecase

private const val TAG = "BUG-24783::ShiftUseCase::"

/**
 * Public, unlike the other constants here, so it is visible outside this file.
 */
const val NO_PRINTER_ERROR_MESSAGE = "Принтер не подключен"
private const val DELAY_AFTER_SLIP = 1000L
