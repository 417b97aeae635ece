/*
 * Passes "unauthorised" alert requests from any caller to the subscribers of one app-wide subject.
 * A subscriber only sees the events sent after it subscribed.
 */
package ru.altevel.base.domain.usecase

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import ru.altevel.base.di.PerApp

@PerApp
class UnauthorizedAlertUseCase @Inject constructor() {
    private val unauthorisedSubject = PublishSubject.create<Unit>()

    /**
     * Hides the subject so callers cannot push events into it themselves.
     */
    fun unauthorisedObservable(): Observable<Unit> = unauthorisedSubject.hide()

    fun showUnauthorisedAlert() {
        unauthorisedSubject.onNext(Unit)
    }
}
