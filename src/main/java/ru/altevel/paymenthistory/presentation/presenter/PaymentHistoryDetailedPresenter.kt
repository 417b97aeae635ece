/*
 * Drives the detail screen for one payment-history item. setPaymentHistory or forceUpdate stores
 * the item, and updateWithPaymentHistory then pushes it to the view, sets refund and print button
 * visibility by user role, and loads associated operations in the background. Those operations are
 * kept in possibleOperations and later passed to startRefundProcess. The refund path turns the
 * prepared details into order items with unit data and aborts on empty or unknown-type results. It
 * then offers a card-cancel choice, opens a refund view, or in transport builds creates the refund
 * operation directly. A terminal subscription prints a terminal response once, after
 * onPrintCopyClicked has armed printTerminalResponse.
 */
package ru.altevel.paymenthistory.presentation.presenter

import io.reactivex.Completable
import io.reactivex.Flowable
import java.math.BigDecimal
import java.util.Date
import javax.inject.Inject
import kotlin.Pair
import moxy.InjectViewState
import ru.zenlalio.terminal.domain.ReaderType
import ru.zenlalio.terminal.domain.manager.TerminalManager
import ru.altevel.account.domain.ICredentialsManager
import ru.altevel.base.presentation.presenter.BasePresenter
import ru.altevel.base.providers.IBuildInfoProvider
import ru.altevel.base.utils.analytics.SigmaAnalytics
import ru.altevel.base.utils.extensions.subscribeIO
import ru.altevel.base.utils.extensions.subscribeIOAndObserveMain
import ru.altevel.base.utils.extensions.timber
import ru.altevel.fiscal.domain.usecase.FiscalPrinterManager
import ru.altevel.maindata.payment.PaymentOperationType
import ru.altevel.maindata.payment.TransactionMethod
import ru.altevel.mainmenu.data.db.model.ProductType
import ru.altevel.mainmenu.data.db.model.ProductUnit
import ru.altevel.mainmenu.data.db.model.UnknownProductTypeException
import ru.altevel.payment.data.db.model.DetailService
import ru.altevel.payment.data.db.model.Details
import ru.altevel.payment.data.db.model.PaymentOperation
import ru.altevel.paymenthistory.R
import ru.altevel.paymenthistory.di.paymenthistory.PaymentHistoryScope
import ru.altevel.paymenthistory.domain.exception.RefundException
import ru.altevel.paymenthistory.domain.model.RefundPreparationEvent
import ru.altevel.paymenthistory.domain.usecase.PaymentHistoryInteractor
import ru.altevel.paymenthistory.presentation.contract.IPaymentHistoryDetailedView
import ru.altevel.paymenthistory.presentation.model.OrderDetailItemVM
import ru.altevel.paymenthistory.presentation.model.PaymentHistoryItemVM
import ru.altevel.transport.domain.usecase.RoutesInteractor

