/*
 * Relays the confirmed-offer status from the binder callback to the GetStatus observer, or fails
 * it with the error message.
 */
package ru.altevel.offer.data

import ru.obvonex.os.systemservice.offer.IBooleanCallback

class StatusCallback internal constructor(private val status: OfferManager.GetStatus) : IBooleanCallback.Stub() {

    override fun onSuccess(applied: Boolean) {
        status.observer.onSuccess(applied)
    }

    override fun onError(msg: String?) {
        status.observer.onError(Exception(msg))
    }
}
