/*
 * Extends the base done-screen view with a call that updates the shown payment total, kept for
 * replay like the other state commands.
 */
package ru.altevel.payment.presentation.contract

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

import ru.altevel.base.presentation.ui.utils.Money

@StateStrategyType(AddToEndSingleStrategy::class)
interface IOperationDoneView : IBaseDoneView {
    fun updatePaymentSum(totalSum: Money)
}
