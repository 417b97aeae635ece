/*
 * Declares the calls a presenter can make on the refund screen, and the strategy annotations
 * decide how IPaymentHistoryRefundView$$State queues each call for replay. The interface-level
 * annotation makes one-execution the default, and three methods override it with
 * AddToEndSingleStrategy.
 */
package ru.altevel.paymenthistory.presentation.contract

import java.math.BigDecimal
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.altevel.base.domain.model.SubscriptionStateModel
import ru.altevel.base.presentation.contract.IBaseView
import ru.altevel.mainmenu.data.db.model.MarkingData
import ru.altevel.mainmenu.data.db.model.ProductType
import ru.altevel.order.data.db.model.DataMatrixStatus
import ru.altevel.paymenthistory.presentation.model.OrderDetailItemVM
import ru.altevel.paymenthistory.presentation.model.PaymentHistoryItemVM

/**
 * Applies to every method declared here without its own annotation.
 */
@StateStrategyType(OneExecutionStateStrategy::class)
interface IPaymentHistoryRefundView : IBaseView {

    fun updateDetails(items: List<OrderDetailItemVM>)
    /**
     * Only the latest total stays queued, so a re-attached view shows the current value.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateTotal(total: String)
    fun setSelectButtonState(isEmptyState: Boolean)
    fun setSelectAllButtonVisibility(visible: Boolean)
    fun setRightButtonEnabled(enabled: Boolean)
    fun deselectItem(item: OrderDetailItemVM, index: Int)
    fun selectItem(item: OrderDetailItemVM, index: Int)
    fun updateItem(item: OrderDetailItemVM, index: Int)
    fun updateItems()
    fun showErrorDialog(text: Int)
    fun showErrorDialog(title: Int, text: Int)
    fun showScanMarkDialog(item: OrderDetailItemVM, index: Int)
    fun showSelectProductTypeDialog(item: OrderDetailItemVM, productTypes: List<ProductType>, index: Int)
    fun showQuantityDialog(item: OrderDetailItemVM, index: Int, isCustomSumRefundEnabled: Boolean)
    fun showWrongQuantityToast()
    /**
     * Keeps one clear command queued, so replay always leaves the scan input cleared.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun clearScanDialogInput()
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateMarkCount(count: Int, size: Int)
    fun dismissScanDialog()

    fun showCommentView(vm: PaymentHistoryItemVM, price: BigDecimal)

    fun onScannerVcomEventReceived(code: String)
    fun showMakeCustomRefundToggleEnabled()

    fun showMakeCustomRefundToggleDisabled(model: SubscriptionStateModel.Disabled)
    fun showDataMatrixDetails(status: String)

    /**
     * The state class implements this interface, so changing a signature here means updating its
     * override and the matching command class.
     */
    fun showFfd12ErrorDialog(errorItems : List<OrderDetailItemVM>, type: DataMatrixStatus.FFD12Status, canSellErrorStatuses: Boolean)

    fun showScanDataMatrixToDeleteDialog(markingData: MarkingData?, orderItem: OrderDetailItemVM, index: Int)
}
