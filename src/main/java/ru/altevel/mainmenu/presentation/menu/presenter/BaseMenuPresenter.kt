/*
 * Turns scanner codes and menu item clicks into attempts to add products or services to the
 * current order, and maps the failures of those attempts to dialogs, toasts and errors on the
 * view. Scanner codes come from the scanner manager, pass the enabled, orientation and
 * subscription checks, and then go to exactly one handler. The handler is chosen by which of the
 * three companion dialog params is non-null: data matrix deletion, data matrix scan, alcohol mark
 * scan, or otherwise plain barcode handling. handleSelectMenuItemExceptions is the shared error
 * sink. Some of its branches set those companion params, so the next scan is routed to the dialog
 * that was just shown. Subscriptions start on attach in vertical orientation, are rebuilt when the
 * orientation setter turns vertical again, and are cleared on detach.
 */
package ru.altevel.mainmenu.presentation.menu.presenter

import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

import java.math.BigDecimal
import java.util.UUID

import ru.zenlalio.qasl_reader_lib.IScannersManager
import ru.zenlalio.qasl_reader_lib.exception.ScannerReadException
import ru.altevel.account.data.prefs.TariffsPreferencesHelper
import ru.altevel.account.domain.SubscriptionHelper
import ru.altevel.base.domain.helpers.IFeatureHelper
import ru.altevel.base.presentation.presenter.BasePresenter
import ru.altevel.base.presentation.ui.toasts.ToastType
import ru.altevel.base.providers.IBuildInfoProvider
import ru.altevel.base.utils.analytics.SigmaAnalytics
import ru.altevel.base.utils.extensions.RxSchedulersTransformer
import ru.altevel.base.utils.extensions.addTo
import ru.altevel.base.utils.extensions.observeMain
import ru.altevel.base.utils.extensions.subscribeIO
import ru.altevel.base.utils.extensions.subscribeIOAndObserveMain
import ru.altevel.base.utils.extensions.timber
import ru.altevel.egais.domain.model.AlcoError
import ru.altevel.egais.domain.model.AlcoOrderWineItem
import ru.altevel.egais.domain.usecase.AlcoInteractorProvider
import ru.altevel.egais.domain.utils.ExciseHelper
import ru.altevel.egais.presentation.ui.dialog.FauUtmDialogType
import ru.altevel.kirgizia.domain.exceptions.KgNotSupportedTaxationCategoryException
import ru.altevel.mainmenu.R
import ru.altevel.mainmenu.contract.IMainMenuProductUseCase
import ru.altevel.mainmenu.contract.IMainMenuScannerUseCase
import ru.altevel.mainmenu.contract.IMainMenuServiceUseCase
import ru.altevel.mainmenu.data.db.model.MarkingData
import ru.altevel.mainmenu.data.db.model.MenuModifierAndGroup
import ru.altevel.mainmenu.data.db.model.ProductType
import ru.altevel.mainmenu.data.db.model.ProductVariation
import ru.altevel.mainmenu.data.db.model.UnknownProductTypeException
import ru.altevel.mainmenu.data.prefs.MainMenuPreferencesHelper
import ru.altevel.mainmenu.data.repository.CreateProductRepository
import ru.altevel.mainmenu.domain.datamatrix.DataMatrixInteractor
import ru.altevel.mainmenu.domain.exceptions.AddProductToAdvanceOrderException
import ru.altevel.mainmenu.domain.exceptions.AddServiceToAdvanceOrderException
import ru.altevel.mainmenu.domain.exceptions.AlcoholIsMarkedException
import ru.altevel.mainmenu.domain.exceptions.AlcoholStampDuplicateException
import ru.altevel.mainmenu.domain.exceptions.AlcoholStampSearchingException
import ru.altevel.mainmenu.domain.exceptions.CreateProductByBarcodeException
import ru.altevel.mainmenu.domain.exceptions.DataMatrixAddedInDefferedOrder
import ru.altevel.mainmenu.domain.exceptions.DataMatrixAlreadyAddedException
import ru.altevel.mainmenu.domain.exceptions.DataMatrixAlreadyAddedInAnotherOrderItemException
import ru.altevel.mainmenu.domain.exceptions.DataMatrixChildIsSoldException
import ru.altevel.mainmenu.domain.exceptions.DataMatrixEDOException
import ru.altevel.mainmenu.domain.exceptions.DataMatrixFromAnotherProductNotSoldException
import ru.altevel.mainmenu.domain.exceptions.DataMatrixFromAnotherProductSoldException
import ru.altevel.mainmenu.domain.exceptions.DataMatrixIsSoldException
import ru.altevel.mainmenu.domain.exceptions.DataMatrixNotDeletedException
import ru.altevel.mainmenu.domain.exceptions.DataMatrixNotFoundException
import ru.altevel.mainmenu.domain.exceptions.DataMatrixWrongProductTypeException
import ru.altevel.mainmenu.domain.exceptions.FFd12DatamatrixBufferException
import ru.altevel.mainmenu.domain.exceptions.FFd12DeviceNotSupportException
import ru.altevel.mainmenu.domain.exceptions.FFd12IsmNotCorrectException
import ru.altevel.mainmenu.domain.exceptions.InvalidPaymentObjectTypeAddException
import ru.altevel.mainmenu.domain.exceptions.InvalidSnoException
import ru.altevel.mainmenu.domain.exceptions.InvalidSupplierException
import ru.altevel.mainmenu.domain.exceptions.LoyaltyCardBarcodeException
import ru.altevel.mainmenu.domain.exceptions.MarkedPartialSoldDeniedException
import ru.altevel.mainmenu.domain.exceptions.MarkingSnoException
import ru.altevel.mainmenu.domain.exceptions.MultipleLoyaltyCardExistException
import ru.altevel.mainmenu.domain.exceptions.MultiplySnoToAdvanceOrderException
import ru.altevel.mainmenu.domain.exceptions.NeedToSetOnTapException
import ru.altevel.mainmenu.domain.exceptions.OpenProductDetailsException
import ru.altevel.mainmenu.domain.exceptions.OrderInPaymentException
import ru.altevel.mainmenu.domain.exceptions.ProductNotFoundException
import ru.altevel.mainmenu.domain.exceptions.ScanBarcodeException
import ru.altevel.mainmenu.domain.exceptions.ScanDataMatrixException
import ru.altevel.mainmenu.domain.exceptions.SelectBeerTapException
import ru.altevel.mainmenu.domain.exceptions.SubscriptionDataMatrixDisableException
import ru.altevel.mainmenu.domain.exceptions.TooManyBarcodesFoundException
import ru.altevel.mainmenu.domain.exceptions.ZeroRemaindersException
import ru.altevel.mainmenu.domain.mapper.ProductMenuItemModelMapper
import ru.altevel.mainmenu.domain.model.IMainMenuItem
import ru.altevel.mainmenu.domain.model.IMenuItem
import ru.altevel.mainmenu.domain.model.ProductMainMenuItemModel
import ru.altevel.mainmenu.domain.model.ProductMenuSearchItemModel
import ru.altevel.mainmenu.domain.model.ProductModel
import ru.altevel.mainmenu.domain.model.ServiceMainMenuItemModel
import ru.altevel.mainmenu.domain.model.ServiceMenuSearchItemModel
import ru.altevel.mainmenu.domain.model.WeightBarcodeModel
import ru.altevel.mainmenu.domain.usecase.INewMenuUseCase
import ru.altevel.mainmenu.presentation.menu.contract.IBaseMenuView
import ru.altevel.mainmenu.presentation.menu.contract.IBaseMenuView.ScanDataMatrixDialogParams
import ru.altevel.mainmenu.presentation.menu.contract.IBaseMenuView.ScanMarkDialogParams
import ru.altevel.mainmenu.presentation.model.DeleteDataMatrixDialogParams
import ru.altevel.settings.data.SettingsRepository

