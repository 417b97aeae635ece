/*
 * Drives a refund screen for a past payment operation: the user picks positions from the
 * operation, and the presenter keeps the chosen copies, their running total and the marks scanned
 * for them. setOperation must run first, because availableItems and vm are lateinit and most
 * methods read them. Plain positions go straight into selectedItems. Marked positions first pass
 * through a product-type dialog and mark scans, which are matched against the item's own alcohol
 * stamps or marking data. Each accepted mark is sent to FFD12RefundUseCase for checking, and its
 * update and delete streams feed back into the selection and total. onNextButtonClick gates the
 * move to the comment view on FFD12 statuses and on quantities not exceeding the original
 * operation.
 */
package ru.altevel.paymenthistory.presentation.presenter

import java.math.BigDecimal
import java.math.RoundingMode
import java.util.UUID

import javax.inject.Inject

import kotlin.math.max

import moxy.InjectViewState

import ru.zenlalio.print.lib.data.model.PaymentMethod
import ru.zenlalio.qasl_reader_lib.IScannersManager
import ru.altevel.account.domain.SubscriptionHandler
import ru.altevel.account.domain.SubscriptionHelper
import ru.altevel.account.domain.model.Subscription
import ru.altevel.base.presentation.presenter.BasePresenter
import ru.altevel.base.presentation.ui.toasts.ToastType
import ru.altevel.base.presentation.ui.utils.Money
import ru.altevel.base.utils.UuidUtil
import ru.altevel.base.utils.extensions.isNullOrZero
import ru.altevel.base.utils.extensions.subscribeIOAndObserveMain
import ru.altevel.base.utils.extensions.RxSchedulersTransformer
import ru.altevel.base.utils.extensions.timber
import ru.altevel.mainmenu.data.db.model.MarkingData
import ru.altevel.mainmenu.data.db.model.ProductType
import ru.altevel.mainmenu.data.utils.ProductTypeHelper
import ru.altevel.mainmenu.domain.datamatrix.DataMatrixInteractor
import ru.altevel.order.data.db.model.DataMatrixStatus
import ru.altevel.order.domain.model.MenuOption
import ru.altevel.order.domain.usecase.MenuOptionsUseCase
import ru.altevel.paymenthistory.R
import ru.altevel.paymenthistory.di.paymenthistory.PaymentHistoryScope
import ru.altevel.paymenthistory.domain.usecase.FFD12RefundUseCase
import ru.altevel.paymenthistory.presentation.contract.IPaymentHistoryRefundView
import ru.altevel.paymenthistory.presentation.model.OrderDetailItemVM
import ru.altevel.paymenthistory.presentation.model.PaymentHistoryItemVM
import ru.altevel.settings.data.SettingsRepository

