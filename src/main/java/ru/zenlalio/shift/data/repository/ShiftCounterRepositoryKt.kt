package ru.zenlalio.shift.data.repository

/**
 * Entity name of shift counters, returned as entityName by ShiftCounterRepository.
 */
private const val SHIFT_COUNTER = "shiftCounter"
