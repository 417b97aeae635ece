/*
 * Exposes pay flow status changes as a PublishSubject, which holders can both emit to and observe.
 */
package ru.altevel.mainmenu.contract

import io.reactivex.subjects.PublishSubject

import ru.altevel.maindata.payment.PayFlowStatus

interface IMainMenuPaymentUseCase {
    val payFlowUpdates: PublishSubject<PayFlowStatus>
}
