/*
 * Runs the current-order screen: it feeds order, item, client, deferral, loyalty and advance
 * updates from the order manager and use cases into view-state calls, and turns user actions into
 * checks, dialogs and use-case calls. attachView starts the subscriptions, and most of them are
 * registered with untilDetach; the order-item and order-service subscriptions start only after the
 * fiscal-shift query has finished, because they read isCurrentShiftFiscal once when they
 * subscribe. Payment runs through startPayment, a Completable chain of a product-type check, a
 * supplier check, an optional DataMatrix status refresh and paymentHelper.onStartPayment, and each
 * typed error opens its own dialog. The marking and FFD 1.2 dialogs call back into startPayment
 * with other flags, and previousPaymentParams keeps the last flags so an interrupted marking check
 * can be restarted. Payment and forced marking refreshes are held in
 * compositeDisposableCheckMarkingStatus, which detachView and markingSyncInterrupt clear.
 */
package ru.altevel.order.presentation.order.presenter

import android.view.View
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.math.BigDecimal
import java.util.UUID
import javax.inject.Inject
import moxy.InjectViewState
import ru.zenlalio.qasl_reader_lib.IScannersManager
import ru.zenlalio.shift.domain.usecase.ShiftUseCase
import ru.altevel.account.data.prefs.TariffsPreferencesHelper
import ru.altevel.account.domain.ICredentialsManager
import ru.altevel.account.domain.SubscriptionHandler
import ru.altevel.account.domain.SubscriptionHelper
import ru.altevel.account.domain.model.Subscription
import ru.altevel.base.domain.helpers.IFeatureHelper
import ru.altevel.base.domain.model.BusinessType
import ru.altevel.base.domain.model.FeatureToggle
import ru.altevel.base.domain.model.SubscriptionStateModel
import ru.altevel.base.providers.IBuildInfoProvider
import ru.altevel.base.utils.UuidUtil
import ru.altevel.base.utils.analytics.SigmaAnalytics
import ru.altevel.base.utils.extensions.addTo
import ru.altevel.base.utils.extensions.cisTimberLog
import ru.altevel.base.utils.extensions.subscribeIO
import ru.altevel.base.utils.extensions.subscribeIOAndObserveMain
import ru.altevel.base.utils.extensions.timber
import ru.altevel.clients.domain.ClientsInteractor
import ru.altevel.egais.domain.usecase.AlcoInteractorProvider
import ru.altevel.fiscal.data.prefs.PrinterPreferencesHelper
import ru.altevel.fiscal.domain.model.TaxSection
import ru.altevel.loyalty.data.db.model.Discount
import ru.altevel.loyalty.data.db.model.LoyaltyDiscountType
import ru.altevel.mainmenu.data.db.model.ProductType
import ru.altevel.mainmenu.data.db.model.UnknownProductTypeException
import ru.altevel.mainmenu.data.prefs.MainMenuPreferencesHelper
import ru.altevel.mainmenu.data.repository.CreateProductRepository
import ru.altevel.mainmenu.domain.datamatrix.DataMatrixInteractor
import ru.altevel.mainmenu.domain.exceptions.FFd12DatamatrixBufferException
import ru.altevel.mainmenu.domain.exceptions.InvalidSupplierException
import ru.altevel.mainmenu.domain.exceptions.TooManyBarcodesFoundException
import ru.altevel.mainmenu.domain.mapper.ProductMenuItemModelMapper
import ru.altevel.mainmenu.domain.model.AddFreePriceItemModel
import ru.altevel.mainmenu.domain.usecase.INewMenuUseCase
import ru.altevel.mainmenu.presentation.menu.presenter.BaseMenuPresenter
import ru.altevel.mainmenu.presentation.model.DeleteDataMatrixDialogParams
import ru.altevel.order.R
import ru.altevel.order.data.db.model.DataMatrixStatus
import ru.altevel.order.data.db.model.Order
import ru.altevel.order.data.db.model.OrderItem
import ru.altevel.order.data.db.model.OrderStatus
import ru.altevel.order.domain.IOrderManager
import ru.altevel.order.domain.exception.ChestniiZnakErrorException
import ru.altevel.order.domain.exception.Ffd12ErrorException
import ru.altevel.order.domain.exception.MultiplySnoException
import ru.altevel.order.domain.exception.MultiplyTradingTypeException
import ru.altevel.order.domain.exception.PaymentErrorException
import ru.altevel.order.domain.exception.ShowFreePriceException
import ru.altevel.order.domain.exception.ShowProductDetailsException
import ru.altevel.order.domain.exception.VariationIsDeletedException
import ru.altevel.order.domain.model.ClientItemVM
import ru.altevel.order.domain.model.CurrentOrder
import ru.altevel.order.domain.model.MenuOption
import ru.altevel.order.domain.model.OrderItemVM
import ru.altevel.order.domain.provider.CurrentOrderProvider
import ru.altevel.order.domain.provider.OnRepeatSnoDialogSubjectProvider
import ru.altevel.order.domain.usecase.ActiveOrdersUseCase
import ru.altevel.order.domain.usecase.CheckDataMatrixUseCase
import ru.altevel.order.domain.usecase.DeferCurrentOrderSyncUseCase
import ru.altevel.order.domain.usecase.DeleteOrderItemSyncUseCase
import ru.altevel.order.domain.usecase.DividedBySnoOrdersInteractor
import ru.altevel.order.domain.usecase.FFD12UseCase
import ru.altevel.order.domain.usecase.FormatMoneyInOrderUseCase
import ru.altevel.order.domain.usecase.MainMenuProductUseCase
import ru.altevel.order.domain.usecase.MainMenuServiceUseCase
import ru.altevel.order.domain.usecase.MenuOptionsUseCase
import ru.altevel.order.domain.usecase.OrderDefersUseCase
import ru.altevel.order.domain.usecase.OrderItemClickUseCase
import ru.altevel.order.domain.usecase.OrderPaymentUseCase
import ru.altevel.order.domain.usecase.OrderPrecheckUseCase
import ru.altevel.order.domain.usecase.OrderStatesUseCase
import ru.altevel.order.domain.usecase.OrderUpdatesUseCase
import ru.altevel.order.domain.usecase.PrintWorkshopReceiptUseCase
import ru.altevel.order.domain.usecase.RestaurantOrderReplacementAndDivideUseCase
import ru.altevel.order.domain.usecase.ScannerUseCase
import ru.altevel.order.presentation.order.contract.IOrderView
import ru.altevel.settings.data.SettingsRepository

/**
 * Constructor parameters without val are only forwarded to BaseMenuPresenter, so method bodies
 * here that use names such as scannerManager, featureHelper, settingsRepository,
 * subscriptionHelper or buildInfoProvider resolve to members of the base class; only the property
 * initializer of newCisEnabled can read the featureHelper parameter directly.
 */
