/*
 * Read side of the global alerts: streams of shift-time, app-update, settings and printer-error
 * events, plus the tariff and print-out streams inherited from two provider interfaces.
 */
package ru.altevel.base.domain.usecase

import io.reactivex.Observable
import ru.altevel.base.domain.model.PrinterResponse
import ru.altevel.base.domain.model.QaslGlobalEvent

interface IGlobalAlertSubscriptions : IUsualTariffSubjectProvider, IPrintOutSubjectProvider {
    fun shiftTimeIsUpUpdates(): Observable<QaslGlobalEvent>
    fun shiftTimeIsUpDialogClickUpdates(): Observable<QaslGlobalEvent>
    fun qaslAppUpdateSubject(): Observable<QaslGlobalEvent>
    fun qaslErrorDialogSubject(): Observable<PrinterResponse>
    fun qaslGlobalSettingsEventSubject(): Observable<QaslGlobalEvent>
}
