/*
 * Acts as an in-memory event bus between domain code and the UI: the fire methods push events into
 * Rx subjects, and the matching accessors expose them as Observables. Settings-change, app-update
 * and shift-time-is-up events use BehaviorSubjects, so a subscriber that arrives late still gets
 * the last event. Error dialogs and click events use PublishSubjects and reach only the
 * subscribers present when they are emitted. The click listener built here feeds shift dialog
 * clicks back into their own stream.
 */
package ru.altevel.base.domain.usecase

import android.content.DialogInterface
import android.view.View
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import ru.altevel.base.domain.model.PrinterResponse
import ru.altevel.base.domain.model.QaslAlertClickListener
import ru.altevel.base.domain.model.QaslGlobalEvent

class GlobalAlertUseCase : IGlobalAlertUseCase, IGlobalAlertSubscriptions {
    private val qaslGlobalEventSubject = BehaviorSubject.create<QaslGlobalEvent>()

    private val qaslAppUpdateSubject = BehaviorSubject.create<QaslGlobalEvent>()

    /**
     * A printer error is not replayed to screens that subscribe after it was fired.
     */
    private val qaslErrorDialogSubject = PublishSubject.create<PrinterResponse>()

    private val shiftTimeIsUpSubject = BehaviorSubject.create<QaslGlobalEvent>()

    private val shiftTimeIsUpDialogClickSubject = PublishSubject.create<QaslGlobalEvent>()

    private val onPrintOutClickSubject = PublishSubject.create<PrintOutEvent>()

    private val onUsualTariffDialogClickSubject = PublishSubject.create<Unit>()

    override fun fireGlobalSettingsChangeAlert(qaslGlobalSettingsChangeEvent: QaslGlobalEvent) {
        qaslGlobalEventSubject.onNext(qaslGlobalSettingsChangeEvent)
    }

    override fun fireAppUpdateAlert(qaslGlobalSettingsChangeEvent: QaslGlobalEvent) {
        qaslAppUpdateSubject.onNext(qaslGlobalSettingsChangeEvent)
    }

    override fun qaslGlobalSettingsEventSubject(): Observable<QaslGlobalEvent> {
        return qaslGlobalEventSubject
    }

    override fun qaslAppUpdateSubject(): Observable<QaslGlobalEvent> {
        return qaslAppUpdateSubject
    }

    override fun fireShiftTimeIsUp(qaslGlobalEvent: QaslGlobalEvent) {
        shiftTimeIsUpSubject.onNext(qaslGlobalEvent)
    }

    override fun shiftTimeIsUpUpdates(): Observable<QaslGlobalEvent> {
        // Observers receive shift-time-is-up events on the Android main thread, so they can update
        // views directly.
        return shiftTimeIsUpSubject.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    override fun shiftTimeIsUpDialogClickUpdates(): Observable<QaslGlobalEvent> {
        return shiftTimeIsUpDialogClickSubject
    }

    override fun qaslErrorDialogSubject(): Observable<PrinterResponse> = qaslErrorDialogSubject

    override fun fireErrorDialog(printerResponse: PrinterResponse) = qaslErrorDialogSubject.onNext(printerResponse)

    /**
     * A view click and a press on any dialog button both emit the same event given here; the
     * button index is ignored.
     */
    override fun getQaslAlertClickListener(qaslGlobalEvent: QaslGlobalEvent): QaslAlertClickListener {
        return object : QaslAlertClickListener() {
            override fun onClick(v: View) {
                shiftTimeIsUpDialogClickSubject.onNext(qaslGlobalEvent)
            }

            override fun onClick(dialog: DialogInterface, which: Int) {
                shiftTimeIsUpDialogClickSubject.onNext(qaslGlobalEvent)
            }
        }
    }

    override fun onPrintOutClickSubject(): Observable<PrintOutEvent> {
        return onPrintOutClickSubject
    }

    override fun fireOnPrintOutClick(printOut: PrintOutEvent) {
        onPrintOutClickSubject.onNext(printOut)
    }

    override fun onUsualTariffSubject(): Observable<Unit> {
        return onUsualTariffDialogClickSubject
    }

    override fun fireUsualTariffDialog() {
        // Unit carries no data, so subscribers only learn that fireUsualTariffDialog was called.
        onUsualTariffDialogClickSubject.onNext(Unit)
    }
}