@InjectViewState
class NewOrderPresenter @Inject constructor(

        private val helper: OrderStatesUseCase,
        private val paymentHelper: OrderPaymentUseCase,
        private val updatesHelper: OrderUpdatesUseCase,
        private val defersHelper: OrderDefersUseCase,
        private val clickHelper: OrderItemClickUseCase,
        private val precheckHelper: OrderPrecheckUseCase,
        private val shiftUseCase: ShiftUseCase,
        private val credentialsManager: ICredentialsManager,
        private val printerPreferencesHelper: PrinterPreferencesHelper,
        private val clientsInterator: ClientsInteractor,
        private val menuOptiosUseCase: MenuOptionsUseCase,
        private val deleteOrderItemSyncUseCase: DeleteOrderItemSyncUseCase,
        private val formatMoneyInOrderUseCase: FormatMoneyInOrderUseCase,
        private val onRepeatSnoDialogSubjectProvider: OnRepeatSnoDialogSubjectProvider,
        private val checkDataMatrixUseCase: CheckDataMatrixUseCase,
        private val restaurantDivideUseCase: RestaurantOrderReplacementAndDivideUseCase,
        private val ffD12UseCase: FFD12UseCase,
        private val activeOrdersUseCase: ActiveOrdersUseCase,
        menuUseCase: INewMenuUseCase,
        private val orderManager: IOrderManager,
        scannerManager: IScannersManager,
        alcoInteractorProvider: AlcoInteractorProvider,
        dataMatrixInteractor: DataMatrixInteractor,
        private val dividedBySnoOrdersInteractor: DividedBySnoOrdersInteractor,
        tariffsPreferencesHelper: TariffsPreferencesHelper,
        buildInfoProvider: IBuildInfoProvider,
        createProductRepository: CreateProductRepository,
        featureHelper: IFeatureHelper,
        settingsRepository: SettingsRepository,
        productMenuItemModelMapper: ProductMenuItemModelMapper,
        mainMenuProductUseCase: MainMenuProductUseCase,
        mainMenuServiceUseCase: MainMenuServiceUseCase,
        subscriptionHelper: SubscriptionHelper,
        scanProductUseCase: ScannerUseCase,
        private val currentOrderProvider: CurrentOrderProvider,
        private val printWorkshopReceiptUseCase: PrintWorkshopReceiptUseCase,
        private val deferCurrentOrderSyncUseCase: DeferCurrentOrderSyncUseCase,
        mainMenuPreferencesHelper: MainMenuPreferencesHelper
) : BaseMenuPresenter<IOrderView>(
        menuUseCase = menuUseCase,
        scannerManager = scannerManager,
        alcoInteractorProvider = alcoInteractorProvider,
        dataMatrixInteractor = dataMatrixInteractor,
        tariffsPreferencesHelper = tariffsPreferencesHelper,
        buildInfoProvider = buildInfoProvider,
        createProductRepository = createProductRepository,
        featureHelper = featureHelper,
        settingsRepository = settingsRepository,
        productMenuItemModelMapper = productMenuItemModelMapper,
        mainMenuProductUseCase = mainMenuProductUseCase,
        mainMenuServiceUseCase = mainMenuServiceUseCase,
        subscriptionHelper = subscriptionHelper,
        scanProductUseCase = scanProductUseCase,
        mainMenuPreferencesHelper = mainMenuPreferencesHelper
) {

    // Starts as true and is overwritten once the shift query in attachView finishes.
    // updateOrderItems reads it on every call, while the item and service subscriptions capture
    // the value present when they subscribe.
    private var isCurrentShiftFiscal: Boolean = true

    override val canHandleEventsOnMainMenu: Boolean = true

    // Holds the payment chain and forced marking refreshes so they can be cancelled as a group.
    // clear() is used rather than dispose(), so the container stays usable for the next payment
    // attempt after detach or interrupt.
    private val compositeDisposableCheckMarkingStatus = CompositeDisposable()

    // Written at the start of every startPayment call, so it always reflects the most recent
    // attempt; markingSyncInterrupt reads checkFFD12 from it to restart with the same FFD 1.2
    // setting.
    private val previousPaymentParams: StartPaymentParams by lazy { StartPaymentParams() }

    // Evaluated once when the presenter is built, so switching the feature toggle later does not
    // change marking dialogs shown by this instance.
    private val newCisEnabled: Boolean = featureHelper.isFeatureEnable(FeatureToggle.NEW_CIS_FORCE_ENABLED)

    fun makeTestingActionsIfNeeded() {
        // Only in testing builds, payment starts right away with marking checks on and the FFD 1.2
        // check off.
        if (IBuildInfoProvider.isInTesting()) {
            onStartPaymentClick(false)
        }
    }

    override fun attachView(view: IOrderView) {
        super.attachView(view)
        // The scanner lock and the free-price subscription apply only to the vertical layout;
        // detachView releases the lock under the same condition.
        if (isVerticalOrientation) {
            scannerManager.verticalOrientationMainScreenLockScanner = true
            initAddFreePriceSubject()
        }

        viewState.showDiscountEnabled(helper.areDiscountsEnabled())

        // The fiscal flag is loaded asynchronously. doAfterTerminate runs after success and after
        // error alike, so the item and service subscriptions start even if the query fails, in
        // which case they use the default true.
        shiftUseCase.isCurrentShiftFiscal()
                .subscribeIO()
                .doAfterTerminate {
                    initOrderItemsUpdatesSubscription()
                    initOrderServicesUpdatesSubscription()
                }
                .subscribe(
                        {
                            // Comparing with true makes any result other than true, including
                            // null, count as a non-fiscal shift.
                            isCurrentShiftFiscal = it == true
                        },
                        { timber().e(it) }
                )
                .untilDetach()
        // These calls do not wait for the shift query; only the two subscriptions inside
        // doAfterTerminate depend on its result.
        updateKitchenButton()
        initOrderUpdatesSubscription()
        initBaseOrderUpdatesSubscription()
        initClientUpdatesSubscription()
        initOrderStatesUpdatesSubscription()
        initOrderDoneSubscription()
        initOrderDefersSubscription()
        initUserUpdatesSubscription()
        initLoyaltyCampaignsUpdates()
        initAdvanceUpdatesSubscription()

        // On a board-type order whose precheck is available and which is not yet in payment, the
        // payment button is switched to precheck mode; updatePrice applies the same rule when the
        // price changes.
        if (helper.isBoard() && precheckHelper.isPrecheckAvailable() && !helper.isOrderInPayment()) {
            viewState.setPaymentButtonToPrecheck()
        }
    }

    override fun detachView(view: IOrderView) {
        // Cancelling pending payment and marking work first keeps their callbacks from reaching a
        // view that is being detached.
        compositeDisposableCheckMarkingStatus.clear()
        if (isVerticalOrientation) {
            scannerManager.verticalOrientationMainScreenLockScanner = false
        }
        super.detachView(view)
    }

    override fun handleTooManyBarcodesFoundExceptions(error: TooManyBarcodesFoundException) {
        timber().i("handleTooManyBarcodesFoundExceptions error: $error")
        // The scanned string and weight barcode data are passed on, so the chooser dialog can
        // resolve the ambiguous scan once the user picks a product.
        viewState.showProductDialog(error.products.map { it.toProductModel() }, error.weightBarcodeModel, error.initialScannedString)
    }

    fun updateKitchenButton() {
        // A null workshop state leaves the kitchen button as it is; otherwise the pair is
        // destructured into visibility and state.
        helper.getWorkshopState()?.let { (visible, state) ->
            viewState.setKitchenButtonEnabled(visible, state)
        }
    }

    fun showDeferedOrders() {
        viewState.showPopupWithDeferredOrders()
    }

    fun onDiscountButtonClick() {
        // The checks run in order and the first failing one shows its snackbar. For example, a
        // user without manual-discount rights sees the access message even when the order is
        // empty. Only when every check passes is the loyalty dialog opened and success reported to
        // analytics.
        val success = when {
            !helper.canMakeDiscount() -> {
                viewState.showSnackbar(R.string.no_access_manual_discount)
                false
            }
            helper.isOrderInPayment() -> {
                viewState.showSnackbar(R.string.order_in_payment)
                false
            }
            !helper.isCurrentOrderExist() -> {
                viewState.showSnackbar(R.string.order_empty_order_discount_message)
                false
            }
            helper.isCurrentOrderAdvance() -> {
                viewState.showSnackbar(R.string.error_add_discount_to_advance_order)
                false
            }
            helper.isCurrentOrderCreditPayment() -> {
                viewState.showSnackbar(R.string.error_add_discount_to_credit_payment_order)
                false
            }
            else -> {
                showLoyaltyDialogLeaningOnTariffFeatures()
                true
            }
        }

        SigmaAnalytics.orderClickAddDiscount(success)
    }

    fun onClientsButtonClick() {
        val success = when {
            !helper.areClientsAvailable() -> {
                viewState.showClientsLock(handleClientsAvailableError())
                false
            }
            helper.isOrderInPayment() -> {
                viewState.showSnackbar(R.string.order_in_payment)
                false
            }
            helper.isCurrentOrderExist() -> {
                // Scanner processing on the main menu is switched off while the loyalty card
                // dialog is open, so scans do not add products behind it; the string tags the
                // caller of the lock.
                scannerManager.setScannerProcessingMainMenuDisabled(true, "${javaClass.simpleName}:200")
                viewState.showLoyaltyCardsDialog()
                true
            }
            else -> {
                // This branch is reached when clients are available and the order is not in
                // payment, but no current order exists.
                viewState.showSnackbar(R.string.order_empty_order_client_message)
                false
            }
        }

        SigmaAnalytics.orderClickAddClient(success)
    }

    fun onDismissClientDialog() {
    }

    fun onShowOrderActions() {
        // Every flag is computed when the dialog opens. Advance and advance-offset actions are
        // hidden for Kirgizia builds whatever the order state. BusinessType.valueOf throws
        // IllegalArgumentException if the build's business type string matches no enum constant.
        viewState.showActionsDialog(
                businessType = BusinessType.valueOf(buildInfoProvider.businessType),
                isCancelOrderActionAvailable = helper.isCancelOrderPossible(),
                isWithdrawOrderActionAvailable = helper.isWithdrawPossible(),
                isCommentActionAvailable = helper.currentOrderHasComment(),
                isSplitOrderActionAvailable = helper.isOrderSplitAvailable(),
                isCancelPrecheckActionAvailable = helper.isPrecheckCancelPossible(),
                isAdvanceOrderActionAvailable = helper.isAdvanceAvailable() && !buildInfoProvider.isKirgizia,
                isAdvanceOffsetActionVisible = helper.hasOffSetAdvance() && !buildInfoProvider.isKirgizia,
                isSubscriptionEnabledForWriteOff = helper.hasOrderWriteOffSubscription(),
                isSubscriptionEnabledForOrderPostpone = helper.hasCheckPostponeSubscription()
        )
    }

    fun handleItemClick(orderItemVM: OrderItemVM) {
        // The use case reports outcomes as errors, and each known exception type opens its own
        // dialog. Exception types not listed in the when below are dropped without logging.
        clickHelper.handleItemClick(orderItemVM)
                .subscribeIOAndObserveMain()
                .subscribe({
                    /**< received success callback */
                },
                        {
                            when (it) {
                                is PaymentErrorException -> {
                                    viewState.showSnackbar(it.messageRes)
                                }
                                is VariationIsDeletedException -> viewState.showProductVariationDeletedDialog(it.itemId)
                                is ShowFreePriceException -> viewState.showFreePriceDialog(it.orderItemVM)
                                is ShowProductDetailsException -> viewState.showProductDetailsDialog(it.orderItemVM, it.modifierGroups, it.variations)
                            }
                        })
                .untilDetach()
    }

    fun needToShowChestniiZnakWarning(orderItemVM: OrderItemVM): Boolean {
        // Because && binds tighter than ||, the middle condition reads statusSellState || (isMilk
        // && milkDateVerificationState). For example, a non-milk item with statusSellState off
        // gives false even if it has a marking error. Items whose orderItem is not an OrderItem
        // also give false.
        return subscriptionHelper.isEnabled(Subscription.MARKING_CHECK_DATAMATRIXES) &&
                (settingsRepository.statusSellState || orderItemVM.isMilk && settingsRepository.milkDateVerificationState) &&
                (orderItemVM.orderItem as? OrderItem)?.hasMarkingError() == true
    }

    fun needToShowFurOkStatus(orderItemVM: OrderItemVM): Boolean {
        timber().d((orderItemVM.orderItem as? OrderItem)?.hasMarkingError().toString())
        timber().d((orderItemVM.orderItem as? OrderItem)?.markingDataStatuses.toString())

        // The fur OK mark needs the checks subscription, no marking warning, a fur item,
        // status-sell on, and every marking status SYNCED. all() on an empty status list returns
        // true, so a fur item with no statuses passes; a null status list falls to false.
        return subscriptionHelper.isEnabled(Subscription.MARKING_CHECK_DATAMATRIXES) &&
                !needToShowChestniiZnakWarning(orderItemVM) &&
                orderItemVM.isFur &&
                settingsRepository.statusSellState &&
                (orderItemVM.orderItem as? OrderItem)?.let { orderItem ->
                    orderItem.markingDataStatuses?.all { it.syncStatus == DataMatrixStatus.SyncStatus.SYNCED }
                } ?: false
    }

    fun isFfd12() = ffD12UseCase.isNewFFd()

    fun handleMarkingErrorClick(orderItemVM: OrderItemVM) {
        (orderItemVM.orderItem as? OrderItem)?.let { orderItem ->
            if (orderItem.markingDataStatuses?.isNotEmpty() == true) {
                if (newCisEnabled) {
                    cisTimberLog().i("---------> handleMarkingErrorClick")
                    cisTimberLog().i("productVariationIds: ${orderItem.productVariationId}")
                    cisTimberLog().i("markingDataErrors: ${orderItem.markingDataStatuses.map { it.errorType }}")
                    cisTimberLog().i("<--------- handleMarkingErrorClick")
                }
                viewState.showMarkingSyncErrorDialog(
                        items = listOf(orderItem),
                        fromBanner = false,
                        canSellWithErrors = false,
                        showChecks = newCisEnabled
                )
            }
        }
    }

    fun markingSyncErrorSellAnyway() {
        // Payment restarts with both marking and FFD 1.2 checks turned off.
        startPayment(
                needToCheckMarkingStatuses = false,
                checkFFD12 = false
        )
    }

    fun markingSyncInterrupt() {
        // Clearing the container cancels an in-flight startPayment chain and any forced refresh
        // before payment is restarted without marking checks.
        compositeDisposableCheckMarkingStatus.clear()
        viewState.hideMarkingSyncLoading()
        // The two branches differ only in checkFFD12, which equals the flag stored by the previous
        // startPayment call.
        if (previousPaymentParams.checkFFD12) {
            startPayment(
                    needToCheckMarkingStatuses = false,
                    checkFFD12 = true
            )
        } else {
            startPayment(
                    needToCheckMarkingStatuses = false,
                    checkFFD12 = false
            )
        }
    }

    fun markingSyncErrorRetry(fromOrder: Boolean) {
        viewState.showMarkingSyncLoading(settingsRepository.markingSellState && fromOrder)
        // The first argument forces a refresh of every current order item. Only items that still
        // have an error type afterwards are shown, and when none remain no dialog opens. Loading
        // is hidden after success or failure.
        checkDataMatrixUseCase.updateDataMatrixStatus(true, currentOrderProvider.orderItems)
                .subscribeIOAndObserveMain()
                .doAfterTerminate {
                    viewState.hideMarkingSyncLoading()
                }
                .subscribe(
                        {
                            val errorItems = currentOrderProvider.orderItems
                                    .filterIsInstance<OrderItem>()
                                    .filter { item -> item.markingDataStatuses.any { it.errorType != null } }
                            if (errorItems.isNotEmpty()) {
                                viewState.showMarkingSyncErrorDialog(
                                        items = errorItems,
                                        fromBanner = fromOrder,
                                        canSellWithErrors = settingsRepository.markingSellState,
                                        showChecks = newCisEnabled
                                )
                            }
                        },
                        { timber().e(it) }
                )
                .addTo(compositeDisposableCheckMarkingStatus)
    }

    fun getOptions(orderItemVM: OrderItemVM): List<MenuOption> {
        // While the order is in payment, an empty list is returned so no menu opens, and the
        // snackbar explains why.
        return if (helper.isOrderInPayment()) {
            viewState.showSnackbar(R.string.order_in_payment)
            listOf()
        } else {
            // Whether delete may be offered is decided by the order manager and passed to the
            // options use case.
            val enabledByOrderItemStatus = orderManager.canDeleteFromOrder()
            menuOptiosUseCase.getMenuOptions(orderItemVM, enabledByOrderItemStatus)
        }
    }

    fun getDataMatrixOptions(status: DataMatrixStatus): List<MenuOption> {
        return menuOptiosUseCase.getDataMatrixMenuOptions(status, false)
    }

    fun requestAddComment() {
        when {
            helper.isOrderInPayment() -> viewState.showSnackbar(R.string.order_in_payment)
            // Without a current order a toast is shown instead of the comment screen; otherwise
            // the existing comment is passed in for editing.
            currentOrderProvider.order == null -> viewState.showToastError(R.string.no_current_order)
            else -> viewState.showCommentFragment(currentOrderProvider.order!!.comment)
        }
    }

    fun onCancelOrderClick() {
        viewState.showCancelOrder(reasons = helper.getCancelReasons())
    }

    fun onWithdrawOrderClick() {
        viewState.showWithdrawOrder(reasons = helper.getWithdrawReasons())
    }

    fun requestOrderSplit() {
        when {
            helper.isOrderInPayment() -> viewState.showSnackbar(R.string.order_in_payment)
            else -> {
                // Restaurant builds prepare the divide process before the dialog opens. Both
                // branches need a current order: orderId!! and order!! throw NullPointerException
                // when none is set.
                if (BusinessType.valueOf(buildInfoProvider.businessType) == BusinessType.RESTAURANT) {
                    restaurantDivideUseCase.initDivideOrderProcess(currentOrderProvider.orderId!!)
                }
                viewState.showDivideOrderDialog(currentOrderProvider.order!!)
            }
        }
    }

    fun setOffAdvanceClicked() {
        when {
            helper.isOrderInPayment() -> viewState.showSnackbar(R.string.order_in_payment)
            else -> {
                timber().i("setOffAdvanceClicked")
                // No scheduler is set here, so the result is handled on whatever thread the
                // interactor emits on. An order with more than one SNO cannot have an advance
                // offset, and a snackbar is shown instead of the amount input.
                dividedBySnoOrdersInteractor.checkOrderHasMultipleSno()
                        .subscribe(
                                { checkIsMultiplySno ->
                                    timber().i("check order has multiple sno result: %s", checkIsMultiplySno)
                                    if (checkIsMultiplySno) {
                                        viewState.showSnackbar(R.string.set_off_advance_multiple_sno_warning)
                                    } else {
                                        viewState.showAdvanceSumInputFragment()
                                    }
                                },
                                { e -> timber().e(e) }
                        )
                        .untilDetach()
            }
        }
    }

    fun onSnoDialogConfirm() {
        // After the order is split by SNO, the view is told to show the divided orders.
        dividedBySnoOrdersInteractor.divideOrderBySno()
                .subscribeIOAndObserveMain()
                .subscribe(
                        { currentOrdersDividedBySno ->
                            timber().i("show current order divide by sno")
                            viewState.showCurrentOrderDividedBySno()
                        },
                        { e -> timber().e(e) }
                )
                .untilDetach()
    }

    fun printWorkshopReceipt() {
        // The order is marked as printed on the kitchen before the receipt print is requested.
        currentOrderProvider.currentOrder?.wasPrintedOnKitchen = true
        printWorkshopReceiptUseCase.printWorkshopReceipt(isCanceled = false)
        SigmaAnalytics.sendToKitchen()
    }

    fun onStartPaymentClick(checkFFD12: Boolean = true) {
        // Every public payment start checks marking statuses; FFD 1.2 checking defaults to on.
        startPayment(
                needToCheckMarkingStatuses = true,
                checkFFD12 = checkFFD12
        )
    }

    fun onUseExpensesInPayment() {
        // Reached after MultiplyTradingTypeException from startPayment asked about expenses.
        // Success goes on to the payment view, and a multiple-SNO result opens the SNO dialog
        // instead.
        paymentHelper.onUseExpensesInPayment()
                .subscribeIOAndObserveMain()
                .subscribe(
                        {
                            showPaymentView()
                        },
                        {
                            if (it is MultiplySnoException) {
                                viewState.showDialogSno()
                            } else {
                                timber().e(it)
                            }
                        }
                ).untilDetach()
    }

    private fun showPaymentView() {
        // The bonus dialog is offered only when bonuses are available and the order is not a
        // credit payment; otherwise the payment-scenario chooser opens.
        if (orderManager.areBonusesAvailable() && !helper.isCurrentOrderCreditPayment()) {
            viewState.startPaymentWithBonusDialog()
        } else {
            viewState.startPaymentChooseScriptDialog()
        }
    }

    fun onDoNotUseExpensesInPayment() {
        paymentHelper.onDoNotUseExpensesInPayment()
                .subscribeIOAndObserveMain()
                .subscribe(
                        {
                            showPaymentView()
                        },
                        {
                            if (it is MultiplySnoException) {
                                viewState.showDialogSno()
                            } else {
                                timber().e(it)
                            }
                        }
                )
                .untilDetach()
    }

    fun onOptionItemClick(position: MenuOption, itemVM: OrderItemVM) {
        // Options are matched by title resource id; an id not listed does nothing. Adding and
        // changing a manual discount open the same dialog.
        when (position.titleRes) {
            R.string.make_prepayment -> inputPrepaymentHandle(itemVM)
            R.string.set_off_prepayment -> inputOffsetPrepaymentHandle(itemVM)
            R.string.sell_in_installment -> sellInInstallmentHandle(itemVM)
            R.string.credit_payment -> creditPaymentHandle(itemVM)
            R.string.order_item_delete -> onDeleteFromOrder(itemVM)
            R.string.item_manual_discount_add -> viewState.showItemManualDiscountDialog(itemVM)
            R.string.item_manual_discount_change -> viewState.showItemManualDiscountDialog(itemVM)
            R.string.item_manual_discount_remove -> onRemoveManualDiscount(itemVM)
        }
    }

    private fun onRemoveManualDiscount(itemVM: OrderItemVM) {
        // Removal works by applying a relative discount of zero, which leaves the item at its full
        // price. itemId!! requires the item to have an id.
        val discountValueIsZero = Discount(BigDecimal.ZERO, LoyaltyDiscountType.Relative)
        orderManager.applyManualDiscountToOrderItem(itemVM.itemId!!, discountValueIsZero)
                .subscribeIOAndObserveMain()
                .subscribe(
                        { },
                        { timber().e(it) }
                )
                .untilDetach()
    }

    private fun inputPrepaymentHandle(orderItemVM: OrderItemVM) {
        // This handler and the three after it share one rule: while the order is in payment only a
        // snackbar is shown, otherwise the matching amount dialog opens for the item, and
        // orderItem!! requires the item to be set.
        timber().i("inputPrepaymentHandle is order in payment: %s", helper.isOrderInPayment())
        if (helper.isOrderInPayment()) {
            viewState.showSnackbar(R.string.order_in_payment)
        } else {
            viewState.showInputPrepaymentAmountDialog(orderItemVM.orderItem!!)
        }
    }

    private fun inputOffsetPrepaymentHandle(orderItemVM: OrderItemVM) {
        timber().i("inputOffsetPrepaymentHandle is order in payment: %s", helper.isOrderInPayment())
        if (helper.isOrderInPayment()) {
            viewState.showSnackbar(R.string.order_in_payment)
        } else {
            viewState.showInputOffsetPrepaymentAmountDialog(orderItemVM.orderItem!!)
        }
    }

    private fun sellInInstallmentHandle(orderItemVM: OrderItemVM) {
        timber().i("sellInInstallmentHandle is order in payment: %s", helper.isOrderInPayment())
        if (helper.isOrderInPayment()) {
            viewState.showSnackbar(R.string.order_in_payment)
        } else {
            viewState.showInputInstallmentPaymentAmountDialog(orderItemVM.orderItem!!)
        }
    }

    private fun creditPaymentHandle(orderItemVM: OrderItemVM) {
        timber().i("creditPaymentHandle is order in payment: %s", helper.isOrderInPayment())
        if (helper.isOrderInPayment()) {
            viewState.showSnackbar(R.string.order_in_payment)
        } else {
            viewState.showInputCreditPaymentAmountDialog(orderItemVM.orderItem!!)
        }
    }

    fun removeFromOrder(id: UUID) {
        timber().i("delete order item with id: %s", id)
        // The work runs on the io scheduler with no observeOn, which is enough because the
        // callbacks only log.
        deleteOrderItemSyncUseCase.deleteOrderItem(id).subscribeOn(Schedulers.io()).subscribe(
                {
                    timber().i("delte order item completed")
                },
                { timber().e(it) }
        ).untilDetach()
    }

    fun onDeleteFromOrder(vm: OrderItemVM) {
        removeFromOrder(vm.itemId!!)
    }

    fun onDefer() {
        timber().i("onDefer")
        SigmaAnalytics.deferOrder()
        // The view goes back to the menu after the defer finishes, whether it succeeded or failed.
        deferCurrentOrderSyncUseCase.deferCurrentOrder()
                .subscribeIOAndObserveMain()
                .doAfterTerminate {
                    viewState.backToMenuFragment()
                }
                .subscribe(
                        {
                            timber().d("defer order completed")
                        },
                        {
                            timber().e(it)
                        }
                )
                .untilDetach()
    }

    fun onPrecheckCancel(): Boolean {
        // Cancelling runs on the io scheduler, and the method returns right after subscribing. The
        // returned availability is read at that moment, not after the cancel completes.
        precheckHelper.onPrecheckCancel()
                .subscribeOn(Schedulers.io())
                .subscribe(
                        {
                            timber().i("precheck cancel completed")
                        },
                        {
                            timber().e(it)
                        }
                )
                .untilDetach()
        return precheckHelper.isPrecheckAvailable()
    }

    fun printPreReceipt() {
        // The payment button shows loading from subscribe until termination. On success it
        // switches to pay mode, since the precheck has been printed.
        precheckHelper.printPrecheck()
                .subscribeIOAndObserveMain()
                .doOnSubscribe {
                    viewState.setPaymentButtonLoadingState(true)
                }
                .doAfterTerminate {
                    viewState.setPaymentButtonLoadingState(false)
                }
                .subscribe(
                        {
                            viewState.setPaymentButtonToPay()
                            timber().i("print pre receipt completed")
                        },
                        {
                            if (it is PaymentErrorException) {
                                viewState.showSnackbar(it.messageRes)
                            } else {
                                timber().e(it)
                            }
                        }
                )
                .untilDetach()
    }

    fun showOptions(v: View, orderItemVM: OrderItemVM) {
        viewState.showOptions(v, orderItemVM)
    }

    fun showDataMatrixMenu(v: View, orderItem: OrderItemVM, status: DataMatrixStatus) {
        viewState.showDataMatrixMenu(v, orderItem, status)
    }

    private fun initAdvanceUpdatesSubscription() {
        // No scheduler is set; each emission only stores the offset-advance flag on the states
        // helper.
        orderManager.hasOffsetAdvanceUpdates()
                .subscribe(
                        { hasOffSet ->
                            helper.hasOffsetAdvance = hasOffSet
                        },
                        { e -> timber().e(e) }
                )
                .untilDetach()
    }

    private fun initOrderUpdatesSubscription() {
        updatesHelper.initOrderUpdatesSubscription()
                .subscribeIOAndObserveMain()
                .subscribe(
                        { order ->
                            timber().i("incoming order: %s", order.description)
                            // The total model is built first. The discounted model can be null,
                            // and then the footer is not updated.
                            val orderItemVM = helper.getTotalOrderItemVM(order)
                            val model = helper.addDiscountToOrderItemVM(orderItemVM)
                            val currentOrderId: UUID? = currentOrderProvider.order?.id
                            timber().i("currently showing order id: %s", currentOrderId)
                            // With no current order id, every incoming order goes to deferred
                            // handling except a Done order that is still being shown. For example,
                            // if order A has just finished and the id is already cleared while A
                            // is on screen, A is not re-added as deferred.
                            if (currentOrderProvider.orderId == null) {
                                // a just finished order that is still shown is not handled as deferred
                                if (order.status != OrderStatus.Done || currentOrderId == null || currentOrderId != order.id) {
                                    defersHelper.handleDeferredOrders(orderItemVM)
                                }
                            } else if (currentOrderProvider.orderId == order.id) {
                                // For the current order, the footer and deferred handling run when
                                // the shown order has the same id or the incoming order is not
                                // Done.
                                if (currentOrderProvider.orderId == currentOrderId || order.status != OrderStatus.Done) {
                                    model?.let {
                                        viewState.updateFooterInfo(it)
                                    }
                                    defersHelper.handleDeferredOrders(orderItemVM)
                                }
                            } else {
                                defersHelper.handleDeferredOrders(orderItemVM)
                            }
                        },
                        { e ->
                            timber().e(e)
                            // On error the method subscribes again. The failed stream has already
                            // terminated, so this replaces it instead of duplicating it.
                            initOrderUpdatesSubscription()
                        }
                )
                .untilDetach()
    }

    private fun initUserUpdatesSubscription() {
        // Emissions are only logged; the subscription keeps the stream observed while the view is
        // attached.
        credentialsManager.userUpdateSubject
                .doOnNext {
                    timber().i("user update event")
                }
                .subscribeIOAndObserveMain()
                .subscribe(
                        { },
                        { e -> timber().e(e) }
                )
                .untilDetach()
    }

    private fun initLoyaltyCampaignsUpdates() {
        orderManager.anyDiscountAppliedObservable
                .doOnNext {
                    timber().i("any discount applied event")
                }
                .subscribeIOAndObserveMain()
                .subscribe(
                        { processLoyaltyActionIndicatorVisibility(it) },
                        { timber().e(it) }
                )
                .untilDetach()
    }

    private fun initOrderDoneSubscription() {
        orderManager.doneCurrentOrderUpdates()
                .doOnNext { timber().i("done current order event") }
                .toFlowable(BackpressureStrategy.BUFFER)
                .filter { done -> done.id == orderManager.currentOrderId || orderManager.currentOrderId == null }
                .doOnNext {
                    // The side effects in doOnNext run before the order reaches clearOrder, so the
                    // deferred list is updated before the view is cleared.
                    orderManager.nullCurrentOrderIdIfDone(it)
                    val orderItemVM = helper.getTotalOrderItemVM(it)
                    defersHelper.handleDeferredOrders(orderItemVM)
                }
                .subscribeIOAndObserveMain()
                .subscribe(
                        { order -> clearOrder(order) },
                        { timber().e(it) }
                )
                .untilDetach()
    }

    private fun initOrderServicesUpdatesSubscription() {
        // The fiscal flag is captured when subscribing, so this starts only after the shift query.
        // A resubscription after an error uses the flag current at that time.
        updatesHelper.initOrderServicesUpdatesSubscription(isCurrentShiftFiscal)
                .subscribeIOAndObserveMain()
                .subscribe(
                        { orderItemVM ->
                            timber().i("create update delete order item quantity: %s", orderItemVM.quantityStringFormatted)
                            viewState.createUpdateDeleteOrderItem(orderItemVM, isAdvanceEnabled())
                            // Supplier information is reloaded only when the new FFD rules are not
                            // in force.
                            viewState.updateSupplierInformation(orderItemVM.supplier, isReload = !isFfd12())
                        },
                        { e ->
                            timber().e(e)
                            initOrderServicesUpdatesSubscription()
                        }
                ).untilDetach()
    }

    private fun initOrderItemsUpdatesSubscription() {
        // Same flow as the service subscription, but for product items. Each emission creates,
        // updates or removes a single row instead of rebuilding the list.
        updatesHelper.initOrderItemsUpdatesSubscription(isCurrentShiftFiscal)
                .subscribeIOAndObserveMain()
                .subscribe(
                        { orderItemVM ->
                            timber().i("create update delete order item quantity: %s", orderItemVM.quantityStringFormatted)
                            viewState.createUpdateDeleteOrderItem(orderItemVM, isAdvanceEnabled())
                            viewState.updateSupplierInformation(orderItemVM.supplier, isReload = !isFfd12())
                        },
                        { e ->
                            timber().e(e)
                            initOrderItemsUpdatesSubscription()
                        }
                )
                .untilDetach()
    }

    private fun initOrderDefersSubscription() {
        // Three independent streams are started here: repeat-SNO requests reopen the
        // divided-orders view, deferred-order models are handled on the main thread, and refreshes
        // after a divide open the deferred-orders popup.
        onRepeatSnoDialogSubjectProvider.subjectInstance
                .subscribe(
                        { viewState.showCurrentOrderDividedBySno() },
                        { e -> timber().e(e) }
                )
                .untilDetach()
        defersHelper
                .handleDeferredOrdersVmSubject
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { orderItemVM ->
                            defersHelper.handleDeferredOrdersVM(orderItemVM)
                        },
                        {
                            timber().e(it)
                        }
                )
                .untilDetach()
        orderManager.refreshCurrentOrderAfterDivideUpdates()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            timber().i("refresh current order after divide updates event")
                            viewState.showPopupWithDeferredOrders()
                        },
                        { timber().e(it) }
                )
                .untilDetach()
    }

    private fun initOrderStatesUpdatesSubscription() {
        // Each count updates the active-orders badge. On error the method resubscribes.
        activeOrdersUseCase.activeOrdersCounterBehaviorSubject
                .subscribeIOAndObserveMain()
                .subscribe(
                        { count ->
                            timber().d("set active orders badge number: %s", count)
                            viewState.setActiveOrdersBadgeNumber(count)
                        },
                        { e ->
                            timber().e(e)
                            initOrderStatesUpdatesSubscription()
                        }
                )
                .untilDetach()
    }

    private fun initClientUpdatesSubscription() {
        orderManager.orderClientUpdates
                .doOnNext { uuid -> timber().i("order client update event client uuid: %s", uuid) }
                .concatMap { uuid ->
                    if (uuid === UuidUtil.NIL_UUID) {
                        Observable.just(emptyList<ClientItemVM>())
                    } else {
                        val client = clientsInterator.getClientById(uuid)
                        if (client != null) {
                            timber().i("found client: %s", client)
                            Observable.just(
                                    listOf(
                                            ClientItemVM(
                                                    orderManager.orderSupportBonusCampaign(),
                                                    client.fullName,
                                                    client.bonusBalance.toInt()
                                            )
                                    )
                            )
                        } else {
                            // An unknown client emits an empty list, which removes the loyalty
                            // card, and the stream goes on.
                            Observable.just(emptyList<ClientItemVM>())
                        }
                    }
                }
                .onErrorResumeNext(Observable.just(emptyList<ClientItemVM>()))
                .subscribeIOAndObserveMain()
                .subscribe(
                        { lst ->
                            if (lst.isEmpty()) {
                                viewState.removeLoyaltyCard()
                            } else {
                                viewState.addLoyaltyCard(lst[0])
                            }
                        },
                        { e ->
                            timber().e(e)
                            initClientUpdatesSubscription()
                        }
                )
                .untilDetach()
    }

    private fun initBaseOrderUpdatesSubscription() {
        // defer reads currentOrderChangersUpdates at subscription time, so a resubscription after
        // an error picks up whatever observable the manager exposes then.
        Observable.defer { orderManager.currentOrderChangersUpdates }
                .doOnNext {
                    timber().i("current order change event")
                }
                .subscribeIOAndObserveMain()
                .subscribe(
                        {
                            timber().i("order: %s", it.order)
                            timber().i("order items size: %s", it.orderItems.size)
                            // Each change rebuilds the whole item list, then the price, precheck
                            // button and kitchen button, then the subtotal.
                            updateOrderItems()
                            updatePrice(it)
                            updateSubtotal()
                        },
                        { e ->
                            timber().e(e)
                            initBaseOrderUpdatesSubscription()
                        }
                )
                .untilDetach()
    }

    private fun updateOrderItems() {
        timber().i("updateOrderItems")
        // Per-item checks are requested only when more than one taxation system is configured.
        val needChecks = printerPreferencesHelper.getTaxationCount() > 1
        val list = ArrayList(helper.createVMItemsFrom(needChecks, isCurrentShiftFiscal))
        viewState.setOrderAndOrderItems(list, isAdvanceEnabled())
        // The supplier shown is taken from the first item that has one, and null when no item has
        // a supplier.
        viewState.updateSupplierInformation(list.firstOrNull { it.supplier != null }?.supplier, isReload = !isFfd12())
    }

    private fun updatePrice(currentOrder: CurrentOrder) {
        timber().i("updatePrice")
        val order = currentOrder.order
        @Suppress("MoveVariableDeclarationIntoWhen")
        val price = order?.orderTotalPrice
        timber().i("current order: %s price amount: %s precheck available: %s", order, price, precheckHelper.isPrecheckAvailable())
        // A missing order or total shows an empty precheck price; otherwise the cents value is
        // formatted as money.
        when {
            price == null -> viewState.setEmptyPrechekPrice()
            else -> viewState.setPrecheckTotalPrice(formatMoneyInOrderUseCase.formatCentsMoney(price))
        }
        updateKitchenButton()
        // The payment button mode changes only on a board-type order that has a price. It shows
        // precheck while the order is not in Payment status and a precheck is available, and pay
        // otherwise.
        price?.let {
            if (helper.isBoard()) {
                if (order?.status != OrderStatus.Payment && precheckHelper.isPrecheckAvailable()) {
                    viewState.setPaymentButtonToPrecheck()
                } else {
                    viewState.setPaymentButtonToPay()
                }
            }
        }
    }

    private fun updateSubtotal() {
        timber().i("updateSubtotal")
        viewState.updateOrderSubtotal(helper.getSubtotal())
    }

    private fun processLoyaltyActionIndicatorVisibility(haveAnyLoyalty: Boolean) {
        timber().i("processLoyaltyActionIndicatorVisibility haveAnyLoyalty: %s", haveAnyLoyalty)
        viewState.setLoyaltyActionIndicatorVisible(haveAnyLoyalty)
        // The indicator shows any applied loyalty, while the discount button state also depends on
        // the advance status of the order.
        updateDiscountButtomViewState(haveAnyLoyalty)
    }

    private fun updateDiscountButtomViewState(haveAnyLoyalty: Boolean) {
        timber().i("updateDiscountButtomViewState")
        val isCurrentOrderAdvance = orderManager.isCurrentOrderAdvance()
        timber().i("is any campaign applied: %s is current order advance: %s", haveAnyLoyalty, isCurrentOrderAdvance)
        // For example, an advance order with a campaign applied gets false, so the button is not
        // highlighted.
        val enabled = haveAnyLoyalty && !isCurrentOrderAdvance
        viewState.indicateDiscountButton(enabled)
    }

    private fun isAdvanceEnabled(): Boolean = featureHelper.isFeatureEnable(FeatureToggle.ADVANCE)

    private fun clearOrder(order: Order) {
        timber().i("clearOrder order: %s", order.description)
        // The view drops the order, the current id is cleared if the order is done, and the
        // loyalty indicator is hidden.
        viewState.removeCurrentOrder(isAdvanceEnabled())
        orderManager.nullCurrentOrderIdIfDone(order)
        viewState.setLoyaltyActionIndicatorVisible(false)
    }

    private fun showLoyaltyDialogLeaningOnTariffFeatures() {
        // Without the discount subscription, the block screen explains the state of HAND_DISCOUNT
        // instead of opening the loyalty dialog.
        if (helper.areDiscountsEnabled()) {
            viewState.showLoyaltyCommonDialog()
        } else {
            viewState.showBlockDiscount(
                    SubscriptionHandler.handle(
                            Subscription.HAND_DISCOUNT,
                            subscriptionHelper.getSubscriptionState(Subscription.HAND_DISCOUNT)
                    )
            )
        }
    }

    private fun handleClientsAvailableError(): SubscriptionStateModel.Disabled {
        // Builds the model for the clients lock screen from the state of the CLIENTS_TO_CHECK
        // subscription.
        return SubscriptionHandler.handle(
                Subscription.CLIENTS_TO_CHECK,
                subscriptionHelper.getSubscriptionState(Subscription.CLIENTS_TO_CHECK)
        )
    }

    private fun updateDataMatrixStatus(
            needToCheckMarkingStatuses: Boolean,
            skipCheckMarkUpdate: Boolean
    ): Completable =
            if (settingsRepository.statusSellState && needToCheckMarkingStatuses && !skipCheckMarkUpdate) {
                if (checkDataMatrixUseCase.needToUpdateDataMatrixStatuses(currentOrderProvider.orderItems)) {
                    viewState.showMarkingSyncLoading(
                            isFromOrderInProgress = settingsRepository.markingSellState
                    )
                    checkDataMatrixUseCase.updateDataMatrixStatus(
                            force = false,
                            items = currentOrderProvider.orderItems
                    )
                } else {
                    Completable.complete()
                }
            } else {
                Completable.complete()
            }

    private fun checkProductType(): Completable {
        // fromCallable delays the check until subscription. Any item of UNKNOWN type fails the
        // chain, and startPayment shows the unknown-type dialog.
        return Completable.fromCallable {
            if (currentOrderProvider.orderItems.any { it.productType == ProductType.UNKNOWN }) {
                throw UnknownProductTypeException()
            }
        }
    }

    private fun checkSupplier(): Completable {
        return Completable.fromCallable {
            // Null supplier ids are ignored and duplicates merge in the set. For example, ids A, A
            // and null give one supplier and pass, while A and B fail unless the new FFD is in
            // force.
            val suppliersIds = currentOrderProvider.orderItems.mapNotNull { it.supplierId }.toSet()
            if (!ffD12UseCase.isNewFFd() && suppliersIds.size > 1) {
                throw InvalidSupplierException()
            }
        }
    }

    private fun startPayment(
            needToCheckMarkingStatuses: Boolean,
            checkFFD12: Boolean = true,
            skipCheckMarkUpdate: Boolean = false
    ) {
        // The flags are stored before the chain runs, so an interrupt during the marking refresh
        // can restart with the same FFD 1.2 setting.
        previousPaymentParams.needToCheckMarkingStatuses = needToCheckMarkingStatuses
        previousPaymentParams.checkFFD12 = checkFFD12

        // The steps run in order and the first error stops the chain. The arguments of andThen,
        // including the onStartPayment call, are evaluated while the chain is assembled, but each
        // step runs only after the previous one completes. Entry points: a payment click passes
        // true and true; sell-anyway passes false and false; interrupt passes false and the stored
        // FFD flag; allow-all passes true, false and skip.
        checkProductType()
                .andThen(checkSupplier())
                .andThen(
                        updateDataMatrixStatus(needToCheckMarkingStatuses, skipCheckMarkUpdate)
                )
                .andThen(
                        paymentHelper.onStartPayment(
                                needToCheckMarkingStatuses,
                                checkFFD12
                        )
                )
                .subscribeIOAndObserveMain()
                .doAfterTerminate { viewState.hideMarkingSyncLoading() }
                .subscribe(
                        {
                            showPaymentView()
                        },
                        {
                            // Each domain error opens its own dialog; marking errors raised here
                            // come from the order banner and may allow selling anyway. Anything
                            // else is only logged.
                            when (it) {
                                is InvalidSupplierException -> viewState.showInvalidSupplierDialog()
                                is UnknownProductTypeException -> viewState.showUnknownProductTypeDialog()
                                is PaymentErrorException -> viewState.showSnackbar(it.messageRes)
                                is MultiplyTradingTypeException -> viewState.showAskAboutExpensesDialog()
                                is MultiplySnoException -> viewState.showDialogSno()
                                is ChestniiZnakErrorException -> viewState.showMarkingSyncErrorDialog(
                                        items = it.errorItems,
                                        fromBanner = true,
                                        canSellWithErrors = it.canSellAnyway,
                                        showChecks = newCisEnabled
                                )
                                is ShowProductDetailsException -> viewState.showProductDetailsDialog(it.orderItemVM, it.modifierGroups, it.variations)
                                is Ffd12ErrorException -> viewState.showFfd12ErrorDialog(it.itemsWithErrors, it.status, it.canSellWithError)
                                else -> timber().e(it)
                            }
                        }
                )
                .addTo(compositeDisposableCheckMarkingStatus)
    }


    fun onDataMatrixClick(menuOption: MenuOption, orderItem: OrderItemVM, status: DataMatrixStatus) {
        when (menuOption.titleRes) {
            R.string.ffd12_menu_details -> {
                // Details shows the text for the status of that DataMatrix code.
                val description = menuOptiosUseCase.getTextForFFD12Status(status)
                viewState.showDataMatrixDetails(description)
            }
            R.string.ffd12_menu_delete -> {
                // The parameters are stored in the inherited field so the confirmation dialog and
                // onDeleteDataMatrix can use them. The cast to OrderItem requires the row to hold
                // an OrderItem, or a ClassCastException is thrown.
                deleteDataMatrixDialogParams = DeleteDataMatrixDialogParams(
                        orderItemId = orderItem.itemId!!,
                        dataMatrix = status.markingDataDM,
                        productType = (orderItem.orderItem as? OrderItem)?.productVariation?.productType
                )
                // With only one code on the item it is deleted at once; with several, the user
                // first confirms in the dialog.
                if ((orderItem.orderItem as OrderItem).markingDataStatuses.size == 1) {
                    onDeleteDataMatrix(status.markingDataDM, deleteDataMatrixDialogParams!!)
                } else {
                    viewState.showDataMatrixDeleteDialog(deleteDataMatrixDialogParams!!)
                }
            }
            R.string.ffd12_menu_repeat -> {
                // The marking data is found by the status's marking-data id; if none matches,
                // nothing happens.
                val markingData = (orderItem.orderItem as OrderItem).markingDatas.find { it.id == status.markingDataId }
                if (markingData != null) {
                    try {
                        // The check is called synchronously. A buffer error shows an error dialog,
                        // and any other exception is only logged.
                        ffD12UseCase.checkDataMatrix(markingData, orderItemId = orderItem.itemId!!, isSell = true)
                    } catch (e: Exception) {
                        if (e is FFd12DatamatrixBufferException) {
                            viewState.showError(ru.altevel.mainmenu.R.string.error, ru.altevel.mainmenu.R.string.datamatrix_buffer_error)
                        } else {
                            timber().e(e)
                        }
                    }
                }
            }
        }
    }

    fun ffd12AllowAllStatuses() {
        // Marking checks are requested but the status refresh is skipped, and FFD 1.2 checking is
        // off, so payment goes on with the statuses already known.
        startPayment(
                needToCheckMarkingStatuses = true,
                checkFFD12 = false,
                skipCheckMarkUpdate = true
        )
    }

    private fun initAddFreePriceSubject() {
        // Only subscribed in the vertical layout. Each event becomes a free-price item with
        // quantity one, an empty name if none is given, zero price if none is given, and no tax
        // section.
        addFreePriceSubject
                .subscribeIOAndObserveMain()
                .subscribe(
                        { model ->
                            timber().i("Got addFreePriceSubject event")
                            val addFreePriceItemModel = AddFreePriceItemModel(
                                    quantity = BigDecimal.ONE,
                                    name = model.productName ?: "",
                                    price = model.price ?: BigDecimal.ZERO,
                                    taxSection = TaxSection.TAX_NONE.section
                            )

                            timber().i("showTouchModeAddDialog")
                            viewState.showProductDetailsDialog(addFreePriceItemModel)
                        },
                        {
                            timber().e(it)
                        }
                )
                .untilDetach()
    }

    // Mutable holder whose two flags are overwritten on every startPayment call; the defaults
    // apply only before the first call.
    internal data class StartPaymentParams(
            var needToCheckMarkingStatuses: Boolean = true,
            var checkFFD12: Boolean = true
    )
}
