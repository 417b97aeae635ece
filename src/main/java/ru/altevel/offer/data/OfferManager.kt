/*
 * Wraps three offer service calls (status, confirm and fetch) as Rx types that wait on the shared
 * SdkEngine binding and then pass a binder callback. That callback later calls the observer saved
 * on the same instance. Binding starts when this app-scoped instance is built. Each subscription
 * waits up to three seconds for the first connection and fails with "Timeout" if none arrives or
 * the service has since dropped.
 */
package ru.altevel.offer.data

import android.content.Context

import io.reactivex.Completable
import io.reactivex.CompletableObserver
import io.reactivex.Single
import io.reactivex.SingleObserver

import javax.inject.Inject

import ru.obvonex.os.systemservice.offer.OfferInfo
import ru.altevel.base.di.PerApp

@PerApp
class OfferManager
@Inject
constructor(val appContext: Context) {

    var isBinded: Boolean? = null

    init {
        // Null only until init runs. False means no service matched the action, and every later
        // call then ends in a timeout error.
        isBinded = SdkEngine.bind(appContext)
    }

    fun getStatus(): Single<Boolean> = GetStatus()
    fun confirm(): Completable = Confirm()
    fun getOffer(): Single<OfferInfo> = GetOffer()

    internal inner class Confirm : Completable() {

        override fun subscribeActual(observer: CompletableObserver) {
            // Saved before the remote call because the callback reads it through this instance,
            // and an unset lateinit would throw.
            this.observer = observer
            // Blocks the subscribing thread for up to three seconds; after a disconnect the latch
            // stays open but the manager is null.
            val manager = if (SdkEngine.waitConnection()) SdkEngine.iOfferManager else null
            if (manager != null) {
                manager.confirmOffer(confirmCallback)
            } else {
                observer.onError(Exception("Timeout"))
            }
        }

        private val confirmCallback: ConfirmCallback = ConfirmCallback(this@Confirm)

        internal lateinit var observer: CompletableObserver

    }

    internal inner class GetOffer : Single<OfferInfo>() {

        override fun subscribeActual(observer: SingleObserver<in OfferInfo>) {
            this.observer = observer
            val manager = if (SdkEngine.waitConnection()) SdkEngine.iOfferManager else null
            if (manager != null) {
                manager.fetchOfferInfo(offerCallback)
            } else {
                observer.onError(Exception("Timeout"))
            }
        }

        private val offerCallback = OfferCallback(this)

        internal lateinit var observer: SingleObserver<in OfferInfo>
    }

    internal inner class GetStatus : Single<Boolean>() {

        override fun subscribeActual(observer: SingleObserver<in Boolean>) {
            this.observer = observer
            val manager = if (SdkEngine.waitConnection()) SdkEngine.iOfferManager else null
            if (manager != null) {
                manager.hasConfirmedOffer(statusCallback)
            } else {
                observer.onError(Exception("Timeout"))
            }
        }

        private val statusCallback: StatusCallback = StatusCallback(this)

        internal lateinit var observer: SingleObserver<in Boolean>
    }
}
