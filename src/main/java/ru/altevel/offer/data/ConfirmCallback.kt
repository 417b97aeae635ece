/*
 * Relays the confirmation binder callback to its Confirm's observer: success completes it, and an
 * error fails it with the given message.
 */
package ru.altevel.offer.data

import ru.obvonex.os.systemservice.offer.ISimpleCallback

class ConfirmCallback internal constructor(private val confirm: OfferManager.Confirm) : ISimpleCallback.Stub() {

    override fun onSuccess() {
        confirm.observer.onComplete()
    }

    override fun onError(msg: String?) {
        confirm.observer.onError(Exception(msg))
    }
}
