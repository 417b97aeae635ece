/*
 * Declares a screen contract where, under the interface-level OneExecutionStateStrategy, each call
 * runs once on an attached view, or waits in the queue until one attaches.
 */
package ru.zenlalio.operations.presentation.contracts

import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.altevel.base.presentation.contract.IBaseView
import java.math.BigDecimal

@StateStrategyType(OneExecutionStateStrategy::class)
interface IOperationsIncomeOutcomeView : IBaseView {

    fun setIncomeMode()

    fun setOutcomeMode()

    fun setCurrentCash(value: BigDecimal)

    fun setBigText(value: String )
}
