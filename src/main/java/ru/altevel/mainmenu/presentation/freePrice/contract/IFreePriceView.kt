/*
 * Declares the free-price screen's view methods beyond those of IBaseMenuView, and each method's
 * annotated Moxy strategy sets how its command is queued and replayed.
 */
package ru.altevel.mainmenu.presentation.freePrice.contract

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

import ru.altevel.mainmenu.domain.model.AddFreePriceItemModel
import ru.altevel.mainmenu.presentation.menu.contract.IBaseMenuView

interface IFreePriceView : IBaseMenuView {

    /**
     * These annotations must match the strategy classes in IFreePriceView$$State; for example
     * updateContent is AddToEndSingleStrategy in both.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun closeShift()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showOrderScreen()

    @StateStrategyType(SkipStrategy::class)
    fun showSnackBarError(messageId: Int, isError: Boolean)

    @StateStrategyType(SkipStrategy::class)
    fun showSnackBarError(message: String?, isError: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateContent(price: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateNds(nds: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showProductDetailsDialog(model: AddFreePriceItemModel)
}
