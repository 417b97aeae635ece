/*
 * Holds one lazily created PublishSubject with no payload, shared by whoever holds this instance.
 */
package ru.altevel.order.domain.provider

import io.reactivex.subjects.PublishSubject

class OnRepeatSnoDialogSubjectProvider {
    val subjectInstance: PublishSubject<Unit> by lazy { PublishSubject.create<Unit>() }
}
