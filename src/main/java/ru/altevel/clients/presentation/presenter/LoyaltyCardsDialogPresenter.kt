/*
 * Drives the loyalty client picker dialog. On attach it tells the view whether a bonus campaign is
 * active, loads all clients and wires up three streams: debounced search text, changes to the
 * client list and scanner events. Client loading and searching run on the IO scheduler and deliver
 * their results to the view on the main thread. Picking a client either sets its loyalty card on
 * the current order and then closes the dialog, or, in appointment mode, hands the client to the
 * view and dismisses right away.
 */
package ru.altevel.clients.presentation.presenter

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import moxy.InjectViewState

import ru.zenlalio.qasl_reader_lib.IScannersManager
import ru.altevel.base.presentation.presenter.BasePresenter
import ru.altevel.base.utils.analytics.SigmaAnalytics
import ru.altevel.base.utils.extensions.RxSchedulersTransformer
import ru.altevel.base.utils.extensions.timber
import ru.altevel.clients.domain.ClientsInteractor
import ru.altevel.clients.presentation.contract.ILoyaltyClientSearchView
import ru.altevel.loyalty.contract.ILoyaltyOrderUseCase
import ru.altevel.loyalty.domain.model.LoyaltyClient

import timber.log.Timber

@InjectViewState
class LoyaltyCardsDialogPresenter @Inject constructor(private val clientsInteractor: ClientsInteractor,
                                                      private val loyaltyOrderUseCase: ILoyaltyOrderUseCase,
                                                      private val scannerManager: IScannersManager) : BasePresenter<ILoyaltyClientSearchView>() {

    /**
     * Search text is pushed into this subject from outside the presenter. It only leads to a
     * search once initSearchStringSubscription has run on attach.
     */
    val searchQueryPublishSubject = PublishSubject.create<String>()
    /**
     * Holds only the in-flight search, so a newer query or a detach can cancel it before stale
     * results reach the view.
     */
    private val searchClientsSubscription = CompositeDisposable()

    override fun attachView(view: ILoyaltyClientSearchView) {
        super.attachView(view)
        viewState.isBonusCampaignActive(clientsInteractor.isBonusCampaignActive)
        initSearchStringSubscription()
        initClientAddedSubscription()
        loadClients()

        subscribeScannerEvent()
    }

    override fun onDestroy() {
        scannerManager.setScannerProcessingMainMenuDisabled(
            false,
            "${javaClass.simpleName}:40"
        )
        super.onDestroy()
    }

    private fun subscribeScannerEvent() {
        scannerManager
            .scannerEventProcessor
            .onBackpressureLatest()
            .compose(RxSchedulersTransformer.getIOToMainTransformerFlowable())
            .subscribe({ scannerEvent ->  
                viewState.updateLoyaltyCardNumber(scannerEvent.scannerData.orEmpty())
            }, { throwable ->
                timber().e(throwable)
            }).untilDestroy()
    }

    fun searchClients(searchString: String) {
        // An empty query reloads the full client list instead of searching.
        if (searchString.isEmpty()) {
            loadClients()
            return
        }
        // Clearing first cancels any search still running, so only the latest query's results
        // reach the view.
        searchClientsSubscription.clear()
        val disposable = Observable.fromCallable { clientsInteractor.searchByUsers(searchString) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

        searchClientsSubscription.add(disposable.subscribe({
            viewState.updateItemsWithSearchString(it, searchString)
            // Analytics is logged only after results arrive, not when the search fails.
            SigmaAnalytics.clientsSearch()
        }, Timber.tag(this.javaClass.simpleName)::e))
    }

    private fun initClientAddedSubscription() {
        // Any emission of the shared getClientsSubject reloads the full client list, and the
        // subscription is disposed through untilDetach.
        ClientsInteractor.getClientsSubject
                .subscribeOn(Schedulers.io())
                .subscribe({ loadClients() }).untilDetach()
    }

    private fun initSearchStringSubscription() {
        // Typing "a", "ab", "abc" within 500 ms produces one searchClients("abc") call, and the
        // result is delivered on the main thread before the search starts.
        searchQueryPublishSubject
                .debounce(500, TimeUnit.MILLISECONDS, Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ string -> searchClients(string) }).untilDetach()
    }

    fun loadClients() {
        Observable.fromCallable { clientsInteractor.allClients }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Replaces the whole list, which is also how an empty search query brings back
                    // every client.
                    viewState?.updateItems(it)
                }, { Timber.tag(this.javaClass.simpleName).e(it) }).untilDetach()
    }

    override fun detachView(view: ILoyaltyClientSearchView) {
        // Cancels an in-flight search on detach. The other streams end through untilDetach, while
        // scanner events are tied to untilDestroy.
        searchClientsSubscription.clear()
        super.detachView(view)
    }

    fun onNewClientClick() {
        SigmaAnalytics.clientsCreate(true)
        viewState.showNewClientView()
    }

    fun onClientClientClickAppointmentSelect(client: LoyaltyClient) {
        // Unlike onClientClick, this path changes no order and closes the dialog immediately after
        // passing the client to the view.
        viewState.onClientCLickAppointmentMode(client)
        viewState.dismiss()
    }

    fun onClientClick(client: LoyaltyClient) {
        SigmaAnalytics.clientsSelect()
        // The dialog closes only after the card is set on the current order. On error it stays
        // open and the error is only logged.
        loyaltyOrderUseCase.setLoyaltyCardForCurrentOrderAndSavePrice(client.id, client.cardId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ viewState.dismiss() }, { timber().e(it) })
                .untilDetach()
    }
}
