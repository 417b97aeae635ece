/*
 * Brackets a synchronization with start and end calls and exposes loading progress.
 */
package ru.altevel.base.domain.usecase

import io.reactivex.subjects.Subject

interface ISyncManager {
    fun startSynchronization()

    fun endSynchronization()

    val loadingPercentSubject: Subject<Int>
}
