/*
 * Holds one PublishSubject of dialog events and exposes it as a Subject, so callers can both emit
 * and observe; observers receive only events emitted after they subscribe.
 */
package ru.altevel.base.domain.events

import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject
import ru.altevel.base.di.PerApp

@PerApp
class AppNotificationEvents @Inject constructor() {
    private val subject: PublishSubject<IDialogEvent> = PublishSubject.create()
    val eventSubject: Subject<IDialogEvent>
        get() = subject
}
