/*
 * Declares the calls a presenter makes on the screen for one payment history entry: its details,
 * associated operations, refund and print buttons, dialogs, toasts, a loading indicator and
 * closing. The Moxy strategy annotations decide which calls are replayed to a view that attaches
 * later.
 */
package ru.altevel.paymenthistory.presentation.contract

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.altevel.paymenthistory.domain.model.RefundPreparationEvent
import ru.altevel.paymenthistory.presentation.model.OrderDetailItemVM
import ru.altevel.paymenthistory.presentation.model.PaymentHistoryItemVM
import ru.altevel.transport.data.db.model.TransportType

/**
 * This is the default for every method without its own annotation: each call is delivered once, or
 * queued until a view attaches, and then dropped.
 */
@StateStrategyType(OneExecutionStateStrategy::class)
interface IPaymentHistoryDetailedView : MvpView {
    fun updateColorsForTransport(transportType: TransportType)
    fun updateWithPaymentHistory(itemVM: PaymentHistoryItemVM)
    /**
     * This overrides the default, so only the latest call is kept and replayed to each newly
     * attached view. The two button-visibility setters below work the same way.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showEmptyState()
    fun updateDetails(items: List<OrderDetailItemVM>)
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setRefundButtonVisibility(visible: Boolean)
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setPrintButtonVisibility(visible: Boolean)
    fun setAssociatedOperations(items: List<PaymentHistoryItemVM>?, isRefund: Boolean, isTransport: Boolean, emailOrPhone: String)
    fun showRefundError(textRes: Int)
    fun showUnknownProductTypeDialog()
    fun showNeedToConnectAtolPayToast()
    fun showRefundView(vm: PaymentHistoryItemVM?, items: List<OrderDetailItemVM>)
    fun showLoadingView(textRes: Int)
    fun hideLoadingView()
    fun showToast(textRes: Int, success: Boolean)
    fun closeView()
    fun showSelectOperationDialog(items: List<PaymentHistoryItemVM>)
    fun showAssociatedPaymentOperation(itemVM: PaymentHistoryItemVM)
    fun showSelectCardRefundOptionDialog(event: RefundPreparationEvent)
    fun showCancelRefundView(item: PaymentHistoryItemVM, details: List<OrderDetailItemVM>, emailOrPhone: String)
}
