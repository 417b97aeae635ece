/*
 * Parses APK update messages and, when one targets this build's business type, stores its URL,
 * version code and version name in preferences. updateMessage pushes raw JSON into a subject, and
 * the pipeline built by initSubscriber throttles, parses and saves it on the io scheduler;
 * releaseSubscriber stops that pipeline.
 */
package ru.zenlalio.core.websocket.di.upload.apk

import com.google.gson.GsonBuilder
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import ru.zenlalio.core.websocket.di.upload.apk.model.ApkUpdateVersionMessage
import ru.altevel.base.data.mqtt.model.IWebSocketSubscriber
import ru.altevel.base.data.prefs.PreferencesManager
import ru.altevel.base.providers.IBuildInfoProvider
import ru.altevel.base.utils.extensions.addTo
import ru.altevel.base.utils.extensions.timber

private const val APK_UPDATE_DEBOUNCE_TIME_MINUTES = 1L

class UpdateApkSubscriber @Inject constructor(
    private val preferencesManager: PreferencesManager,
    private val buildInfoProvider: IBuildInfoProvider
) : IWebSocketSubscriber {

    private val compositeDisposable = CompositeDisposable()
    private val gson = GsonBuilder().create()
    private val updateApkSubject: Subject<String> = PublishSubject.create()

    /**
     * throttleLatest passes the first message at once, then only the latest one of each one-minute
     * window.
     */
    override fun initSubscriber() {
        compositeDisposable.apply {
            updateApkSubject
                .throttleLatest(APK_UPDATE_DEBOUNCE_TIME_MINUTES, TimeUnit.MINUTES, Schedulers.io(), false)
                .flatMapSingle { jsonMessage ->
                    parseJsonMessage(jsonMessage)
                }
                .flatMapCompletable { updateVersionMessage ->
                    checkAllowUpdate(updateVersionMessage)
                }
                .subscribeOn(Schedulers.io())
                .subscribe({ }, { e ->
                    timber().e(e)
                    // An error ends the chain, so the handler logs it and builds a new
                    // subscription on the same subject, adding it to the same CompositeDisposable.
                    initSubscriber()
                })
                .addTo(this)
        }
    }

    /**
     * The PublishSubject keeps no history, so messages sent while no pipeline is subscribed are
     * lost.
     */
    override fun updateMessage(jsonMessage: String) {
        updateApkSubject.onNext(jsonMessage)
    }

    override fun releaseSubscriber() {
        // Unlike dispose, clear leaves the container usable, so initSubscriber can be called again
        // later.
        compositeDisposable.clear()
    }

    private fun checkAllowUpdate(updateVersionMessage: ApkUpdateVersionMessage): Completable =
        Completable.fromCallable {
            // A message for another business type passes through without touching preferences.
            if (buildInfoProvider.realBusinessType == updateVersionMessage.businessType) {
                saveInPreferences(
                    url = updateVersionMessage.url,
                    versionNumber = updateVersionMessage.versionNumber,
                    versionName = updateVersionMessage.versionName
                )
            }
            updateVersionMessage
        }

    private fun saveInPreferences(url: String, versionNumber: Int, versionName: String) {
        preferencesManager.apply {
            appUpdateUrl = url
            appUpdateVersionCode = versionNumber
            appUpdateVersion = versionName
        }
    }

    // A message may be a single object or an array of per-business-type objects
    private fun parseJsonMessage(json: String): Single<ApkUpdateVersionMessage> =
        Single.fromCallable {
            // An array makes the object parse throw, so the array is parsed instead; first throws
            // if no element matches this business type, which sends the error to the restart
            // handler.
            try {
                gson.fromJson(json, ApkUpdateVersionMessage::class.java)
            } catch (e: Exception) {
                val array = gson.fromJson(json, Array<ApkUpdateVersionMessage>::class.java)
                array.first { apkMessage ->
                    apkMessage.businessType == buildInfoProvider.realBusinessType
                }
            }
        }
}
