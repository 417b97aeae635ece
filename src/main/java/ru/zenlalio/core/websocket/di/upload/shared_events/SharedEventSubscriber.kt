/*
 * Feeds incoming JSON messages through a subject into the save use case on the IO scheduler.
 * initSubscriber must run before updateMessage, because a PublishSubject drops any value sent
 * while nothing observes it. Each message becomes a Completable from saveData. On error the chain
 * subscribes itself again. releaseSubscriber clears every subscription held in the composite.
 */
package ru.zenlalio.core.websocket.di.upload.shared_events

import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject
import ru.altevel.base.data.mqtt.model.IWebSocketSubscriber
import ru.altevel.base.domain.usecase.MqttSaveUseCase
import ru.altevel.base.utils.extensions.addTo
import ru.altevel.base.utils.extensions.timber
import timber.log.Timber

class SharedEventSubscriber @Inject constructor(private val mqttSaveUseCase: MqttSaveUseCase) :
    IWebSocketSubscriber {

    private val compositeDisposable = CompositeDisposable()
    private val changesSubject: Subject<String> = PublishSubject.create()

    override fun initSubscriber() {
        changesSubject
            .flatMapCompletable {
                // flatMapCompletable runs saves concurrently without keeping their order, and one
                // failed save ends the whole chain, which is why the error handler resubscribes.
                saveData(it)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe({}, { error ->
                // Resubscribe so that later messages are still saved
                initSubscriber()
                Timber.tag(javaClass.simpleName).e(error)
            })
            .addTo(compositeDisposable)
    }

    override fun updateMessage(jsonMessage: String) {
        timber().d("updateMessage: $jsonMessage ")
        changesSubject.onNext(jsonMessage)

    }

    override fun releaseSubscriber() {

        // clear, unlike dispose, leaves the composite usable, so a later initSubscriber can add a
        // new subscription.
        compositeDisposable.clear()
    }

    private fun saveData(data: String): Completable {
        return mqttSaveUseCase.save(data)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
    }
}
