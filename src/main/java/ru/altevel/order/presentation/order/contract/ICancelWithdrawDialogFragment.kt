/*
 * Declares the cancel-withdraw dialog's view: the base view calls plus setReasons, whose calls are
 * kept and replayed in order.
 */
package ru.altevel.order.presentation.order.contract

import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.StateStrategyType

import ru.altevel.base.presentation.contract.IBaseView
import ru.altevel.order.domain.model.ReasonVM

interface ICancelWithdrawDialogFragment : IBaseView {
    @StateStrategyType(AddToEndStrategy::class)
    fun setReasons(reasons: ArrayList<ReasonVM>)

}
