/*
 * Turns incoming log-upload messages into upload runs. Messages pushed through updateMessage go
 * into a subject, are debounced, parsed from JSON, converted and handed to the use case.
 * initSubscriber must run before messages arrive, because the subject keeps nothing for late
 * subscribers, and releaseSubscriber disposes the chain.
 */
package ru.altevel.analytics.data.logupload.subscriber

import com.google.gson.GsonBuilder

import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import ru.altevel.analytics.data.logupload.network.model.LogsUploadMessage
import ru.altevel.analytics.domain.logupload.LogsUploadUseCase
import ru.altevel.base.data.mqtt.model.IWebSocketSubscriber
import ru.altevel.base.utils.extensions.addTo

import timber.log.Timber

private const val LOG_UPLOAD_DEBOUNCE_TIME_SECONDS = 10L

class UploadLogsSubscriber @Inject constructor(
    private val logsUploadUseCase: LogsUploadUseCase
) : IWebSocketSubscriber {

    private val compositeDisposable = CompositeDisposable()
    private val gson = GsonBuilder().create()
    private val logUploadSubject: Subject<String> = PublishSubject.create()

    override fun initSubscriber() {
        // Only the last message of a burst is handled, once 10 seconds pass without another; a
        // parse or upload error ends this chain, hence the resubscribe below.
        logUploadSubject
            .debounce(LOG_UPLOAD_DEBOUNCE_TIME_SECONDS, TimeUnit.SECONDS, Schedulers.io())
            .flatMapSingle { parseJsonMessage(it, LogsUploadMessage::class.java) }
            .map { it.convert() }
            .flatMapCompletable { logsUploadUseCase.upload(it) }
            .subscribeOn(Schedulers.io())
            // On error, subscribe again so later messages are still handled
            .subscribe({}, { initSubscriber(); Timber.tag(javaClass.simpleName).e(it) })
            .addTo(compositeDisposable)
    }

    override fun updateMessage(jsonMessage: String) {
        logUploadSubject.onNext(jsonMessage)
    }

    override fun releaseSubscriber() {
        compositeDisposable.clear()
    }

    /**
     * Parsing runs inside the Single, so malformed JSON becomes an error signal rather than a
     * thrown exception.
     */
    private fun <T> parseJsonMessage(json: String, clazz: Class<T>) =
        Single.fromCallable {
            gson.fromJson(json, clazz)
        }
}
