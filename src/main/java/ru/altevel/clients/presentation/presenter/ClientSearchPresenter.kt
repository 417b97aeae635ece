/*
 * Presenter for the client search screen that adds barcode scanning and analytics on top of
 * BaseClientSearchPresenter. Each time a view attaches, it subscribes to the scanner event stream.
 * Events move from the IO scheduler to the main thread, where they become a loyalty card number
 * pushed to the view. Clicks on "new client" and on a client log analytics and send the view to
 * the matching screen, and a client click runs the base handling first.
 */
package ru.altevel.clients.presentation.presenter

import javax.inject.Inject

import moxy.InjectViewState

import ru.zenlalio.qasl_reader_lib.IScannersManager
import ru.zenlalio.qasl_reader_lib.ScannerEvent
import ru.altevel.base.utils.analytics.SigmaAnalytics
import ru.altevel.base.utils.extensions.RxSchedulersTransformer
import ru.altevel.base.utils.extensions.timber
import ru.altevel.clients.domain.ClientsInteractor
import ru.altevel.clients.presentation.contract.IClientSearchView
import ru.altevel.loyalty.domain.model.LoyaltyClient

@InjectViewState
class ClientSearchPresenter @Inject constructor(
        val clientsInteractor: ClientsInteractor, val scannerManager: IScannersManager)
    : BaseClientSearchPresenter(clientsInteractor, scannerManager) {

    override fun attachView(view: IClientSearchView) {
        super.attachView(view)
        subscribeScannerEvent()
    }

    override fun onNewClientClick() {
        SigmaAnalytics.clientsCreate(false)
        viewState.showNewClientView()
    }

    override fun onClientClick(client: LoyaltyClient) {
        super.onClientClick(client)
        viewState.showClientView(client)
        SigmaAnalytics.clientsSelect()
    }

    private fun subscribeScannerEvent() {
        scannerManager
            .scannerEventProcessor
            .onBackpressureLatest()
            .compose(RxSchedulersTransformer.getIOToMainTransformerFlowable())
            .subscribe({
                handleScanResult(it)
            }, {
                timber().e(it)
            }).untilDestroy()
    }

    // The decoded code takes priority; the raw scanner data is used only when no code is present
    private fun handleScanResult(scannerEvent: ScannerEvent) {
        when {
            // A code that is only whitespace counts as absent, while scannerData only has to be
            // non-empty. When both are missing, the event is ignored.
            scannerEvent.code.isNullOrBlank().not() -> viewState.updateLoyaltyCardNumber(scannerEvent.code.orEmpty())
            scannerEvent.scannerData.isNullOrEmpty().not() -> viewState.updateLoyaltyCardNumber(scannerEvent.scannerData.orEmpty())
        }
    }
}
