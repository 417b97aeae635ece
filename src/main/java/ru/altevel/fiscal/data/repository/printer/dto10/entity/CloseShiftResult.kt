package ru.altevel.fiscal.data.repository.printer.dto10.entity

/**
 * Ответ на запрос закрытия смены
 * @param warnings Предупреждения
 */
data class CloseShiftResult(val warnings:CloseShiftResultWarnings?)