@PaymentHistoryScope
@InjectViewState
class PaymentHistoryDetailedPresenter @Inject constructor(
    private val credentialsManager: ICredentialsManager,
    val interactor: PaymentHistoryInteractor,
    private val buiildInfoProvider: IBuildInfoProvider,
    private val routesInteractor: RoutesInteractor,
    private val terminalManager: TerminalManager,
    private val printer: FiscalPrinterManager
) : BasePresenter<IPaymentHistoryDetailedView>() {

    /**
     * Selected item; null makes updateWithPaymentHistory show the empty state. It is replaced by
     * setPaymentHistory and by each successful forceUpdate.
     */
    private var paymentHistory: PaymentHistoryItemVM? = null

    /**
     * One-shot flag: set by onPrintCopyClicked for a connected UCS terminal, cleared when the next
     * terminal transaction with response text is printed, and reset on every attach.
     */
    private var printTerminalResponse = false

    /**
     * Associated operations without combo payment or combo refund entries. It starts empty, so a
     * refund started before loadAssociatedOperations finishes passes an empty list to the
     * interactor.
     */
    private var possibleOperations: List<PaymentOperation> = listOf()

    override fun attachView(view: IPaymentHistoryDetailedView?) {
        super.attachView(view)
        // Subscriptions registered with untilDetach end on detach, so each attach re-renders the
        // stored item and subscribes to the terminal again.
        updateWithPaymentHistory()
        subscribeToTerminalUpdates()
        // Reset after subscribing, so a print request armed before the view detached does not
        // cause a print on the next terminal response.
        printTerminalResponse = false
    }

    private fun subscribeToTerminalUpdates() {
        // Each emitted transaction becomes a Completable. It prints only when the flag is armed
        // and the response has text; otherwise it completes at once. An error is logged and ends
        // this subscription until the next attach.
        terminalManager.terminalTransactionSubject
            .flatMapCompletable{
                val text = it.response?.text
                if (text != null && printTerminalResponse) {
                    // Cleared before printing, so only the first response after a print-copy click
                    // is printed.
                    printTerminalResponse = false
                    printer.printFormattedCheck(text)
                } else {
                    Completable.complete()
                }
            }
            .subscribeIO()
            .subscribe({},
                { timber().e(it) })
            .untilDetach()
    }

    private fun updateWithPaymentHistory() {
        paymentHistory?.let { ph ->
            if (buiildInfoProvider.isTransport) {
                viewState?.updateColorsForTransport(routesInteractor.getTransportType())
            }
            viewState.updateWithPaymentHistory(ph)
            viewState.updateDetails(ph.detailItems)
            setCorrectRefundState(ph)
            setCorrectPrintState()
            loadAssociatedOperations(ph)
        } ?: run {
            viewState.showEmptyState()
        }
    }

    private fun setCorrectRefundState(selectedItem: PaymentHistoryItemVM) {
        // The refund button shows only with the return role and when the item is not itself a
        // refund; onMakeRefundClicked repeats both checks.
        val hasRole = credentialsManager.isCurrentUserHasRole("ROLE_MAKE_RETURN")
        val isOperation = selectedItem.operationType != PaymentHistoryItemVM.OperationType.refund
        viewState.setRefundButtonVisibility(hasRole && isOperation)
    }

    private fun setCorrectPrintState() {
        val hasRole = credentialsManager.isCurrentUserHasRole("ROLE_PRINT_RECEIPT_COPY")
        viewState.setPrintButtonVisibility(hasRole)
    }

    private fun loadAssociatedOperations(selectedItem: PaymentHistoryItemVM){
        val isRefund = selectedItem.operationType == PaymentHistoryItemVM.OperationType.refund
        // A refund looks up operations by its original payment id, and a payment by its own id.
        // For example, a refund whose originalOperationId is null takes the else branch and the
        // view gets a null list.
        val requestId = if (isRefund) selectedItem.originalOperationId else selectedItem.id
        timber().i("Request id is $requestId")
        if (requestId != null) {
            interactor.requestAssociatedOperations(requestId, isRefund)
                .map { paymentOperationList ->
                    paymentOperationList.forEach {
                        timber().i("Found associated operation for $requestId: ${it.id} ${it.type} ${it.sum}")
                    }

                    // Combo rows are kept out of possibleOperations but still mapped for display
                    // below, where parts of a combo are filtered out by isPartOfCombo instead.
                    possibleOperations = paymentOperationList
                        .filter {
                            it.type != PaymentOperationType.ComboPayment
                                    && it.type != PaymentOperationType.ComboRefund
                        }

                    paymentOperationList.map {
                        interactor.getPaymentHistoryItemVMFromPaymentOperation(it)
                    }
                }
                .map {
                    // Combo items get their cash and card sums filled in here, before the switch
                    // to the main thread, because updateComboPaymentSum queries the interactor.
                    it.map { phvm ->
                        updateComboPaymentSum(phvm)
                    }
                }
                .subscribeIOAndObserveMain()
                .subscribe({
                    // Части комбо-оплаты пользователю не показываем
                    it.filter {item ->
                        !item.isPartOfCombo
                    }.forEach {
                        timber().i("Will show associated operation for $requestId: ${it.id} ${it.extId} ${it.sum}")
                    }
                    viewState.setAssociatedOperations(
                        it.filter {item ->
                            !item.isPartOfCombo
                        },
                        isRefund,
                        buiildInfoProvider.isTransport,
                        "")
                },
                    { timber().e(it) }
                ).untilDetach()
        } else {
            // Without an id there is nothing to query, so the view receives null instead of a
            // list.
            viewState.setAssociatedOperations(
                null,
                isRefund, buiildInfoProvider.isTransport, "")
        }

    }

    fun setPaymentHistory(ph: PaymentHistoryItemVM?) {
        this.paymentHistory = ph
        updateWithPaymentHistory()
    }

    /**
     * Обработать нажатие на кнопку "Сделать возврат".
     * Проверяется доступность возврата:
     *  - наличие прав
     *  - является ли операция уже возвратом
     *  - для оплаты через AtolPay - подключён ли AtolPay.
     *  Если возврат возможен, запускаем процесс возврата.
     */
    fun onMakeRefundClicked() {
        // With no item selected the click does nothing.
        paymentHistory?.let { ph ->
            val hasRole = credentialsManager.isCurrentUserHasRole("ROLE_MAKE_RETURN")
            val isRefund = ph.operationType == PaymentHistoryItemVM.OperationType.refund

            if (!hasRole || isRefund) {
                // Возврат недоступен, уведомляем пользователя об этом.
                timber().i("Cannot make refund: rights=$hasRole refund=$isRefund")
                viewState.showRefundError(R.string.payments_history_rights_error)
                return
            }

            // A payment read by SigmaPay can be refunded only while the terminal manager reports
            // SigmaPay; otherwise only a toast is shown.
            if (isAtolPayPayment(ph) && isAtolPayNotConnected()) {
                viewState.showNeedToConnectAtolPayToast()
            } else {
                startRefundProcess(ph)
            }
        }
    }

    private fun isAtolPayPayment(paymentItem: PaymentHistoryItemVM): Boolean {
        return paymentItem.readerType == ReaderType.SigmaPay
    }

    private fun isSkyPosPayment(paymentItem: PaymentHistoryItemVM): Boolean {
        return paymentItem.readerType == ReaderType.SkyPos
    }

    private fun isSkyPosNotConnected(): Boolean {
        return !terminalManager.isSkyPos()
    }

    private fun isAtolPayNotConnected(): Boolean {
        return !terminalManager.isSigmaPay()
    }

    /**
     * Flow: the interactor prepares refund details from the item id and possibleOperations, units
     * are loaded, and each detail is converted to an OrderDetailItemVM. The result is wrapped with
     * the item in a RefundPreparationEvent, validated, and handed to onRefundPreparationEvent on
     * the main thread.
     */
    fun startRefundProcess(item: PaymentHistoryItemVM) {
        SigmaAnalytics.historyMakeRefund()

        viewState.showLoadingView(R.string.refund_card_preloading)

        interactor.startRefundProcess(item.id, possibleOperations).flatMap { details ->
            Flowable.fromCallable {
                // Product units are queried once per emission and paired with the details, so
                // every detail looks up its unit from one list.
                Pair(details, interactor.queryForAllProductUnits())
            }
        }.map { relation ->
            val items = relation.first.map { d ->
                when (d) {
                    is Details -> {
                        interactor.convertProductDetailsToOrderDetailItemVM(d).also { productVm ->
                            val unit =
                                    relation.second.firstOrNull { it.id == d.productUnitId }
                            productVm.productUnitShortName = unit?.shortName
                            productVm.productUnitType = if (unit?.type == ProductUnit.ProductUnitType.WEIGHT) {
                                OrderDetailItemVM.ProductUnitType.weight
                            } else {
                                OrderDetailItemVM.ProductUnitType.decimal
                            }
                        }
                    }
                    is DetailService -> {
                        OrderDetailItemVM.convertFromModel(d).also { productVm ->
                            val unit =
                                    relation.second.firstOrNull { it.id == d.productUnitId }
                            productVm.productUnitShortName = unit?.shortName
                            productVm.productUnitType = if (unit?.type == ProductUnit.ProductUnitType.WEIGHT) {
                                OrderDetailItemVM.ProductUnitType.weight
                            } else {
                                OrderDetailItemVM.ProductUnitType.decimal
                            }
                        }
                    }
                    else -> OrderDetailItemVM()
                }
            }
            RefundPreparationEvent(
                items,
                item
            )
        }.doOnNext { event ->
            if (event.items.isNullOrEmpty())
                // Thrown inside doOnNext, so it reaches the error handler, which shows the
                // nothing_to_refund text.
                throw RefundException(R.string.nothing_to_refund)
        }.doOnNext { event ->
            val hasUnknownProductTypes = event.items.any { it.productType == ProductType.UNKNOWN }
            if (hasUnknownProductTypes) {
                // Checked after emptiness: a single UNKNOWN item aborts the whole refund and shows
                // the unknown product type dialog.
                throw UnknownProductTypeException()
            }
        }.subscribeIOAndObserveMain()
            .doAfterTerminate {
                // Runs on both success and error, so the loader opened before the request is
                // always hidden.
                viewState.hideLoadingView()
            }.subscribe({ event ->
                onRefundPreparationEvent(event)
            }, { throwable ->
                when (throwable) {
                    is UnknownProductTypeException -> viewState.showUnknownProductTypeDialog()
                    is RefundException -> viewState.showRefundError(throwable.text)
                    else -> timber().e(throwable)
                }
            }).untilDetach()
    }

    /**
     * Если есть возможность отмены транзакции, то дополнительно спрашиваем у пользователя, какое действие провести
     * и ему нужно выбрать один из вариантов:
     *  1. Отменить операцию с картой
     *  2. Просто сделать возврат денег.
     * Если отмены нет, то продолжаем просто возврат.
     */
    fun onRefundPreparationEvent(event: RefundPreparationEvent) {
        // vm is never null here when the event comes from startRefundProcess, which always builds
        // it from the item.
        if (isCancelAvailable(event.vm!!)) {
            viewState.showSelectCardRefundOptionDialog(event)
        } else {
            onSelectCommonRefund(event)
        }
    }

    fun onSelectCommonRefund(event: RefundPreparationEvent) {
        onStartRefund(event, false)
    }

    fun onSelectCancelRefund(event: RefundPreparationEvent) {
        onStartRefund(event, true)
    }

    private fun onStartRefund(event: RefundPreparationEvent, isCancelation: Boolean) {
        if (!buiildInfoProvider.isTransport) {
            if (isCancelation)
                viewState.showCancelRefundView(
                    event.vm!!,
                    event.items.toMutableList(),
                    ""
                )
            else
                viewState.showRefundView(event.vm, event.items)
        } else {
            // In transport builds both the cancel and the common choice lead to the same direct
            // full refund, with no refund view.
            createTransportRefundOperation(event.vm!!)
        }
    }

    fun onPrintCopyClicked() {
        SigmaAnalytics.historyPrintDouble()

        paymentHistory?.let {ph ->
            viewState.showLoadingView(R.string.payments_history_printing_progress)
            // Terminal transaction info is requested only for a connected UCS terminal. Its
            // response arrives through terminalTransactionSubject and is printed by the terminal
            // subscription, separately from the duplicate receipt printed below.
            if (
                    terminalManager.isCurrentTerminalConnected() &&
                    terminalManager.getPosTerminalType() == ReaderType.UcsTerminal
            ) {
                printTerminalResponse = true
                terminalManager.getTransactionInfo(ph.paymentTransactionId)
            }
            interactor.printDuplicateReceipt(ph.id)
                .subscribeIOAndObserveMain()
                .doAfterTerminate { viewState.hideLoadingView() }
                .subscribe({}, { timber().e(it) }
                ).untilDetach()
        }
    }

    fun onOpenSelectAssociatedOperation(items: List<PaymentHistoryItemVM>) {
        viewState.showSelectOperationDialog(items)
    }

    fun onSelectAssociatedOperation(item: PaymentHistoryItemVM) {
        viewState.showAssociatedPaymentOperation(item)
    }

    /**
     * Проверяет, доступна ли отмена транзакции с картой.
     *
     * Делает она это по следующим параметрам:
     * - тип ридера, через который прошла операция
     * - принадлежит ли текущему терминалу
     * - разница во времени
     */
    private fun isCancelAvailable(itemVM: PaymentHistoryItemVM): Boolean {

        return run {
            // All five listed reader types allow cancel only when they also match the current POS
            // terminal type and the operation is at most 86,400,000 ms (24 h) old. For example, an
            // operation made 25 hours ago is 90,000,000 ms old, so only a common refund is
            // offered.
            when (itemVM.readerType) {
                ReaderType.InjenicoTermial -> true
                ReaderType.DualConnector -> true
                ReaderType.SigmaPay -> true
                ReaderType.UcsTerminal -> true
                ReaderType.SkyPos -> true
                else -> false
            }
        }
                    && terminalManager.getPosTerminalType() == itemVM.readerType
                    && (Date().time - itemVM.operationDate.time <= 24 * 60 * 60 * 1000)
    }

    /**
     * Принудительно заново запрашиваем данные по текущей операции и обновляем экран.
     */
    fun forceUpdate() {
        viewState.showLoadingView(R.string.refund_force_update_hint)
        // Re-fetches the operation by id, rebuilds the view model, fills in unit short names and
        // combo sums, then replaces the stored item and re-renders it.
        paymentHistory?.let { paymentHistory ->
            interactor.requestPaymentOperationById(paymentHistory.id)
                .toFlowable()
                .map {
                    interactor.getPaymentHistoryItemVMFromPaymentOperation(it)
                }
                .flatMap {
                    Flowable.fromCallable {
                        updateUnits(it)
                    }
                }
                .map {
                    updateComboPaymentSum(it)
                }
                .subscribeIOAndObserveMain()
                .doAfterTerminate { viewState.hideLoadingView() }
                .subscribe({
                    this.paymentHistory = it
                    updateWithPaymentHistory()
                },
                    {
                        timber().e(it)
                    }).untilDetach()
        }
    }

    private fun updateUnits(item: PaymentHistoryItemVM): PaymentHistoryItemVM {
        // All units are loaded once; a detail whose unit id matches none gets a null short name.
        val units = interactor.queryForAllProductUnits()
        item.detailItems.forEach {
            val unit = units.firstOrNull { pu -> pu.id == it.productUnitId }
            it.productUnitShortName = unit?.shortName
        }
        return item
    }

    private fun updateComboPaymentSum(item: PaymentHistoryItemVM) : PaymentHistoryItemVM {
        if (item.paymentMethod == TransactionMethod.Combo) {
            // operationType must be non-null. Payment and refund map to the matching combo
            // operation type; the first value of the returned pair is stored as the cash sum and
            // the second as the card sum.
            val sums = when (item.operationType!!) {
                PaymentHistoryItemVM.OperationType.payment -> {
                    interactor.getComboOperationSum(item.id, PaymentOperationType.Payment)
                }
                PaymentHistoryItemVM.OperationType.refund -> {
                    interactor.getComboOperationSum(item.id, PaymentOperationType.Refund)
                }
            }
            item.cashSum = sums.first
            item.cardSum = sums.second
        }

        return item
    }

    private fun createTransportRefundOperation(item: PaymentHistoryItemVM) {
        viewState.showLoadingView(R.string.operations_dialog_processing_text)
        // Refunds the full item sum with a copy of its detail items and fixed values for the
        // remaining arguments. On success the loader is hidden, a toast is shown and the view
        // closes; on error the failure is only logged and the loader hidden.
        interactor.createRefundOperation(
            item.id, ArrayList(item.detailItems), item.sum, BigDecimal.ZERO, "", null, null, null, true)
            .subscribeIOAndObserveMain()
            .subscribe(
                {
                    viewState.hideLoadingView()
                    viewState.showToast(R.string.payment_history_refund_cash_done, true)
                    viewState.closeView()
                },
                {
                    timber().e(it)
                    viewState.hideLoadingView()
                }
            )
            .untilDetach()
    }
}
