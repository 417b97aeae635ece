package ru.zenlalio.core.manager.impl

/**
 * Message used when no current shift is available.
 */
private const val ERROR_SHIFT_NULL = "Unexpected error - current shift is null"
