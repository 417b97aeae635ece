package ru.altevel.fiscal.domain.usecase

import ru.zenlalio.print.lib.data.model.PrinterTaxationType

private const val OPEN_SHIFT_NO_PAPER = "Ошибка при открытии смены: закончилась бумага"
private const val NO_PAPER = "Ошибка при закрытии смены: закончилась бумага"
private const val NO_PRINTER_ERROR_MESSAGE = "Принтер не подключен"
private const val NO_PAPER_PRINTER_ERROR_CODE = 44
private const val DEFAULT_BELT_WIDTH = 32
/**
 * Internal rather than private so that other files in this module can read it.
 */
internal val DEFAULT_TAXATION = PrinterTaxationType.OSN
