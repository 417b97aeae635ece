/*
 * Contract that builds print models for shift opening and closing receipts, plus a string report
 * from a terminal Report and an equality flag.
 */
package ru.zenlalio.shift.contract

import ru.zenlalio.print.lib.data.ReceiptPrintModel
import ru.zenlalio.shift.data.db.model.Shift
import ru.zenlalio.terminal.domain.model.Report

interface IShiftReceiptManager {
    fun getOpenShiftTransport(): ReceiptPrintModel

    fun getCloseShiftTransport(shift: Shift): ReceiptPrintModel

    fun createTerminalReport(isEqual: Boolean, report: Report): String

}
