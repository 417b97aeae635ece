/*
 * Relays the offer-fetch binder callback to the GetOffer observer, turning a null offer into an
 * error.
 */
package ru.altevel.offer.data

import ru.obvonex.os.systemservice.offer.IOfferInfoCallback
import ru.obvonex.os.systemservice.offer.OfferInfo
import ru.altevel.base.utils.extensions.timber

class OfferCallback internal constructor(private val offer: OfferManager.GetOffer) : IOfferInfoCallback.Stub() {
    override fun onSuccess(offerInfo: OfferInfo?) {
        if (offerInfo != null) {
            offer.observer.onSuccess(offerInfo)
        } else {
            // A null offer is reported as a failure, since a Single cannot emit null.
            offer.observer.onError(Exception("No available offer"))
        }
    }

    override fun onError(msg: String?) {
        // The message is appended right after "onError" with no separator, so a null message shows
        // as "onErrornull".
        timber().e("onError$msg")
        offer.observer.onError(Exception("onError$msg"))
    }
}
