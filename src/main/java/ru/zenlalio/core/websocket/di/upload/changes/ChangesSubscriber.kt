/*
 * Collapses bursts of change messages into one REST sync run. updateMessage pushes each raw
 * message into a subject, and initSubscriber must run first because a PublishSubject drops items
 * sent before the chain subscribes. After three quiet seconds the latest message triggers a
 * connectivity check, and restSyncUseCase.requestData runs only when online; the message text
 * itself is never read. releaseSubscriber clears the disposables and stops the chain.
 */
package ru.zenlalio.core.websocket.di.upload.changes

import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import ru.altevel.base.data.mqtt.model.IWebSocketSubscriber
import ru.altevel.base.domain.usecase.IRestSyncUseCase
import ru.altevel.base.utils.NetworkUtil
import ru.altevel.base.utils.extensions.addTo

import timber.log.Timber

private const val CHANGES_DEBOUNCE_TIME_SECONDS = 3L

class ChangesSubscriber @Inject constructor(
        private val restSyncUseCase: IRestSyncUseCase
) : IWebSocketSubscriber {

    private val compositeDisposable = CompositeDisposable()
    private val changesSubject: Subject<String> = PublishSubject.create()

    override fun initSubscriber() {
        // Messages at 0 s, 1 s and 2 s reset the timer each time, so only one sync starts, at
        // about 5 s.
        changesSubject
                .debounce(CHANGES_DEBOUNCE_TIME_SECONDS, TimeUnit.SECONDS, Schedulers.io())
                .flatMap { NetworkUtil.isOnlineReactive() }
                .filter { it }
                .flatMapCompletable { requestData() }
                .subscribeOn(Schedulers.io())
                .subscribe({}, {
                    // resubscribe so that later changes are still handled
                    initSubscriber()
                    // The failed chain has already terminated, so the call above adds a fresh
                    // chain to the same composite.
                    Timber.tag(this@ChangesSubscriber.javaClass.simpleName).e(it)
                })
                .addTo(compositeDisposable)
    }

    override fun updateMessage(jsonMessage: String) {
        changesSubject.onNext(jsonMessage)
    }

    override fun releaseSubscriber() {
        compositeDisposable.clear()
    }

    private fun requestData(): Completable {
        // Any exception thrown by requestData becomes a Completable error, which ends the chain
        // and leads to the resubscribe in the error handler.
        return Completable.fromCallable { restSyncUseCase.requestData() }
    }
}
