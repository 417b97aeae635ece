/*
 * Write side of the global alerts: each fire method takes an event or a printer response to
 * publish. The click-listener lookup returns a nullable listener, so callers must handle events
 * that have none.
 */
package ru.altevel.base.domain.usecase

import ru.altevel.base.domain.model.PrinterResponse
import ru.altevel.base.domain.model.QaslAlertClickListener
import ru.altevel.base.domain.model.QaslGlobalEvent

interface IGlobalAlertUseCase {
    fun fireUsualTariffDialog()
    fun fireOnPrintOutClick(printOutEvent: PrintOutEvent)
    fun getQaslAlertClickListener(qaslGlobalEvent: QaslGlobalEvent): QaslAlertClickListener?
    fun fireShiftTimeIsUp(qaslGlobalEvent: QaslGlobalEvent)
    fun fireAppUpdateAlert(qaslGlobalSettingsChangeEvent: QaslGlobalEvent)
    fun fireErrorDialog(printerResponse: PrinterResponse)
    fun fireGlobalSettingsChangeAlert(qaslGlobalSettingsChangeEvent: QaslGlobalEvent)
}
