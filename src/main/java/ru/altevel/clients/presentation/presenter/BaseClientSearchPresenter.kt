/*
 * Drives a client search screen. On attach it shows the full client list, listens for typed
 * queries, reloads when the interactor's clients subject emits, and forwards scanner reads as
 * loyalty card numbers. Text pushed into searchQueryPublishSubject is debounced and passed to
 * searchClients, which queries on an IO thread and updates the view on the main thread. An empty
 * query falls back to loadClients. Subclasses must supply onNewClientClick and may override
 * onClientClick.
 */
package ru.altevel.clients.presentation.presenter

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

import java.util.concurrent.TimeUnit

import moxy.InjectViewState

import ru.zenlalio.qasl_reader_lib.IScannersManager
import ru.altevel.base.presentation.presenter.BasePresenter
import ru.altevel.base.utils.analytics.SigmaAnalytics
import ru.altevel.base.utils.extensions.RxSchedulersTransformer
import ru.altevel.base.utils.extensions.timber
import ru.altevel.clients.domain.ClientsInteractor
import ru.altevel.clients.presentation.contract.IClientSearchView
import ru.altevel.loyalty.domain.model.LoyaltyClient

import timber.log.Timber

@InjectViewState
abstract class BaseClientSearchPresenter(
    private val clientsInteractor: ClientsInteractor,
    private val scannerManager: IScannersManager
) : BasePresenter<IClientSearchView>() {
    /**
     * Holds only the current search, so clearing it cancels a search that is still running.
     */
    private val searchClientsSubscription = CompositeDisposable()
    /**
     * Emissions made before attach are lost, because a PublishSubject keeps no history and is only
     * subscribed in initSearchStringSubscription.
     */
    val searchQueryPublishSubject: PublishSubject<String> = PublishSubject.create<String>()

    override fun attachView(view: IClientSearchView) {
        super.attachView(view)
        viewState.isBonusCampaignActive(clientsInteractor.isBonusCampaignActive)
        initSearchStringSubscription()
        initClientAddedSubscription()
        loadClients()
        subscribeScannerEvent()
    }

    override fun onDestroy() {
        // Passes false to clear the main-menu scanner-disabled flag when the presenter is
        // destroyed.
        scannerManager.setScannerProcessingMainMenuDisabled(false, javaClass.simpleName + ":40")
        super.onDestroy()
    }

    /**
     * onBackpressureLatest keeps only the newest scan if the view falls behind. A null scannerData
     * is sent as an empty string.
     */
    private fun subscribeScannerEvent() {
        scannerManager.scannerEventProcessor
            .onBackpressureLatest()
            .compose(RxSchedulersTransformer.getIOToMainTransformerFlowable())
            .subscribe({ event ->
                viewState.updateLoyaltyCardNumber(event.scannerData ?: "")
            }) { throwable -> timber().e(throwable) }
            .untilDestroy()
    }

    fun searchClients(searchString: String) {
        if (searchString.isEmpty()) {
            loadClients()
            return
        }

        // Cancels the previous query so an older, slower result cannot overwrite a newer one.
        searchClientsSubscription.clear()

        searchClientsSubscription.add(
            Observable.fromCallable { clientsInteractor.searchByUsers(searchString) }
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {clients ->
                        viewState.updateItemsWithSearchString(clients, searchString)
                        SigmaAnalytics.clientsSearch()
                    },
                    Timber.tag(javaClass.simpleName)::e
                )
        )
    }

    /**
     * Each emission triggers a full reload rather than a filtered search. The subscription is
     * disposed on detach.
     */
    private fun initClientAddedSubscription() {
        ClientsInteractor.getClientsSubject
            .subscribeOn(Schedulers.io())
            .subscribe {
                loadClients()
            }
            .untilDetach()
    }

    /**
     * Debounce waits for 500 ms with no new text, so typing "abc" quickly gives one search for
     * "abc". Results move to the main thread because searchClients touches the view.
     */
    private fun initSearchStringSubscription() {
        searchQueryPublishSubject
            .debounce(500, TimeUnit.MILLISECONDS, Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { s -> searchClients(s) }
            .untilDetach()
    }

    /**
     * Reads the whole client list on IO and replaces the view's items. It runs on attach, on an
     * empty query and on each clients-subject emission.
     */
    fun loadClients() {
        Observable.fromCallable{clientsInteractor.allClients}
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ clients ->
                    viewState?.updateItems(clients)
            },
                { Timber.tag(javaClass.simpleName).e(it) }
            )
            .untilDetach()
    }

    open fun onClientClick(client: LoyaltyClient) { }

    abstract fun onNewClientClick()

    /**
     * Stops a pending search before the view leaves.
     */
    override fun detachView(view: IClientSearchView) {
        searchClientsSubscription.clear()
        super.detachView(view)
    }
}
