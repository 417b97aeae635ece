/*
 * View contract for choosing the new item type; the interface-wide OneExecutionStateStrategy means
 * neither block call is replayed once delivered.
 */
package ru.altevel.mainmenu.presentation.createProduct.contract

import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.altevel.base.domain.model.SubscriptionStateModel

@StateStrategyType(value = OneExecutionStateStrategy::class)
interface ISelectNewItemTypeView : MvpView {

    fun setCreateProductButtonBlocked(state: SubscriptionStateModel.Disabled)

    fun setCreateServiceButtonBlocked(state: SubscriptionStateModel.Disabled)
}