import timber.log.Timber

/**
 * Abstract presenter for menu screens of view type T. Subclasses supply the
 * orientation-independent event flag through canHandleEventsOnMainMenu, and may override
 * handleTooManyBarcodesFoundExceptions. Scanner work and order-adding work live in
 * verticalDisposable. Click handling and alcohol pre-checks live in compositeDisposable.
 */
abstract class BaseMenuPresenter<T : IBaseMenuView>(
        val menuUseCase: INewMenuUseCase,
        val scannerManager: IScannersManager,
        private val alcoInteractorProvider: AlcoInteractorProvider,
        val dataMatrixInteractor: DataMatrixInteractor,
        val tariffsPreferencesHelper: TariffsPreferencesHelper,
        val buildInfoProvider: IBuildInfoProvider,
        private val createProductRepository: CreateProductRepository,
        protected val featureHelper: IFeatureHelper,
        val settingsRepository: SettingsRepository,
        private val productMenuItemModelMapper: ProductMenuItemModelMapper,
        private val mainMenuProductUseCase: IMainMenuProductUseCase,
        private val mainMenuServiceUseCase: IMainMenuServiceUseCase,
        protected val subscriptionHelper: SubscriptionHelper,
        internal val scanProductUseCase: IMainMenuScannerUseCase,
        private val mainMenuPreferencesHelper: MainMenuPreferencesHelper
) : BasePresenter<T>() {

    /**
     * Subclasses may override this to true. That makes canHandleEventsOnMainMenu() pass scanner
     * events in vertical orientation even when the scanner manager locks the vertical main screen.
     */
    open val canHandleEventsOnMainMenu: Boolean = false

    /**
     * The last product or service the user clicked. The click handlers assign it before starting
     * the add-to-order call.
     */
    var currentItemVM: IMainMenuItem? = null

    /**
     * Category of the last clicked item. It is the fallback category when an exception or a menu
     * item id carries none, and it is passed to tryAddToOrder after an alcohol pre-check.
     */
    var currentCategoryId: UUID? = null

    var isSearchMode: Boolean = false

    protected var searchString: String? = null

    /**
     * Emits when a scanned product would otherwise be created while the subscription is expired
     * outside the Kirgizia build. productName is the title from the server lookup, or null when
     * the lookup failed; price is never set here.
     */
    val addFreePriceSubject = PublishSubject.create<AddFreePriceInputModel>()

    /**
     * Receives every scanner code that passed both filters, on an io thread. It emits before the
     * dialog is hidden and before the subscription check, so subscribers see codes that may later
     * fail.
     */
    val onBarcodePublisher = PublishSubject.create<String>()

    /**
     * Holds the item-click subscription, product and service click calls and alcohol pre-checks.
     * setupSubscriptions and detachView clear it; the orientation setter does not.
     */
    protected val compositeDisposable = CompositeDisposable()

    /**
     * Holds the scanner subscription and the work it starts (server lookups, data matrix add and
     * delete, addProductToOrder). It is cleared on every orientation change, so that work is
     * cancelled when the screen rotates.
     */
    protected val verticalDisposable = CompositeDisposable()

    /**
     * Views push clicked menu or search items here. subscribeOnItemClickSubject consumes them in
     * order.
     */
    val onItemClickSubject = PublishSubject.create<IMenuItem>()

    // scanner and click subscriptions are dropped on orientation change and restored in vertical orientation
    var isVerticalOrientation = true
        set(value) {
            // Setting the same value again returns early, so live subscriptions are not torn down
            // and rebuilt for nothing.
            if (field == value) {
                return
            }
            field = value
            // This clear stops only the scanner pipeline and its pending work. The click
            // subscription in compositeDisposable keeps running while horizontal, until
            // setupSubscriptions or detach clears it.
            verticalDisposable.clear()
            if (value) {
                // setupSubscriptions clears both disposables before subscribing. Returning to
                // vertical therefore replaces the surviving click subscription instead of adding a
                // second one.
                setupSubscriptions()
            }
        }

    /**
     * Payload of addFreePriceSubject. Both fields default to null.
     */
    data class AddFreePriceInputModel(
            val productName: String? = null,
            val price: BigDecimal? = null
    )

    override fun attachView(view: T) {
        super.attachView(view)
        /**
         * In horizontal orientation no subscriptions are made on attach. They appear only once the
         * orientation setter receives true.
         */
        if (isVerticalOrientation) {
            setupSubscriptions()
        }
    }

    override fun detachView(view: T) {
        // The dialog params are companion fields shared by all presenter instances. Detaching any
        // one presenter clears the pending dialog state for every instance, so no later scan is
        // routed to a dialog that is gone.
        scanDataMatrixDialogParams = null
        scanMarkDialogParams = null
        deleteDataMatrixDialogParams = null
        super.detachView(view)
        compositeDisposable.clear()
        verticalDisposable.clear()
    }

    /**
     * Clears both disposables first, so calling this from both attachView and the orientation
     * setter never leaves duplicate scanner or click subscriptions.
     */
    private fun setupSubscriptions() {
        compositeDisposable.clear()
        verticalDisposable.clear()
        subscribeOnScannerUpdates()
        subscribeOnItemClickSubject()
    }

    /**
     * Looks up the scanned barcode through the product repository, with a progress indicator that
     * is on from subscribe until termination. Success and failure both end in one of two places.
     * When the subscription is expired outside the Kirgizia build, they go to the free-price
     * subject. Otherwise they open the create-product dialog, with the found product or with null.
     */
    private fun requestProductFromServer(barcode: String) {
        timber().d("request rate good product from server for scan result: $barcode")
        verticalDisposable.add(
            createProductRepository.getProduct(barcode)
                .subscribeIO()
                .observeMain()
                .doOnSubscribe {
                    timber().i("set request product from server progress true")
                    viewState.setRequestProductFromServerProgress(true)
                }
                .doAfterTerminate {
                    timber().i("set request product from server progress false")
                    viewState.setRequestProductFromServerProgress(false)
                }
                .doOnSuccess {
                    timber().i("show create dialog with product: $it and scan result: $barcode")
                    // This is the same condition under which the scanner pipeline throws
                    // CreateProductByBarcodeException. On that route the free-price branch is
                    // taken unless the subscription state changes during the request.
                    if (subscriptionHelper.isSubscriptionExpired() && !buildInfoProvider.isKirgizia) {
                        timber().d("Will show free price window")
                        handleAddFreePriceByRateAndGoods(
                            productName = it.title
                        )
                    } else {
                        viewState.showCreateProductDialog(barcode, it)
                    }
                }
                .doOnError {
                    // The lookup error is fully handled here. ignoreElement and the empty
                    // subscribe below only keep the chain running; their error consumer just logs.
                    timber().e(it, "get rate good product error")
                    timber().i("show create dialog with scan result: $barcode")
                    if (subscriptionHelper.isSubscriptionExpired() && !buildInfoProvider.isKirgizia) {
                        timber().d("Will show free price window with no title")
                        handleAddFreePriceByRateAndGoods()
                    } else {
                        viewState.showCreateProductDialog(barcode, null)
                    }
                }
                .ignoreElement()
                .subscribe({}, { timber().e(it) })
        )
    }

    fun cleanScanDataMatrixDialogParams() {
        scanDataMatrixDialogParams = null
    }

    fun cleanScanMarkDialogParams() {
        scanMarkDialogParams = null
    }

    /**
     * Returns true when any of three things holds: the screen is horizontal, the subclass flag is
     * set, or the scanner manager does not lock the vertical main screen. Example: vertical, flag
     * false, lock true gives false, and the scanned code is dropped with a log line.
     */
    private fun canHandleEventsOnMainMenu(): Boolean {
        return !isVerticalOrientation || canHandleEventsOnMainMenu || !scannerManager.verticalOrientationMainScreenLockScanner
    }

    /**
     * The scanner pipeline. onBackpressureLatest keeps only the newest event when processing lags,
     * and concatMapCompletable handles codes one at a time in arrival order. The first failing
     * code ends the stream. Its error is shown through handleSelectMenuItemExceptions, and a fresh
     * subscription then replaces the terminated one.
     */
    private fun subscribeOnScannerUpdates() {
        scannerManager.scannerEventProcessor.onBackpressureLatest()
            .observeOn(Schedulers.io())
            .filter {
                // Codes are dropped while the scanner manager has main-menu processing disabled;
                // the log records which code was skipped.
                scannerManager.isScannerProcessingMainMenuDisabled.also { isScannerProcessingMainMenuDisabled ->
                    if (isScannerProcessingMainMenuDisabled) {
                        timber()
                            .i("Will not process code: ${it.scannerData} because isScannerProcessingMainMenuDisabled = true")
                    }
                }.not()
            }
            .filter { event ->
                canHandleEventsOnMainMenu().also {
                    timber().i("canHandleScannerEventsOnMainMenu for code: ${event.scannerData} is $it")
                }
            }
            .map { it.scannerData!! }
            .doOnNext { onBarcodePublisher.onNext(it) }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // always hide dialog when scanner event occurs
                viewState.hideScanDataMatrixDialog()
            }
            .observeOn(Schedulers.io())
            .filter {
                // With an expired subscription outside the Kirgizia build, every code is turned
                // into this exception. The exception ends the stream, and the error handler sends
                // the code to requestProductFromServer instead of any local handling.
                if (subscriptionHelper.isSubscriptionExpired() && !buildInfoProvider.isKirgizia) {
                    throw CreateProductByBarcodeException(it)
                }
                true
            }
            .concatMapCompletable { scannerData ->
                when {
                    // The branches are checked in order and only the first non-null params are
                    // used: delete, then data matrix, then mark. Each handler clears its own
                    // params, so only the next scan goes to that dialog.
                    deleteDataMatrixDialogParams != null -> deleteDataMatrix(
                        dataMatrix = scannerData,
                        params = deleteDataMatrixDialogParams!!
                    )
                    scanDataMatrixDialogParams != null -> handleDataMatrix(
                        dataMatrix = scannerData,
                        params = scanDataMatrixDialogParams!!
                    )
                    // onAlcoholStampReceived hides a dialog and may start a view-driven pre-check,
                    // so this branch is subscribed on the main thread, not on io.
                    scanMarkDialogParams != null -> handleAlcoholStamp(
                        stamp = scannerData,
                        params = scanMarkDialogParams!!
                    ).subscribeOn(AndroidSchedulers.mainThread())
                    else -> handleScannerResult(scannerData)
                }
            }
            .observeMain()
            .doOnError {
                // Runs on the main thread, before the terminal error reaches subscribe. This is
                // where any scan failure becomes a dialog or toast.
                handleSelectMenuItemExceptions(it)
            }
            .subscribe(
                {
                    Timber.d("Complete scan event handle")
                },
                {
                    // The errored subscription is already terminated. This call adds a new one to
                    // verticalDisposable, so scanning keeps working after a failed code.
                    timber().d(it)
                    // continue listening to scanner events after an error
                    subscribeOnScannerUpdates()
                }
            ).addTo(verticalDisposable)
    }

    /**
     * Process-wide state for the scan dialogs: a non-null value means that dialog is waiting for
     * the next scanner code. handleSelectMenuItemExceptions sets the scan params, the handlers and
     * clean methods reset them, and detachView nulls all three.
     */
    companion object {
        var deleteDataMatrixDialogParams: DeleteDataMatrixDialogParams? = null
        var scanDataMatrixDialogParams: ScanDataMatrixDialogParams? = null
        var scanMarkDialogParams: ScanMarkDialogParams? = null
    }

    /**
     * Deletes a data matrix entered outside the scanner pipeline. Only
     * DataMatrixNotDeletedException shows a toast; other errors are only logged.
     */
    fun onDeleteDataMatrix(
        dataMatrix: String,
        params: DeleteDataMatrixDialogParams
    ) {
        deleteDataMatrix(dataMatrix, params)
            .subscribeIO()
            .observeMain()
            .subscribe(
                {
                    // do nothing
                },
                {
                    when (it) {
                        is DataMatrixNotDeletedException -> {
                            viewState.showToast(
                                R.string.datamatrix_not_deleted,
                                ToastType.ERROR
                            )
                        }
                        else -> {
                            timber().e(it)
                        }
                    }

                }
            )
            .addTo(verticalDisposable)
    }

    /**
     * Shared by the scanner route and onDeleteDataMatrix. The success toast and dialog hide happen
     * only while delete params are still set. A completion arriving after detach, or after the
     * params were cleared, stays silent.
     */
    private fun deleteDataMatrix(
        dataMatrix: String,
        params: DeleteDataMatrixDialogParams
    ): Completable {
        return mainMenuProductUseCase.deleteDataMatrix(dataMatrix, params)
            .observeMain()
            .doOnComplete {
                if (deleteDataMatrixDialogParams != null) {
                    cleanDataMatrixDeleteDialogParams()
                    viewState.showToast(
                        R.string.datamatrix_deleted,
                        ToastType.SUCCESS
                    )
                    viewState.hideDeleteDataMatrixDialog()
                }
            }
    }

    fun cleanDataMatrixDeleteDialogParams() {
        deleteDataMatrixDialogParams = null
    }

    /**
     * The scanner use case resolves the code into a variation, optional marking data and an
     * optional weight barcode, reporting its own errors through the thread-safe view callback. The
     * result is then normalised for weight and routed to a single-item add or a block add.
     */
    private fun handleScannerResult(scannerData: String): Completable {
        return scanProductUseCase.handleScannerResult(scannerData, viewState::showErrorThreadSafe)
            .flatMapCompletable { (productVariation, markingData, weightBarcodeModel) ->
                SigmaAnalytics.barcodeAddToOrder()
                // Starts as the weight barcode from the scan. It is replaced when the marking data
                // ends up with a quantity.
                var finalBarcodeModel = weightBarcodeModel

                // Parsing uses the variation's product type. Only the weight field of the result
                // is used here.
                val dataMatrixInfo = dataMatrixInteractor.parseDataMatrix(
                    scannerData,
                    productVariation?.productType
                )
                // A weight encoded in the data matrix overrides the marking quantity, and the unit
                // becomes the variation's short unit name. Without marking data both assignments
                // are skipped.
                dataMatrixInfo?.weight?.let { weight ->
                    markingData?.apply {
                        quantity = weight
                    }
                    markingData?.apply {
                        units = productVariation?.productUnit?.shortName
                    }
                }
                // Worked example: quantity 1.250 gives main "1" and remainder 0.250, whose text
                // "0.250" yields "250". Quantity 2 gives remainder text "0", which has no dot, so
                // the fallback "0" is used.
                markingData?.quantity?.let {
                    // split quantity into integer part and digits after the decimal point
                    val main = it.toInt().toString()
                    val fractional =
                        it.remainder(BigDecimal.ONE)
                            .toString().substringAfter('.', "0")
                    finalBarcodeModel = WeightBarcodeModel("", main, fractional)
                }
                // Marking data without children is added as a single item with a weight model.
                // Marking data with children is a block: the children become the marking list, and
                // no weight model is passed.
                if (markingData?.children.isNullOrEmpty()) {
                    tryToAddToOrder(
                        productVariation = productVariation,
                        markingData = markingData,
                        weightBarcodeModel = finalBarcodeModel
                    )
                } else {
                    tryToAddBlockToOrder(
                        productVariation = productVariation!!,
                        markingData = markingData!!
                    )
                }
            }
    }

    /**
     * Only forwards the product name to addFreePriceSubject. Whatever subscribes to that subject
     * decides what the user sees.
     */
    private fun handleAddFreePriceByRateAndGoods(
        productName: String? = null
    ) {
        addFreePriceSubject.onNext(AddFreePriceInputModel(productName))
    }

    /**
     * Loads the menu item for the variation's parent. A missing item yields
     * ProductNotFoundException, which the error handler shows as "no product found by barcode".
     * Otherwise it fills the item's first variation from the scan and clicks it through the
     * product use case with the item's category.
     */
    internal fun tryToAddToOrder(
        productVariation: ProductVariation,
        markingData: MarkingData?,
        weightBarcodeModel: WeightBarcodeModel?
    ): Completable {
        return menuUseCase.getProductMainMenuItemModelById(productVariation.parentId)?.let { product ->
            product.weightBarcodeModel = weightBarcodeModel
            product.firstVariation = productVariation.toVariationModel()
            // The marking entry, MRC and price are copied only when marking data exists. A missing
            // price becomes zero. Without marking data the variation keeps the values from
            // toVariationModel.
            markingData?.let {
                product.firstVariation?.markingData = listOf(it)
                product.firstVariation?.mrc = productVariation.mrc
                product.firstVariation?.priceValue = productVariation.price ?: BigDecimal.ZERO
            }

            val categoryId = menuUseCase.getCategoryIdByMenuItemId(product.itemId)
            // The Vcom message is shown while the Completable is being built, before the add
            // itself runs or succeeds.
            if (mainMenuProductUseCase.needToShowVcomMessage(product.firstVariation?.productType)) {
                viewState.showSwitchToVcomMessage()
            }
            mainMenuProductUseCase.clickOnProduct(product, categoryId)
        } ?: Completable.error(ProductNotFoundException())
    }

    /**
     * Same lookup as tryToAddToOrder, but the variation's marking list is the block's children and
     * no weight model is set. The block add goes through the dedicated use-case call, with no Vcom
     * check.
     */
    private fun tryToAddBlockToOrder(
            productVariation: ProductVariation,
            markingData: MarkingData
    ): Completable {
        return menuUseCase.getProductMainMenuItemModelById(productVariation.parentId)?.let { product ->
            product.firstVariation = productVariation.toVariationModel()
            product.firstVariation?.markingData = markingData.children
            product.firstVariation?.mrc = productVariation.mrc
            product.firstVariation?.priceValue = productVariation.price ?: BigDecimal.ZERO

            val categoryId = menuUseCase.getCategoryIdByMenuItemId(product.itemId)
            mainMenuProductUseCase.tryToAddBlockToOrder(product, categoryId)
        } ?: Completable.error(ProductNotFoundException())
    }

    /**
     * Clicks are buffered, not dropped, and handled on the main thread. Search-result models are
     * unwrapped to their main-menu model, but the category is looked up from the search item's own
     * itemId. Item types outside the four cases are ignored.
     */
    private fun subscribeOnItemClickSubject() {
        onItemClickSubject
            .toFlowable(BackpressureStrategy.BUFFER)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    timber().i("Handle click on ${it.name}")
                    when (it) {
                        is ProductMainMenuItemModel -> clickOnProductMainMenuItemModel(
                            productMainMenuItemModel = it,
                            menuCategoryItemId = getCategoryIdByMenuItemIdOrCurrent(it.itemId)
                        )
                        is ServiceMainMenuItemModel -> clickOnServiceMainMenuItemModel(
                            serviceMainMenuItemModel = it,
                            menuCategoryItemId = getCategoryIdByMenuItemIdOrCurrent(it.itemId)
                        )
                        is ProductMenuSearchItemModel -> clickOnProductMainMenuItemModel(
                            productMainMenuItemModel = it.mainMenuItemModel,
                            menuCategoryItemId = getCategoryIdByMenuItemIdOrCurrent(it.itemId)
                        )
                        is ServiceMenuSearchItemModel -> clickOnServiceMainMenuItemModel(
                            serviceMainMenuItemModel = it.mainMenuItemModel,
                            menuCategoryItemId = getCategoryIdByMenuItemIdOrCurrent(it.itemId)
                        )
                    }
                },
                {
                    // On any error the subscription is rebuilt in compositeDisposable, so later
                    // clicks are still handled.
                    subscribeOnItemClickSubject()
                }
            )
            .addTo(compositeDisposable)
    }

    /**
     * Starts the add-to-order duration event and records the current item and category before the
     * call. In transport builds the printing view is shown from subscribe until termination. Every
     * failure goes to handleSelectMenuItemExceptions.
     */
    private fun clickOnProductMainMenuItemModel(
        productMainMenuItemModel: ProductMainMenuItemModel,
        menuCategoryItemId: UUID?
    ) {
        SigmaAnalytics.logEventStart("DURATION_ADD_TO_ORDER")
        currentItemVM = productMainMenuItemModel
        currentCategoryId = menuCategoryItemId
        var clickOn: Completable = if (buildInfoProvider.isTransport) {
            mainMenuProductUseCase.clickOnProductTransport(productMainMenuItemModel, menuCategoryItemId)
                .doOnSubscribe {
                    viewState.showTransportPrintingView()
                }
                .doAfterTerminate {
                    viewState.hideTransportPrintingView()
                }
        } else {
            mainMenuProductUseCase.clickOnProduct(productMainMenuItemModel, menuCategoryItemId)
        }

        clickOn.compose(RxSchedulersTransformer.getIOToMainTransformerCompletable())
            .subscribe(
                {},
                { throwable ->
                    handleSelectMenuItemExceptions(throwable)
                }
            )
            .addTo(compositeDisposable)
    }

    /**
     * Service counterpart of the product click, without analytics or a transport branch. It also
     * records the current item and category first.
     */
    private fun clickOnServiceMainMenuItemModel(
        serviceMainMenuItemModel: ServiceMainMenuItemModel,
        menuCategoryItemId: UUID?
    ) {
        currentItemVM = serviceMainMenuItemModel
        currentCategoryId = menuCategoryItemId
        mainMenuServiceUseCase.clickOnService(serviceMainMenuItemModel, menuCategoryItemId)
            .compose(RxSchedulersTransformer.getIOToMainTransformerCompletable())
            .subscribe(
                {},
                {
                    handleSelectMenuItemExceptions(it)
                }
            )
            .addTo(compositeDisposable)
    }

    /**
     * Adds a chosen variation with its modifiers, marking, stamps and quantities through the
     * product use case, on io with results on main. Failures such as ZeroRemaindersException go
     * back through the shared handler, which can call this again with checkRemainders changed.
     */
    fun addProductToOrder(
        productVariationId: UUID?,
        modifiers: List<MenuModifierAndGroup>,
        modifierPrice: BigDecimal,
        currentCategoryId: UUID?,
        markingData: List<MarkingData>,
        stamps: List<String>?,
        checkRemainders: Boolean,
        price: BigDecimal?,
        quantity: BigDecimal?,
        packCount: BigDecimal?
    ) {
        // Both scan params are cleared before the null check, so a pending scan dialog stops
        // capturing codes even when nothing is added.
        cleanScanDataMatrixDialogParams()
        cleanScanMarkDialogParams()

        if (productVariationId == null) {
            timber().w("addProductToOrder productVariationId must not be null")
            return
        }

        mainMenuProductUseCase.addVariationToOrder(
            productVariationId,
            modifiers,
            modifierPrice,
            currentCategoryId,
            markingData,
            stamps,
            checkRemainders,
            price,
            quantity,
            packCount
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    Timber.d("Complete scan event handle in addProductToOrder")
                },
                {
                    handleSelectMenuItemExceptions(it)
                }
            ).addTo(verticalDisposable)
    }

    /**
     * Maps each known failure of scanning, clicking or adding to one view reaction; unmatched
     * types are only logged. Three branches do more than display something.
     * ScanDataMatrixException and AlcoholIsMarkedException arm the scanner pipeline through the
     * companion params, and CreateProductByBarcodeException starts the server lookup.
     */
    internal fun handleSelectMenuItemExceptions(it: Throwable) {
        timber().i("handleSelectMenuItemExceptions: ${it::class.java.simpleName}")
        when (it) {
            is UnknownProductTypeException -> {
                viewState.showUnknownProductTypeDialog()
            }
            is ScanDataMatrixException -> {
                // The dialog carries the presenter's currentCategoryId, not a category from the
                // exception. The later data matrix add is therefore filed under the last clicked
                // category.
                val params = ScanDataMatrixDialogParams(
                    it.productName,
                    it.productVariationId,
                    it.productType,
                    currentCategoryId,
                    it.currentPrice
                )
                viewState.showScanDataMatrixDialog(params)
                // Set after showing the dialog. From now on the next scanner code goes to
                // handleDataMatrix instead of plain barcode handling.
                scanDataMatrixDialogParams = params
            }
            is AlcoholIsMarkedException -> {
                val params = ScanMarkDialogParams(it.item, it.code)
                viewState.showScanMarkDialog(params)
                // The next scanner code will be passed to handleAlcoholStamp with this item and
                // barcode.
                scanMarkDialogParams = params
            }
            is AlcoError -> {
                showAlcoError(it)
            }
            is InvalidSnoException -> {
                viewState.showToast(R.string.error_invalid_sno)
            }
            is MarkingSnoException -> {
                viewState.showMarkingSnoError()
            }
            is AddProductToAdvanceOrderException -> {
                viewState.showToast(R.string.error_add_product_to_advance_order)
            }
            is AddServiceToAdvanceOrderException -> {
                viewState.showToast(R.string.error_add_service_to_advance_order)
            }
            is MultiplySnoToAdvanceOrderException -> {
                viewState.showToast(R.string.set_off_advance_multiple_sno_warning)
            }
            is AlcoholStampDuplicateException -> {
                viewState.showFauUtmDialog(-1, FauUtmDialogType.ALREADY_ADDED)
            }
            is OpenProductDetailsException -> {
                // The exception's category wins, and the current category is used only when it is
                // null.
                viewState.showProductDetailsDialog(
                    it.item,
                    it.menuCategoryItemId ?: currentCategoryId,
                    it.zeroPrice,
                    it.stamps
                )
            }
            is MarkedPartialSoldDeniedException -> {
                viewState.showError(
                    R.string.error,
                    R.string.product_details_cannot_add_packed_to_order
                )
            }
            is OrderInPaymentException -> {
                viewState.showOrderInPayment()
            }
            is DataMatrixNotFoundException -> {
                viewState.showDataMatrixAddedError(
                    R.string.datamatrix_not_found_title,
                    R.string.datamatrix_not_found_text
                )
            }
            is DataMatrixIsSoldException -> {
                viewState.showError(
                    R.string.datamatrix_sold_title,
                    R.string.datamatrix_sold_text
                )
            }
            is DataMatrixChildIsSoldException -> {
                viewState.showError(
                    R.string.datamatrix_sold_title,
                    R.string.data_matrix_error_child_is_sold
                )
            }
            is ScannerReadException -> {
                viewState.showToast(R.string.scan_error)
            }
            is DataMatrixAlreadyAddedException -> {
                viewState.showDataMatrixAddedError(
                    R.string.datamatrix_added_title,
                    R.string.datamatrix_added_text
                )
            }
            is DataMatrixAlreadyAddedInAnotherOrderItemException -> {
                viewState.showDataMatrixAddedError(
                    R.string.datamatrix_error_title_2,
                    it.messageId
                )
            }
            is DataMatrixAddedInDefferedOrder -> {
                viewState.showDataMatrixAddedError(
                    R.string.datamatrix_added_title,
                    R.string.datamatrix_added_text
                )
            }
            is DataMatrixNotDeletedException -> {
                viewState.showToast(
                    R.string.datamatrix_not_deleted,
                    ToastType.ERROR
                )
            }
            is ScanBarcodeException -> {
                viewState.showDataMatrixAddedError(
                    R.string.datamatrix_not_found_title,
                    it.messageId
                )
            }
            is ProductNotFoundException -> {
                viewState.noProductFoundByBarCode()
            }
            is CreateProductByBarcodeException -> {
                // The scanner pipeline throws this for every code while the subscription is
                // expired outside the Kirgizia build.
                requestProductFromServer(it.barcode)
            }
            is TooManyBarcodesFoundException -> {
                handleTooManyBarcodesFoundExceptions(it)
            }
            is DataMatrixEDOException -> {
                viewState.showError(R.string.datamatrix_edo_title, R.string.datamatrix_edo_text)
            }
            is SubscriptionDataMatrixDisableException -> {
                viewState.showSubscriptionDataMatrixDisableDialog(it.result)
            }
            is DataMatrixWrongProductTypeException -> {
                viewState.showError(
                    R.string.datamatrix_wrong_title,
                    R.string.data_matrix_error_wrong_product_type
                )
            }
            is ZeroRemaindersException -> {
                // The dialog gets everything needed to repeat addProductToOrder, with the category
                // falling back to currentCategoryId.
                viewState.showZeroRemaindersDialog(
                    it.id,
                    it.modifiers,
                    it.modifiersPriceForOneItem,
                    it.categoryId ?: currentCategoryId,
                    it.markingData,
                    it.stamps,
                    it.price,
                    it.quantity,
                    it.packCount
                )
            }
            is LoyaltyCardBarcodeException -> {
                // A loyalty card code only produces a log line here; no view method is called.
                timber()
                    .i("Will add loyalty card ${it.card}")
            }
            is MultipleLoyaltyCardExistException -> {
                viewState.showToast(R.string.error_multiple_cards_exist)
            }
            is KgNotSupportedTaxationCategoryException -> {
                viewState.showToast(R.string.error_invalid_ppr)
            }
            is DataMatrixFromAnotherProductSoldException -> {
                viewState.showError(
                    R.string.datamatrix_error_title_2,
                    it.messageId
                )
            }
            is DataMatrixFromAnotherProductNotSoldException -> {
                viewState.showError(
                    R.string.datamatrix_error_title_2,
                    it.messageId
                )
            }
            is FFd12DeviceNotSupportException -> {
                viewState.showError(R.string.error, R.string.ffd12_device_cannot_sell_marking)
            }
            is FFd12IsmNotCorrectException -> {
                viewState.showError(R.string.error, R.string.ffd12_ism_not_correct)
            }
            is InvalidSupplierException -> {
                viewState.showError(R.string.error, R.string.supplier_error)
            }
            is InvalidPaymentObjectTypeAddException -> {
                viewState.showError(R.string.error, R.string.payment_object_add_error)
            }
            is FFd12DatamatrixBufferException -> {
                viewState.showError(R.string.datamatrix_error_title_2, R.string.datamatrix_buffer_error)
            }
            is NeedToSetOnTapException -> {
                viewState.showError(R.string.error, R.string.need_to_set_on_tap)
            }
            is SelectBeerTapException -> {
                viewState.showSelectBeerTapDialog(it.variationModel.id)
            }
            else -> {
                timber().e(it)
            }
        }
    }

    /**
     * Empty by default, so this exception has no visible effect unless a subclass overrides it.
     */
    protected open fun handleTooManyBarcodesFoundExceptions(error: TooManyBarcodesFoundException) {}

    /**
     * Resolves the category from the menu item id. Example: a null id, or an id with no category,
     * returns currentCategoryId; an id with a category returns that category even when
     * currentCategoryId differs.
     */
    private fun getCategoryIdByMenuItemIdOrCurrent(menuItemId: UUID?): UUID? {
        return menuItemId?.let {
            menuUseCase.getCategoryIdByMenuItemId(it)
        } ?: currentCategoryId
    }

    fun onProductSelected(
        product: ProductModel,
        weightBarcodeModel: WeightBarcodeModel?,
        initialScannedString: String,
        mrcAction: (Int, Int) -> Unit
    ) {
        // No schedulers are applied, so the whole chain runs on the thread that calls
        // onProductSelected.
        Single.fromCallable { menuUseCase.getFirstVariation(product.menuProductId) }
            .flatMap { productVariation ->
                if (dataMatrixInteractor.checkIsBarcode(initialScannedString)) {
                    Single.just(productVariation to null)
                } else {
                    dataMatrixInteractor.searchByDataMatrix(
                        initialScannedString,
                        productVariation.productType
                    )
                        .onErrorReturnItem(
                            dataMatrixInteractor.createMarkingDataForVariation(
                                initialScannedString,
                                productVariation.id,
                                productVariation.productType!!
                            )
                        )
                        .map { productVariation to it }
                }
            }
            .flatMap { (productVariation, markingData) ->
                if (markingData == null) {
                    // Without marking data the pair passes through unchanged, with no data matrix
                    // checks.
                    Single.just(productVariation to markingData)
                } else {
                    // The checks use the variation price, or zero when absent, and may call
                    // mrcAction. Once they complete, the same pair is passed on to the add step.
                    scanProductUseCase.runDataMatrixChecks(
                        productVariation.price ?: BigDecimal.ZERO,
                        productVariation,
                        markingData,
                        mrcAction
                    )
                        .toSingleDefault(productVariation to markingData)
                }
            }
            .flatMapCompletable { (productVariation, markingData) ->
                if (markingData?.children.isNullOrEmpty()) {
                    // Same single-versus-block split as in handleScannerResult, but the weight
                    // barcode comes from the caller instead of the marking quantity.
                    tryToAddToOrder(
                        productVariation = productVariation,
                        markingData = markingData,
                        weightBarcodeModel = weightBarcodeModel
                    )
                } else {
                    tryToAddBlockToOrder(
                        productVariation = productVariation,
                        markingData = markingData!!
                    )
                }
            }
            .subscribe(
                {
                    timber().i("Product successfully added to order, menuProductId is ${product.menuProductId}")
                },
                {
                    handleSelectMenuItemExceptions(it)
                }
            )
            .untilDestroy()
    }

    /**
     * Entry point for a scanned or typed alcohol stamp. The mark params are cleared and the dialog
     * is hidden first, so the next scan goes to normal handling whatever the format check decides.
     */
    fun onAlcoholStampReceived(stamp: String, params: ScanMarkDialogParams) {
        cleanScanMarkDialogParams()
        timber().i("Input complete symbol received: $stamp || ${stamp.length}")
        viewState.hideScanMarkDialog()
        // A stamp that passes the excise format check goes to the pre-check; any other string only
        // shows the wrong-format dialog.
        if (ExciseHelper.isExciseType(stamp)) {
            preCheckAlcoItem(
                itemVM = params.item,
                barcode = params.barcode,
                stamp = stamp
            )
        } else {
            viewState.showFauUtmDialog(-1, FauUtmDialogType.WRONG_FORMAT)
        }
    }

    /**
     * Wraps the stamp handling so it fits the scanner's concatMapCompletable. It completes as soon
     * as the pre-check is started; the pre-check result arrives through its own subscription.
     */
    private fun handleAlcoholStamp(stamp: String, params: ScanMarkDialogParams): Completable {
        return Completable.fromAction {
            onAlcoholStampReceived(stamp, params)
        }
    }

    /**
     * Handles a data matrix for the product whose scan dialog was open. The params are cleared at
     * subscription time, before the search, so the next scan is not routed here even if this one
     * fails. A found variation is normalised for weight and added as a single item; no block path
     * exists here.
     */
    fun handleDataMatrix(
        dataMatrix: String,
        params: ScanDataMatrixDialogParams
    ): Completable {
        return Completable.fromAction { cleanScanDataMatrixDialogParams() }
            .andThen(
                scanProductUseCase.searchForDataMatrix(
                    scannedValue = dataMatrix,
                    productType = params.productType
                )
            )
            .flatMap {
                // When no variation matches and the dialog was for alcohol, the scanned code is
                // handled as an excise stamp for the dialog's product instead.
                if (it.first == null && params.productType == ProductType.ALCOHOL) {
                    menuUseCase.getProductMainMenuItemModelById(params.productVariationId!!)
                        ?.let { product ->
                            AndroidSchedulers.mainThread().scheduleDirect {
                                onAlcoholStampReceived(
                                    dataMatrix,
                                    ScanMarkDialogParams(
                                        item = product,
                                        barcode = ""
                                    )
                                )
                            }
                        }
                    // The error stops the add path for this code, so only the stamp flow started
                    // above continues.
                    Single.error(
                        AlcoholStampSearchingException(
                            ru.lancompany.core_module.R.string.data_matrix_error_default
                        )
                    )
                } else Single.just(it)
            }
            .flatMap { HandleDataMatrixLambda(dataMatrix, params, this)(it) }
            .flatMapCompletable { (productVariation, markingData) ->
                if (productVariation != null) {
                    // Starts at null, unlike the scanner route, which starts with the weight
                    // barcode from the scan. A weight model appears only when the marking data
                    // gets a quantity.
                    var finalBarcodeModel: WeightBarcodeModel? = null
                    val dataMatrixInfo = dataMatrixInteractor.parseDataMatrix(
                        dataMatrix,
                        productVariation.productType
                    )
                    dataMatrixInfo?.weight?.let { weight ->
                        markingData?.apply {
                            quantity = weight
                        }
                        markingData?.apply {
                            units = productVariation.productUnit?.shortName
                        }
                    }
                    // Same split as in handleScannerResult. Example: 0.5 gives "0" and "5"; 3
                    // gives "3" and "0".
                    markingData?.quantity?.let {
                        // split quantity into integer part and digits after the decimal point
                        val main = it.toInt().toString()
                        val fractional =
                            it.remainder(BigDecimal.ONE)
                                .toString().substringAfter('.', "0")
                        finalBarcodeModel = WeightBarcodeModel("", main, fractional)
                    }
                    tryToAddToOrder(
                        productVariation = productVariation,
                        markingData = markingData,
                        weightBarcodeModel = finalBarcodeModel
                    )
                } else {
                    // A null variation ends the chain with ProductNotFoundException, which is
                    // shown as "no product found by barcode".
                    Completable.error(ProductNotFoundException())
                }
            }
    }

    /**
     * Manual counterpart of the scanner's data matrix branch. No schedulers are applied here, so
     * the chain runs on the caller's thread, and both outcomes are logged with the variation id
     * and code.
     */
    fun onDataMatrixReceived(
        dataMatrix: String,
        params: ScanDataMatrixDialogParams
    ) {
        timber().i("Got event from scanner: onDataMatrixReceived $dataMatrix")
        handleDataMatrix(dataMatrix, params)
            .subscribe(
                {
                    timber().i("Product successfully added to order, productVariation is ${params.productVariationId}, dataMatrix is $dataMatrix")
                },
                {
                    timber().i("Product was not added to order, productVariation is ${params.productVariationId}, dataMatrix is $dataMatrix")
                    handleSelectMenuItemExceptions(it)
                }
            )
            .addTo(verticalDisposable)
    }

    /**
     * Chooses the alcohol interactor and pre-checks the stamp with the item's price, showing the
     * connection dialog while it runs. Only after a successful pre-check is the trimmed stamp
     * attached to the item and the item added, under currentCategoryId.
     */
    private fun preCheckAlcoItem(
            itemVM: ProductMainMenuItemModel,
            barcode: String,
            stamp: String
    ) {
        timber().i("preCheckAlcoItem for: ${itemVM.itemId} barcode=$barcode stamp=$stamp")
        alcoInteractorProvider.chooseAlcoInteractor()
                .flatMapCompletable {
                    it.doPreCheck(AlcoOrderWineItem(stamp, itemVM.price))
                }
                .compose(RxSchedulersTransformer.getIOToMainTransformerCompletable())
                .doOnSubscribe {
                    viewState.showFauUtmDialog(-1, FauUtmDialogType.CONNECTION)
                }
                .subscribe(
                        {
                            timber().i("preCheckAlcoItem was OK for: ${itemVM.itemId} barcode=$barcode stamp=$stamp")
                            viewState.hideFauUtmDialog()
                            itemVM.stamps = listOf(
                                stamp.trim()
                            )
                            // Add failures after a successful pre-check are shown through the
                            // shared exception handler.
                            mainMenuProductUseCase.tryAddToOrder(itemVM, currentCategoryId)
                                .subscribeIOAndObserveMain()
                                .subscribe(
                                    {
                                        //ok
                                    },
                                    {
                                        handleSelectMenuItemExceptions(it)
                                    }
                                )
                        },
                        {
                            viewState.hideFauUtmDialog()
                            Timber.tag(this::class.java.simpleName).e(it)
                            // The dialog is always hidden on failure. Only AlcoError gets a
                            // follow-up dialog; any other error is only logged.
                            if (it is AlcoError) showAlcoError(it)
                        }
                )
                .addTo(compositeDisposable)
    }

    /**
     * NotConnected maps to the not-connected dialog type; every other AlcoError shows the generic
     * FAU error with its own message resource and text.
     */
    private fun showAlcoError(error: AlcoError) {
        viewState.showFauUtmDialog(
            error.messageResId,
            when (error) {
                is AlcoError.NotConnected -> FauUtmDialogType.NOT_CONNECTED
                else -> FauUtmDialogType.FAU_ERROR
            },
            error.message
        )
    }

    /**
     * Stores the opt-out in the main menu preferences and records it in analytics.
     */
    fun doNotShowSwitchToVcomMessage() {
        mainMenuPreferencesHelper.setDoNotShowVcomMessage()
        SigmaAnalytics.setDoNotShowVcomMessage()
    }

    fun onSelectVariationDialogDismissed() {}
}
