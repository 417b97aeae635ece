/*
 * Starts and stops synchronization and refreshes the token. Status changes go out on a
 * PublishSubject, while the BehaviorSubject keeps the last migration flag for late subscribers.
 */
package ru.altevel.base.domain.usecase

import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import ru.altevel.base.domain.model.SyncStatus

interface ISynchronizationUseCase {

    val syncStatus: SyncStatus?

    fun startSynchronization()

    fun setInitialPercentSubject(percentPublishSubject: Subject<Int>?)

    fun stopSynchronization()

    val syncSubject: PublishSubject<SyncStatus?>

    val appMigrationSubject: BehaviorSubject<Boolean>

    fun refreshToken()
}