@PaymentHistoryScope
@InjectViewState
class PaymentHistoryRefundPresenter @Inject constructor(
    private val ffD12UseCase: FFD12RefundUseCase,
    private val dataMatrixInteractor: DataMatrixInteractor,
    private val subscriptionHelper: SubscriptionHelper,
    private val menuOptionsUseCase: MenuOptionsUseCase,
    private val scannerManager: IScannersManager,
    private val settingsRepository: SettingsRepository,
    private val productTypeHelper: ProductTypeHelper
) : BasePresenter<IPaymentHistoryRefundView>() {

    // полный список позиций из операции
    private lateinit var availableItems: MutableList<OrderDetailItemVM>
    // список выбранных позиций для возврата
    var selectedItems: MutableList<OrderDetailItemVM> = mutableListOf()
    // суммарная стоимость выбранных позиций
    var totalPriceOfSelectedItems: BigDecimal = BigDecimal.ZERO
    // данные операции, которую возвращаем
    private lateinit var vm: PaymentHistoryItemVM
    /**
     * Reset to false on every attach and flipped by onChangeCustomRefundState. It is one of the
     * conditions for canEditSum in onSelectItem, so per-item sum editing is only offered while it
     * is on.
     */
    private var isCustomSumRefundEnabled = false

    // здесь храним список считанных марок по возвращаемым позициям
    // <id позиции в возврате / список Data Matrix>
    private val scannedMarksMap = HashMap<UUID, MutableList<String>>()

    /**
     * Every attach opens the use case, scanner and FFD12 subscriptions again, and each disposable
     * is registered through untilDetach. The custom-refund toggle is shown enabled when the
     * subscription is active. Otherwise it is shown disabled with whatever SubscriptionHandler
     * returns for the current state. Any exception here is only logged, so the attach still
     * completes.
     */
    override fun attachView(view: IPaymentHistoryRefundView?) {
        super.attachView(view)
        ffD12UseCase.subscribeOnFFDUseCaseUpdates()
        subscribeScannerEvent()
        subscribeForFFD12Event()
        subscribeForFFD12DeleteEvent()
        isCustomSumRefundEnabled = false
        try {
            if (subscriptionHelper.isEnabled(Subscription.MAKE_REFUND_CUSTOM_PRICE)) {
                viewState.showMakeCustomRefundToggleEnabled()
            } else {
                val state = subscriptionHelper.getSubscriptionState(Subscription.MAKE_REFUND_CUSTOM_PRICE)
                val disabled = SubscriptionHandler.handle(
                    Subscription.MAKE_REFUND_CUSTOM_PRICE, state)
                viewState.showMakeCustomRefundToggleDisabled(disabled)
            }
        } catch (e: Exception) {
            timber().e(e)
        }
    }

    override fun detachView(view: IPaymentHistoryRefundView) {
        // The use case is unsubscribed before the base detach runs.
        ffD12UseCase.unsubscribeOnFFDUseCaseUpdates()
        super.detachView(view)
    }

    private fun subscribeForFFD12DeleteEvent() {
        // Each event carries an item and its index. The item is passed as both the original and
        // the selected copy, so the total drops by that item's fullPrice. On error the stream is
        // logged and subscribed again, because the failed one delivers nothing more.
        val disposable = ffD12UseCase.orderDetailItemDeletePublishSubject
            .subscribeIOAndObserveMain()
            .subscribe({ pair ->
                onDeselectItem(pair.first, pair.first, pair.second)
            }, {
                timber().e(it)
                subscribeForFFD12DeleteEvent()
            })
        untilDetach(disposable)
    }

    private fun subscribeForFFD12Event() {
        // Each event is a triple of updated item, index and a quantity to take off. Only a
        // selected item equal to the first element is touched: it receives the new statuses. A
        // non-null, non-zero third value lowers the total by price times that value. For example,
        // price 12.50 and a quantity of 2 subtract 25.00.
        val disposable = ffD12UseCase.orderDetailItemPublishSubject
            .subscribeIOAndObserveMain()
            .subscribe({ pair ->
                selectedItems.find { it == pair.first }?.let { vm ->
                    vm.markingDataStatuses = pair.first.markingDataStatuses
                    if (!pair.third.isNullOrZero()) {
                        totalPriceOfSelectedItems = totalPriceOfSelectedItems.subtract(
                            vm.price.multiply(pair.third).setScale(2, RoundingMode.HALF_UP))
                        updateTotal(totalPriceOfSelectedItems)
                    }
                    viewState.updateItem(pair.first, pair.second)
                }
            }, {
                timber().e(it)
                subscribeForFFD12Event()
            })
        untilDetach(disposable)
    }

    private fun subscribeScannerEvent() {
        // onBackpressureLatest keeps only the newest event while the main thread is busy. Null or
        // blank scanner data is dropped before it reaches the view.
        val disposable = scannerManager.scannerEventProcessor
            .onBackpressureLatest()
            .compose(RxSchedulersTransformer.getIOToMainTransformerFlowable())
            .subscribe({
                it.scannerData?.let { scannerData ->
                    if (scannerData.isNotBlank()) {
                        viewState.onScannerVcomEventReceived(scannerData)
                    }
                }
            }, {
                timber().e(it)
                subscribeScannerEvent()
            })
        untilDetach(disposable)

        // A true value means the scanner subscription has ended, and an error dialog is shown.
        // Unlike the other streams, an error here is only logged and the stream is not
        // resubscribed.
        val disposableVcom = scannerManager.vcomEndSubscriptionEvent
            .onBackpressureLatest()
            .subscribeIOAndObserveMain()
            .subscribe({
                if (it) {
                    viewState.showErrorDialog(R.string.subscription_paid_tariff_default_error_title,
                        R.string.subscription_vcom_error_text)
                }
            }, {
                timber().e(it)
            })
        untilDetach(disposableVcom)
    }

    /**
     * Returns the live list itself, not a copy. Calling this before setOperation throws, because
     * the lateinit field is still unset.
     */
    fun getAllItems(): List<OrderDetailItemVM> = availableItems

    fun getCurrentSelectedItems(): List<OrderDetailItemVM> = selectedItems

    /**
     * Turning the toggle on only sets the flag. Turning it off clears customRefundPrice in both
     * lists, because selected entries are separate copies made by selectItem. It then rebuilds the
     * total by summing each selected fullPrice rounded to 2 places.
     */
    fun onChangeCustomRefundState(isChecked: Boolean) {
        isCustomSumRefundEnabled = isChecked
        if (!isChecked) {
            availableItems.forEach { orderDetailItemVM ->
                if(orderDetailItemVM.customRefundPrice != null) {
                    orderDetailItemVM.customRefundPrice = null
                }
            }
            selectedItems.forEach { orderDetailItemVM ->
                if(orderDetailItemVM.customRefundPrice != null) {
                    orderDetailItemVM.customRefundPrice = null
                }
            }
            viewState.updateItems()
            totalPriceOfSelectedItems = BigDecimal.ZERO
            selectedItems.forEach {
                totalPriceOfSelectedItems = totalPriceOfSelectedItems.add(
                    it.fullPrice.setScale(2, RoundingMode.HALF_UP))
            }
            updateTotal(totalPriceOfSelectedItems)
        }
    }

    fun getDataMatrixOptions(status: DataMatrixStatus): List<MenuOption> =
        menuOptionsUseCase.getDataMatrixMenuOptions(status, true)

    fun isFfd12(): Boolean {
        return ffD12UseCase.isNewFFd()
    }

    /**
     * A null vm throws at the !! assertion. Use-case state, the selection and the scanned marks
     * are reset before the new data is stored. The select-all button shows only if at least one
     * position has neither alcohol stamps nor Data Matrix.
     */
    fun setOperation(vm: PaymentHistoryItemVM?, availableItems: List<OrderDetailItemVM>) {
        ffD12UseCase.clear()
        selectedItems.clear()
        scannedMarksMap.clear()
        this.vm = vm!!
        this.availableItems = availableItems.toMutableList()
        viewState.setSelectAllButtonVisibility(
            availableItems.filter { !(it.hasAlcoholStamps() || it.hasDataMatrix()) }.isNotEmpty())
        updateTotal(BigDecimal.ZERO)
        viewState.updateDetails(availableItems)
    }

    /**
     * Выбрать все позиции без марок.
     * Если что-то уже выбрано, снимается выбор со всех позиций.
     */
    fun selectAllItemsClick() {
        // Whether to select or deselect is decided by the total, not by selectedItems. A total of
        // zero or less means select.
        val needSelectItems = totalPriceOfSelectedItems.compareTo(BigDecimal.ZERO) <= 0
        if (needSelectItems) {
            availableItems.forEachIndexed { index, it ->
                if (!it.hasAlcoholStamps() && it.hasDataMatrix().not() && !it.isMarked)
                    // Only positions with no stamps, no Data Matrix and no isMarked flag are
                    // added, each with its full quantity. Marked positions still need scanning.
                    selectItem(it, index, it.quantity)
            }
        } else {
            // Every available item is deselected, selected or not. Each call subtracts that item's
            // fullPrice, the total is clamped at zero, and the use case gets onDeletePosition for
            // each index.
            availableItems.forEachIndexed { index, it ->
                onDeselectItem(it, it, index)
            }
            viewState.setSelectButtonState(true)
        }
    }

    /**
     * Обработка выбора количества товара на экране возврата.
     * Для маркированной позиции показываем выбор типа товара или диалог сканирования марки.
     */
    fun onQuantitySelected(item: OrderDetailItemVM, index: Int) {
        // позиция без марок выбирается сразу
        if (!item.hasAlcoholStamps() && !item.hasDataMatrix() && !item.isMarked) {
            selectItem(item, index, item.quantity)
        } else {// для маркированной позиции нужен ввод марок
            if (item.isProductTypeUnspecified) {
                val productTypes = productTypeHelper.getAvailableProductTypes()
                viewState.showSelectProductTypeDialog(item, productTypes, index)
            } else {
                viewState.showScanMarkDialog(item, index)
            }
            // The required mark count is the integer part of the quantity, so 2.5 becomes 2. A
            // quantity of 3 shows the counter as mark 1 of 3. A count of 1 shows no counter.
            var markCount = item.quantity.toInt()
            // для упаковки и разливного пива достаточно одной марки
            if (item.isPacked || item.isBeerInLitres) markCount = 1
            if (markCount > 1) {
                viewState.updateMarkCount(1, markCount)
            }
        }
    }

    /**
     * The price is written to the passed item and to any equal entries in both lists. The total is
     * then rebuilt from every selected fullPrice, since any of them may have changed.
     */
    fun onSelectCustomPrice(item: OrderDetailItemVM, index: Int, customPrice: BigDecimal) {
        item.customRefundPrice = customPrice
        viewState.updateItem(item, index)
        availableItems.find { it == item }?.let {
            it.customRefundPrice = customPrice
        }
        selectedItems.find { it == item }?.let {
            it.customRefundPrice = customPrice
        }
        totalPriceOfSelectedItems = BigDecimal.ZERO
        selectedItems.forEach {
            totalPriceOfSelectedItems = totalPriceOfSelectedItems.add(
                it.fullPrice.setScale(2, RoundingMode.HALF_UP))
        }
        updateTotal(totalPriceOfSelectedItems)
    }

    fun onSelectItem(item: OrderDetailItemVM, index: Int) {
        timber().i("onSelectItem tap on item ${item.id} ${item.quantity}")
        // compareTo is used, so 1.00 counts as one. Example: a piece item with quantity 1, not
        // free-priced and not beer, gives mlQuantity true. That skips the quantity dialog unless
        // canEditSum holds.
        val mlQuantity = (item.quantity.compareTo(BigDecimal.ONE) == 0) && !item.isFreePrice && !item.isBeerInLitres
        // When this is true the quantity dialog is bypassed. That applies to prepayment or credit,
        // single non-weight units, packs and marked weight milk.
        val markingQuantity = item.isPrepayment || item.isCredit ||
                (mlQuantity && !(item.productUnitType == OrderDetailItemVM.ProductUnitType.weight && item.productUnitType != null))
                || item.isPacked || item.isMarkedWeightMilk
        // Sum editing needs all of the following: a fixed price (or the ADVANCE payment method),
        // not prepayment or credit, not a weight unit, no stamps or Data Matrix, and the
        // custom-refund toggle on.
        val canEditSum = (!item.isFreePrice || item.paymentMethod == PaymentMethod.ADVANCE) && !(item.isPrepayment || item.isCredit) &&
                item.productUnitType != OrderDetailItemVM.ProductUnitType.weight && !(item.hasAlcoholStamps() || item.hasDataMatrix()) && isCustomSumRefundEnabled
        if (!markingQuantity) {
            viewState.showQuantityDialog(item, index, canEditSum)
        } else {
            if (item.isProductTypeUnspecified) {
                val productTypes = productTypeHelper.getAvailableProductTypes()
                viewState.showSelectProductTypeDialog(item, productTypes, index)
            } else {
                // The branch order decides the outcome. Marked items go to scanning, prepayment or
                // credit items are selected whole, editable items get the quantity dialog, and
                // anything else is selected with its full quantity.
                if (item.hasAlcoholStamps() || item.hasDataMatrix() || item.isMarked) viewState.showScanMarkDialog(item, index)
                else if (item.isPrepayment || item.isCredit) selectItem(item, index, item.quantity)
                else if (canEditSum) {
                    viewState.showQuantityDialog(item, index, canEditSum)
                } else {
                    selectItem(item, index, item.quantity)
                }
            }
        }
    }

    /**
     * The stored copy keeps only the stamps and marking data that match the scanned marks. A
     * marking entry matches when its dataMatrix contains a non-empty mark, so "" placeholders
     * match nothing. With marks null, both lists end up empty. The same item is not checked for
     * being selected already.
     */
    fun selectItem(item: OrderDetailItemVM, index: Int, quantity: BigDecimal = BigDecimal.ONE, marks: List<String>? = null) {
        val alcoholStamps = item.alcoholStamps?.let { stamps -> ArrayList(stamps.filter { marks != null && marks.contains(it) }) }
        val markingDatas = item.markingData.toMutableList().filter { markedData ->
            marks != null && marks.find {
                markedData.dataMatrix.contains(it) && it.isNotEmpty()
            } != null
        }.toMutableList()
        if (item.isBeerInLitres) {
            // A rejected beer quantity drops the item's scanned marks, so scanning starts over.
            if (isBeerQuantityIncorrect(marks, markingDatas, quantity)) {
                scannedMarksMap.remove(item.id)
                viewState.showWrongQuantityToast()
                return
            }
            // toMutableList copies only the list, so these MarkingData objects are the item's own
            // and are changed in place.
            markingDatas.forEach {
                it.quantity = quantity
                it.units = item.productUnitShortName
            }
        }
        val selectedItem = OrderDetailItemVM.copyItem(item).apply {
            this.quantity = quantity
            this.alcoholStamps = alcoholStamps
            this.markingData = markingDatas
        }

        selectedItems.add(selectedItem)
        viewState.selectItem(selectedItem, index)
        // The total grows by the source item's fullPrice, not by the copy's, rounded to 2 places.
        totalPriceOfSelectedItems = totalPriceOfSelectedItems
            .add(item.fullPrice.setScale(2, RoundingMode.HALF_UP))
        updateTotal(totalPriceOfSelectedItems)
        if (item.paymentMethod == PaymentMethod.CREDIT) {
            viewState.setRightButtonEnabled(true)
        }
    }

    // Проверяем, что введённое количество не больше количества, указанного в марке
    private fun isBeerQuantityIncorrect(marks: List<String>?, markingDatas: List<MarkingData>, quantity: BigDecimal): Boolean {
        // Only the first scanned mark is compared, and it must be an exact dataMatrix match.
        // Example: a mark quantity of 0.5 with 0.75 entered returns true. No matching mark, or a
        // mark without a quantity, returns false.
        val mark = markingDatas.find { it.dataMatrix == marks?.first() } ?: return false
        val massDM = mark.quantity
        if (massDM != null && marks != null) {
            if (quantity > massDM) return true
        }
        return false
    }

    /**
     * Добавляет пустую марку для позиции, у которой нет Data Matrix.
     */
    fun selectItemWithoutDataMatrix(item: OrderDetailItemVM, index: Int) {
        // The "" placeholder counts toward the required number of marks.
        val marks = scannedMarksMap[item.id] ?: mutableListOf()
        marks.add("")
        updateScannedMarks(item, index, marks)
        if (ffD12UseCase.isNewFFd()) {
            ffD12UseCase.onNoDataMatrix(item, index)
        }
    }

    /**
     * Packs are selected after any single mark. Otherwise the required count is the marking-data
     * size (at least 1) for weight milk, 1 for beer in litres, or the integer quantity. Example:
     * quantity 3 with 2 marks shows mark 3 of 3, and the third mark selects the item and closes
     * the dialog.
     */
    private fun updateScannedMarks(item: OrderDetailItemVM, index: Int, marks: MutableList<String>) {
        scannedMarksMap[item.id] = marks
        if (item.isPacked) {
            selectItem(item, index, item.quantity, marks)
            viewState.dismissScanDialog()
        } else {
            val maxMarksCount = when {
                item.isMarkedWeightMilk -> max(item.markingData.size, 1)
                item.isBeerInLitres -> 1
                else -> item.quantity.toInt()
            }
            if (maxMarksCount == marks.size) {
                selectItem(item, index, item.quantity, marks)
                viewState.dismissScanDialog()
            } else viewState.updateMarkCount(marks.size + 1, maxMarksCount)
        }
    }

    /**
     * Removal is by equality with the original item. Every caller shown keeps needToSubstract
     * true. Dropping the marks of marked items makes any later selection rescan from the
     * beginning.
     */
    private fun deselectItem(originalItem: OrderDetailItemVM, selectedItem: OrderDetailItemVM, index: Int, needToSubstract: Boolean = true) {
        selectedItems.removeAll { it == originalItem }
        if (needToSubstract) {
            totalPriceOfSelectedItems = totalPriceOfSelectedItems
                .subtract(selectedItem.fullPrice.setScale(2, RoundingMode.HALF_UP))
            if (totalPriceOfSelectedItems < BigDecimal.ZERO) {
                totalPriceOfSelectedItems = BigDecimal.ZERO
            }
            updateTotal(totalPriceOfSelectedItems)
        }
        if (originalItem.hasAlcoholStamps() || originalItem.hasDataMatrix() || originalItem.isMarked)
            scannedMarksMap.remove(originalItem.id)
        viewState.deselectItem(originalItem, index)
        ffD12UseCase.onDeletePosition(originalItem, index)
    }

    fun onDeselectItem(item: OrderDetailItemVM, selectedItem: OrderDetailItemVM, index: Int) {
        timber().i("onDeselectItem tap on item ${item.id} ${selectedItem.quantity}")
        deselectItem(item, selectedItem, index)
    }

    /**
     * Marks are compared after the crypto tail is stripped, so the same code scanned twice is
     * caught as a duplicate. The error text depends on whether the product is alcohol.
     */
    fun onMarkReceived(dataMatrix: String, item: OrderDetailItemVM, index: Int) {
        val marks = scannedMarksMap[item.id] ?: mutableListOf()
        val dataMatrixWithoutCryptoTail = dataMatrixInteractor.getDataMatrixWithoutCryptoTail(dataMatrix, item.productType)
        timber().i("onMarkReceived | dm = $dataMatrix | dmWOCrypto = $dataMatrixWithoutCryptoTail")
        if (marks.contains(dataMatrixWithoutCryptoTail)) {
            if (item.productType == ProductType.ALCOHOL) viewState.showErrorDialog(R.string.alcohol_already_scanned_error)
            else viewState.showErrorDialog(R.string.data_matrix_already_scanned_error)
        } else {
            // A mark is accepted when it is one of the stamps or exactly matches a marking entry.
            // It is also accepted when it is contained in a tobacco entry, or when the item is
            // marked but has no marking data at all, in which case any code passes. The empty
            // branch simply continues.
            if ((item.alcoholStamps?.contains(dataMatrixWithoutCryptoTail) == true)
                || item.markingData.any { it.dataMatrix == dataMatrixWithoutCryptoTail }
                || (item.productType == ProductType.TOBACCO && item.markingData.any { it.dataMatrix.contains(dataMatrixWithoutCryptoTail) })
                || (item.isMarked && item.markingData.count() == 0)) {
            } else {
                if (item.productType == ProductType.ALCOHOL) {
                    viewState.showErrorDialog(R.string.alcohol_mark_diff_error)
                    viewState.clearScanDialogInput()
                    return
                }
                viewState.showErrorDialog(R.string.data_matrix_diff_error)
                viewState.clearScanDialogInput()
                return
            }
            var markingData = item.markingData.find {
                it.dataMatrix == dataMatrixWithoutCryptoTail || (item.productType == ProductType.TOBACCO && it.dataMatrix.contains(dataMatrixWithoutCryptoTail))
            }
            // For a marked item without stored data, a new entry is built from the stripped code,
            // and the type defaults to TOBACCO. Quantity and units are filled only for weight
            // milk. The pack text is quantity over packCount, so 2 and 10 give "2/10".
            if (markingData == null && item.isMarked && item.markingData.count() == 0) {
                val productType = item.productType ?: ProductType.TOBACCO
                val quantity = if (item.isMarkedWeightMilk) item.quantity else null
                val units = if (item.isMarkedWeightMilk) item.productUnitShortName else null
                markingData = MarkingData(
                    dataMatrixWithoutCryptoTail,
                    false,
                    UuidUtil.NIL_UUID,
                    productType.name,
                    null,
                    null,
                    null,
                    dataMatrix,
                    item.packCount?.let { packCount -> "${item.quantity.toInt()}/${packCount.toInt()}" },
                    quantity,
                    units)
                item.markingData.add(markingData)
            }
            // The mark is recorded and may complete the selection before the FFD12 check starts.
            marks.add(dataMatrixWithoutCryptoTail)
            updateScannedMarks(item, index, marks)

            if (markingData != null) {
                // realDataMatrix keeps the full scanned string, while dataMatrix keeps the
                // stripped form.
                markingData.realDataMatrix = dataMatrix
                ffD12UseCase.checkDataMatrix(markingData, item, index)
            }
        }
        viewState.clearScanDialogInput()
    }

    fun clearMarks() {
        scannedMarksMap.clear()
    }

    /**
     * Passing false skips the FFD12 gate, which is how ffd12AllowAllStatuses proceeds past the
     * dialogs.
     */
    fun onNextButtonClick(checkFFD12Statuses: Boolean = true) {
        if (ffD12UseCase.isNewFFd() && checkFFD12Statuses) {
            val ffd12adding = mutableListOf<OrderDetailItemVM>()
            // The candidates are selected non-FUR items that have any status with a real Data
            // Matrix and a status other than OK.
            selectedItems.filter { item ->
                item.markingDataStatuses.any {
                    it.realMarkingDataDM.isNotEmpty()
                            && it.ffd12Status != DataMatrixStatus.FFD12Status.OK
                }
            }.filter { it.productType != ProductType.FUR }.mapTo(ffd12adding) { it }
            val ffd12notChecked = ffd12adding.filter { item ->
                item.markingDataStatuses.any { it.ffd12Status == DataMatrixStatus.FFD12Status.NOT_CHECKED }
            }
            if (ffd12adding.isNotEmpty()) {
                // Any IN_PROGRESS status blocks moving on.
                if (ffd12adding.any { item ->
                        item.markingDataStatuses.any {
                            it.ffd12Status == DataMatrixStatus.FFD12Status.IN_PROGRESS
                        }
                    }) {
                    viewState.showFfd12ErrorDialog(
                        ffd12adding,
                        DataMatrixStatus.FFD12Status.IN_PROGRESS,
                        false
                    )
                    return
                }
                // NOT_CHECKED statuses block only when ffd12SellDMWithoutRequest is off.
                if (!settingsRepository.ffd12SellDMWithoutRequest && ffd12notChecked.isNotEmpty()) {
                    viewState.showFfd12ErrorDialog(
                        ffd12notChecked,
                        DataMatrixStatus.FFD12Status.NOT_CHECKED,
                        false
                    )
                    return
                }
                // Items with any NOT_CHECKED status are removed, even if they also hold a failure.
                // Whatever remains is shown as FAIL, and ffd12SellDMWithError is passed along with
                // it.
                ffd12adding.removeAll(ffd12notChecked)
                if (ffd12adding.isNotEmpty()) {
                    viewState.showFfd12ErrorDialog(
                        ffd12adding,
                        DataMatrixStatus.FFD12Status.FAIL,
                        settingsRepository.ffd12SellDMWithError
                    )
                    return
                }
            }
        }

        // Проверяем, что количество позиций не превышает исходную операцию
        timber().i("Check quantity of items (cannot return more than was in original operation)")
        var success = true
        // Only items with a position number are checked, each against the original of the same
        // type and position. Example: an original quantity of 2 and a selected quantity of 3 fail
        // the whole check and show a toast.
        selectedItems.filter { it.positionNumber != null }.forEach { item ->
            // ищем позицию в исходной операции
            availableItems.filter { it.type == item.type }
                .firstOrNull { it.positionNumber == item.positionNumber }?.apply {
                    if (item.quantity > this.quantity) {
                        this@PaymentHistoryRefundPresenter.timber().w("Invalid quantity for ${item.name}: ${item.quantity} instead of max ${this.quantity}")
                        success = false
                    }
                }
        }
        if (!success) {
            viewState.showToast(R.string.payment_history_cannot_refund, ToastType.ERROR)
        } else {
            viewState.showCommentView(vm, totalPriceOfSelectedItems)
        }
    }

    /**
     * This is the single place that stores the total and refreshes the buttons. Next is enabled
     * when anything is selected, and the select button state is true when nothing is.
     */
    private fun updateTotal(total: BigDecimal) {
        totalPriceOfSelectedItems = total
        viewState.updateTotal(Money.create(totalPriceOfSelectedItems).format(true, true))
        viewState.setRightButtonEnabled(selectedItems.isNotEmpty())
        viewState.setSelectButtonState(selectedItems.isEmpty())
    }

    /**
     * The action is chosen by the option's title resource.
     */
    fun onDataMatrixClick(menuOption: MenuOption, orderItem: OrderDetailItemVM, status: DataMatrixStatus, index: Int) {
        when (menuOption.titleRes) {
            R.string.ffd12_menu_details -> {
                val ffd12Status = menuOptionsUseCase.getTextForFFD12Status(status)
                viewState.showDataMatrixDetails(ffd12Status)
            }
            R.string.ffd12_menu_delete_refund, R.string.ffd12_menu_delete -> {

                val markedData = orderItem.markingData.find { it.id == status.markingDataId }

                if (status.isEmpty) {
                    // The index is read before the use case call. The same index is then removed
                    // from the scanned marks, which relies on both lists being in the same order.
                    val pos = orderItem.markingDataStatuses.indexOfFirst { it.markingDataId == status.markingDataId }
                    ffD12UseCase.onDeleteEmptyDataMatrix(status, orderItem, index)
                    scannedMarksMap[orderItem.id]?.removeAt(pos)
                    viewState.showToast(R.string.datamatrix_deleted, ToastType.SUCCESS)
                } else {
                    // A non-empty mark must be scanned again to confirm its deletion.
                    viewState.showScanDataMatrixToDeleteDialog(markedData, orderItem, index)
                }
            }
            R.string.ffd12_menu_repeat -> {
                orderItem.markingData.find { it.id == status.markingDataId }?.let {
                    ffD12UseCase.checkDataMatrix(it, orderItem, index)
                }
            }
        }
    }

    fun ffd12AllowAllStatuses() {
        onNextButtonClick(false)
    }

    fun onDeleteDataMatrix(scanResult: String, markingData: MarkingData?, orderItem: OrderDetailItemVM, index: Int) {
        // The scan must equal the full code, tail included. A null markingData never matches and
        // shows the error toast.
        if (scanResult == markingData?.realDataMatrix) {
            ffD12UseCase.onDeleteDataMatrix(markingData, orderItem, index)
            viewState.showToast(R.string.datamatrix_deleted_refund, ToastType.SUCCESS)
        } else {
            viewState.showToast(R.string.datamatrix_not_deleted, ToastType.ERROR)
        }
    }

    /**
     * Choosing OTHER clears isMarked and runs onSelectItem again as an unmarked item. Any other
     * type goes to mark scanning.
     */
    fun onProductTypeSelected(item: OrderDetailItemVM, selectedProductType: ProductType, index: Int) {
        item.productType = selectedProductType
        if (selectedProductType == ProductType.OTHER) {
            item.isMarked = false
            onSelectItem(item, index)
        } else viewState.showScanMarkDialog(item, index)
    }
}
