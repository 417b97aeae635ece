/*
 * Exposes a stream of PrintOutEvent values: cancel, repeat or stop.
 */
package ru.altevel.base.domain.usecase

import io.reactivex.Observable

interface IPrintOutSubjectProvider {
    fun onPrintOutClickSubject(): Observable<PrintOutEvent>
}
