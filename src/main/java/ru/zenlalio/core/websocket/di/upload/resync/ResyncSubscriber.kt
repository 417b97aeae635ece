/*
 * Turns resync messages into either a forced download or a forced upload of data. updateMessage
 * feeds a subject that initSubscriber must already be listening to. After ten quiet seconds only
 * the latest message is parsed from JSON into a ResyncModel. Download with entities loads those
 * items, and every other case sends items for the time range. Any error, including bad JSON,
 * restarts the chain. releaseSubscriber clears the disposables.
 */
package ru.zenlalio.core.websocket.di.upload.resync

import com.google.gson.Gson
import com.google.gson.GsonBuilder

import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import ru.altevel.base.data.mqtt.model.IWebSocketSubscriber
import ru.altevel.base.domain.usecase.ForceLoadDataUseCase
import ru.altevel.base.domain.usecase.ForceSendDataUseCase
import ru.altevel.base.utils.extensions.addTo

import timber.log.Timber

private const val LOG_UPLOAD_DEBOUNCE_TIME_SECONDS = 10L

class ResyncSubscriber @Inject constructor(
    private val forceSendDataUseCase: ForceSendDataUseCase,
    private val forceLoadDataUseCase: ForceLoadDataUseCase
) : IWebSocketSubscriber {

    private val compositeDisposable = CompositeDisposable()
    private val subject: Subject<String> = PublishSubject.create()
    private val gson: Gson = GsonBuilder().create()

    override fun initSubscriber() {
        subject
            .debounce(LOG_UPLOAD_DEBOUNCE_TIME_SECONDS, TimeUnit.SECONDS, Schedulers.io())
            .flatMapSingle { parseJsonMessage(it, ResyncModel::class.java) }
            .flatMapCompletable { request ->
                if (request.type == ResyncType.Download && !request.entities.isNullOrEmpty()) {
                    forceLoadDataUseCase.loadPeriodItems(request.entities)
                } else {
                    // Missing bounds become 0, so fromTs null and toTs 1000 send the range 0 to
                    // 1000.
                    forceSendDataUseCase.sendPeriodItems(request.fromTs ?: 0L, request.toTs ?: 0L)
                }
            }
            .subscribeOn(Schedulers.io())
            .subscribe({}, {
                // resubscribe so that later resync messages are still handled
                initSubscriber()
                // The chain is re-created before logging, so the error never stops later messages
                // from being handled.
                Timber.tag(this::class.java.simpleName).e(it)
            })
            .addTo(compositeDisposable)
    }

    override fun updateMessage(jsonMessage: String) {
        subject.onNext(jsonMessage)
    }

    override fun releaseSubscriber() {
        compositeDisposable.clear()
    }

    private fun <T> parseJsonMessage(json: String, clazz: Class<T>): Single<T> =
        Single.fromCallable { gson.fromJson<T>(json, clazz) }
}
