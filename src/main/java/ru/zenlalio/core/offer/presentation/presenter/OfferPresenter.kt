/*
 * Drives the offer screen through OfferManager: on attach, if an offer exists, the status is
 * fetched and either the flow continues or the offer is loaded and shown. Every manager call runs
 * on the io scheduler, reports on the main thread, logs failures via timber and is registered with
 * untilDetach.
 */
package ru.zenlalio.core.offer.presentation.presenter

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import moxy.InjectViewState
import ru.zenlalio.core.offer.presentation.contract.IOfferView
import ru.altevel.base.presentation.presenter.BasePresenter
import ru.altevel.base.utils.extensions.timber
import ru.altevel.offer.data.OfferManager

@InjectViewState
class OfferPresenter @Inject constructor(
    val offerManager: OfferManager
) : BasePresenter<IOfferView>() {

    override fun attachView(view: IOfferView?) {
        super.attachView(view)

        // Runs on every attach; when hasOffer is false nothing is requested and the view gets no
        // command.
        if (hasOffer()) {
            checkConfirmation()
        }
    }

    private fun getOffer() {
        offerManager
            .getOffer()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Only the snapshots list of the loaded offer reaches the view.
                viewState.showOffer(it.snapshots)
            }, {
                timber().e(it)
            }).untilDetach()
    }

    fun confirm() {
        offerManager.confirm()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The flow continues only after confirm completes; an error is just logged and the
                // view stays put.
                viewState.continueFlow()
            }, {
                timber().e(it)
            }).untilDetach()
    }

    private fun checkConfirmation() {
        offerManager
            .getStatus()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ status ->
                updateStatus(status)
            }, {
                timber().e(it)
            }).untilDetach()
    }

    private fun updateStatus(status: Boolean) {
        // A true status continues the flow without showing the offer; false loads and shows it.
        if (status) {
            viewState.continueFlow()
        } else {
            getOffer()
        }
    }

    fun onCheckConfirm(state: Boolean) {
        viewState.setOfferButtonState(state)
    }

    /**
     * Throws NullPointerException when isBinded is null.
     */
    fun hasOffer(): Boolean = offerManager.isBinded!!
}
