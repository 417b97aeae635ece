package ru.altevel.auth.domain.usecase

/**
 * File-private, so only code in this file can use this reason.
 */
private const val WRONG_BUSINESS_TYPE_REASON = "Wrong business type"
