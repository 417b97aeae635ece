package ru.altevel.fiscal.data.repository.printer.dto10.entity

import ru.altevel.fiscal.data.model.FiscalParams

/**
 * Ответ на запрос печати чека
 * @param fiscalParams Фискальная информация
 */
data class PrintReceiptResponse(val fiscalParams: FiscalParams)
