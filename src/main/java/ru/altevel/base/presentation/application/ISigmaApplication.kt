/*
 * Application-level operations, each returned as an RxJava Completable signalling only completion
 * or error.
 */
package ru.altevel.base.presentation.application

import io.reactivex.Completable

interface ISigmaApplication {

    fun sendPeriodItems(from: Long, to: Long): Completable

    fun sync(): Completable

    fun forceSync(): Completable

    fun forceSendLogs(): Completable
}
