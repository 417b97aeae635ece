/*
 * Presenter for a search menu that turns typed queries and scanned barcodes into product search
 * results for the view. Queries from searchAction pass through a subject, are debounced for 500 ms
 * and run on the main thread, where searchPositionsByStr starts one request with a limit of 50 and
 * pushes the results to the view. Scanned barcode strings are written into the view's search text.
 * attachView sets up these subscriptions and fires an initial empty search; detachView clears
 * them.
 */
package ru.altevel.mainmenu.presentation.menu.presenter

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import moxy.InjectViewState
import ru.zenlalio.qasl_reader_lib.IScannersManager
import ru.altevel.account.data.prefs.TariffsPreferencesHelper
import ru.altevel.account.domain.SubscriptionHelper
import ru.altevel.base.domain.helpers.IFeatureHelper
import ru.altevel.base.providers.IBuildInfoProvider
import ru.altevel.egais.domain.usecase.AlcoInteractorProvider
import ru.altevel.mainmenu.contract.IMainMenuProductUseCase
import ru.altevel.mainmenu.contract.IMainMenuScannerUseCase
import ru.altevel.mainmenu.contract.IMainMenuServiceUseCase
import ru.altevel.mainmenu.data.prefs.MainMenuPreferencesHelper
import ru.altevel.mainmenu.data.repository.CreateProductRepository
import ru.altevel.mainmenu.domain.IMenuInteractor
import ru.altevel.mainmenu.domain.datamatrix.DataMatrixInteractor
import ru.altevel.mainmenu.domain.exceptions.TooManyBarcodesFoundException
import ru.altevel.mainmenu.domain.mapper.ProductMenuItemModelMapper
import ru.altevel.mainmenu.domain.usecase.INewMenuUseCase
import ru.altevel.mainmenu.presentation.menu.contract.SearchMenuView
import ru.altevel.settings.data.SettingsRepository
import timber.log.Timber

@InjectViewState
class SearchMenuPresenter @Inject constructor(
    menuUseCase: INewMenuUseCase,
    scannerManager: IScannersManager,
    val menuInteractor: IMenuInteractor,
    alcoProvider: AlcoInteractorProvider,
    dataMatrixInteractor: DataMatrixInteractor,
    tariffsPreferencesHelper: TariffsPreferencesHelper,
    buildInfoProvider: IBuildInfoProvider,
    createProductRepository: CreateProductRepository,
    featureHelper: IFeatureHelper,
    settingsRepository: SettingsRepository,
    productMenuItemModelMapper: ProductMenuItemModelMapper,
    mainMenuProductUseCase: IMainMenuProductUseCase,
    mainMenuServiceUseCase: IMainMenuServiceUseCase,
    subscriptionHelper: SubscriptionHelper,
    scanProductUseCase: IMainMenuScannerUseCase,
    mainMenuPreferencesHelper: MainMenuPreferencesHelper
) : BaseMenuPresenter<SearchMenuView>(
    menuUseCase,
    scannerManager,
    alcoProvider,
    dataMatrixInteractor,
    tariffsPreferencesHelper,
    buildInfoProvider,
    createProductRepository,
    featureHelper,
    settingsRepository,
    productMenuItemModelMapper,
    mainMenuProductUseCase,
    mainMenuServiceUseCase,
    subscriptionHelper,
    scanProductUseCase,
    mainMenuPreferencesHelper
) {

    /**
     * SEARCH_LIMIT is passed as the result limit for every search request.
     */
    private companion object {
        @Deprecated("")
        const val SEARCH_LIMIT = 50L
    }

    /**
     * Holds only the current search request, so a new query can cancel the previous one before it
     * starts.
     */
    private val searchCompositeDisposable = CompositeDisposable()
    /**
     * A PublishSubject drops values sent before anyone subscribes, so queries only take effect
     * after attachView has subscribed to it.
     */
    private val searchQueryPublishSubject = PublishSubject.create<String>()
    override fun attachView(view: SearchMenuView) {
        super.attachView(view)
        compositeDisposable.add(
            onBarcodePublisher
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    viewState::setSearchTextTo,
                    Timber.tag(javaClass.simpleName)::e
                ))
        viewState.showRemains(settingsRepository.showRemainders)
        // The subscription must exist before searchAction("") runs, or the initial empty query
        // would be lost.
        initSearchStringSubscription()
        searchAction("")
    }

    override fun detachView(view: SearchMenuView) {
        // clear(), unlike dispose(), leaves both containers usable, so a later attachView can add
        // new subscriptions.
        compositeDisposable.clear()
        searchCompositeDisposable.clear()
        super.detachView(view)
    }

    /**
     * Debounce example: typing "ab" and then "abc" within 500 ms runs only one search, for "abc".
     */
    private fun initSearchStringSubscription() = searchQueryPublishSubject
        .debounce(500, TimeUnit.MILLISECONDS, Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe { str -> searchPositionsByStr(str) }
        .untilDetach()

    /**
     * A null query becomes "", so clearing the text runs an empty-string search.
     */
    fun searchAction(text: String?) {
        searchQueryPublishSubject.onNext(text ?: "")
    }

    private fun searchPositionsByStr(searchString: String) {
        // The raw string is stored before it is lowercased, and the category is reset because a
        // text search replaces category browsing.
        this.searchString = searchString
        currentCategoryId = null
        // Cancels any earlier request that is still running, so its late results cannot overwrite
        // the results for this query.
        searchCompositeDisposable.clear()
        searchCompositeDisposable.add(
            menuUseCase.searchPositionsByStr(searchString.lowercase(Locale.getDefault()), SEARCH_LIMIT)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    viewState.showProgressBar(true)
                }
                .doAfterTerminate {
                    // Runs after either success or error, so the progress bar is hidden in both
                    // cases.
                    viewState.showProgressBar(false)
                }
                .subscribe(
                    { searchList -> viewState.updateDataSet(searchList) },
                    Timber.tag(javaClass.simpleName)::e)
        )
    }

    override fun handleTooManyBarcodesFoundExceptions(error: TooManyBarcodesFoundException) {
        // The dialog appears only when the exception carries a weightBarcodeModel; otherwise the
        // exception is ignored here.
        error.weightBarcodeModel?.run {
            viewState.showProductDialog(
                error.products.map { it.toProductModel() },
                error.weightBarcodeModel,
                error.initialScannedString
            )
        }
    }
}
