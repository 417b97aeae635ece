/*
 * Shows a catalog of KirgiziaPosition items and checks a tapped position before opening its
 * dialog. On attach it loads every position on an IO thread and pushes the list to the view, or an
 * empty list if loading fails. On a click it loads the position's catalog model and checks its
 * taxation category. In Kirgizia builds it also refuses to mix expense and non-expense payment
 * object types in the current order. Every subscription is bound with untilDetach, so it ends when
 * the view detaches.
 */
package ru.altevel.mainmenu.presentation.menu.presenter

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import moxy.InjectViewState
import ru.zenlalio.qasl_reader_lib.IScannersManager
import ru.altevel.account.data.prefs.TariffsPreferencesHelper
import ru.altevel.account.domain.SubscriptionHelper
import ru.altevel.base.domain.helpers.IFeatureHelper
import ru.altevel.base.providers.IBuildInfoProvider
import ru.altevel.base.utils.extensions.subscribeIOAndObserveMain
import ru.altevel.base.utils.extensions.timber
import ru.altevel.egais.domain.usecase.AlcoInteractorProvider
import ru.altevel.kirgizia.data.model.db.KirgiziaPosition
import ru.altevel.kirgizia.domain.exceptions.KgNotSupportedTaxationCategoryException
import ru.altevel.kirgizia.domain.usecase.KirgiziaUseCase
import ru.altevel.mainmenu.R
import ru.altevel.mainmenu.contract.IMainMenuOrderUseCase
import ru.altevel.mainmenu.contract.IMainMenuProductUseCase
import ru.altevel.mainmenu.contract.IMainMenuScannerUseCase
import ru.altevel.mainmenu.contract.IMainMenuServiceUseCase
import ru.altevel.mainmenu.data.prefs.MainMenuPreferencesHelper
import ru.altevel.mainmenu.data.repository.CreateProductRepository
import ru.altevel.mainmenu.domain.IMenuInteractor
import ru.altevel.mainmenu.domain.datamatrix.DataMatrixInteractor
import ru.altevel.mainmenu.domain.exceptions.InvalidPaymentObjectTypeAddException
import ru.altevel.mainmenu.domain.mapper.ProductMenuItemModelMapper
import ru.altevel.mainmenu.domain.usecase.INewMenuUseCase
import ru.altevel.mainmenu.presentation.menu.contract.ICatalogView
import ru.altevel.settings.data.SettingsRepository

/**
 * Only kirgiziaUseCase and orderHelperUseCase are kept as private fields, and menuInteractor as a
 * public one. Every other dependency goes straight to BaseMenuPresenter, which is also where
 * buildInfoProvider, used below, comes from.
 */
@InjectViewState
class CatalogPresenter @Inject constructor(
    private val kirgiziaUseCase: KirgiziaUseCase,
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
    private val orderHelperUseCase: IMainMenuOrderUseCase,
    mainMenuPreferencesHelper: MainMenuPreferencesHelper
) : BaseMenuPresenter<ICatalogView>(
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
     * Runs on every attach, so the catalog is reloaded each time a view attaches; super runs first
     * so the base presenter finishes its attach work before loading starts.
     */
    override fun attachView(view: ICatalogView) {
        super.attachView(view)

        view.showProgress()

        // Both the success and the error branch hide the progress shown above, so the spinner
        // never stays up after the load ends.
        kirgiziaUseCase.getAllPositions()
            .subscribeIOAndObserveMain()
            .subscribe({ list ->
                view.hideProgress()
                viewState.updateCatalog(list)
            }, { e ->
                view.hideProgress()
                // A failed load clears the catalog to an empty list rather than leaving old items
                // on screen, and the error is only logged.
                viewState.updateCatalog(listOf())
                timber().e(e)
            })
            .untilDetach()
    }

    /**
     * The model reaches showPositionDialog only after passing each step in turn: loading, the
     * taxation category check (whose Completable passes the model on when it completes), then the
     * order compatibility check.
     */
    fun clickOnPosition(position: KirgiziaPosition) {
        kirgiziaUseCase.getCatalogModel(position)
            .flatMap { model ->
                kirgiziaUseCase.checkKgTaxationCategory(model.getPaymentObjectType())
                    .toSingleDefault(model)
            }
            .flatMap {
                // fromCallable turns the exceptions thrown inside it into an onError signal for
                // the subscriber below, rather than an uncaught crash.
                Single.fromCallable {
                    val paymentObjectType = it.getPaymentObjectType()
                    // Outside Kirgizia builds the model passes unchanged. Inside them an order
                    // holds either only expense items or only non-expense items. For example,
                    // adding an expense position to an order that already has a non-expense item
                    // fails the first check, and the reverse case fails the second.
                    if (buildInfoProvider.isKirgizia) {
                        if (paymentObjectType.isExpense &&
                            orderHelperUseCase.hasAnyNotExpenseItems()
                        ) {
                            timber().i("Kirgizia not PAYMENT_FUNDS items exist")
                            throw InvalidPaymentObjectTypeAddException()
                        }
                        if (!paymentObjectType.isExpense &&
                            orderHelperUseCase.hasAnyExpenseItems()
                        ) {
                            timber().i("Kirgizia PAYMENT_FUNDS items exist")
                            throw InvalidPaymentObjectTypeAddException()
                        }
                    }
                    return@fromCallable it
                }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                viewState.showPositionDialog(it)
            }, {
                // Two known failures become user messages: a mixed-type add shows an error dialog,
                // and an unsupported taxation category shows a toast. Any other error is only
                // logged and the user sees nothing.
                when (it) {
                    is InvalidPaymentObjectTypeAddException -> viewState.showError(
                        R.string.error,
                        R.string.payment_object_add_error
                    )
                    is KgNotSupportedTaxationCategoryException -> viewState.showToast(R.string.error_invalid_ppr)
                    else -> timber().e(it)
                }
            })
            .untilDetach()
    }
}
