package ru.altevel.payment.domain.usecase

/**
 * File-private, so visible only inside CreateReceiptItemUseCase.kt.
 */
private const val MIN_FW_VERSION = 508014

private const val POINT_POSITION = 2
