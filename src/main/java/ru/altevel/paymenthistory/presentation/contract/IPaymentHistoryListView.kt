/*
 * Declares the calls a presenter makes on the payment history list view. The interface annotation
 * makes OneExecutionStateStrategy the default, and method-level annotations override it. As a
 * result, only the history list and the loading show and hide calls are kept for replay to a newly
 * attached view.
 */
package ru.altevel.paymenthistory.presentation.contract

import java.util.Date

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

import ru.altevel.paymenthistory.presentation.model.PaymentHistoryItemVM

@StateStrategyType(OneExecutionStateStrategy::class)
interface IPaymentHistoryListView : MvpView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateHistory(items : List<PaymentHistoryItemVM>)
    fun showOperationDetails(operation : PaymentHistoryItemVM)
    fun showOperationDetailsFromSearch(operation : PaymentHistoryItemVM)
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showLoadingView()
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun hideLoadingView()
    fun setSelectedDate(date : String)
    fun showSelectDateDialog(date : Date)
}
