/*
 * View contract for picking an expertise from a list or starting a new one.
 */
package ru.altevel.mainmenu.presentation.createProduct.contract

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.altevel.mainmenu.data.db.model.Expertise

@StateStrategyType(value = OneExecutionStateStrategy::class)
interface ISelectExpertiseView : MvpView {

    /**
     * Only this method is replayed after reattach; the others use the interface-wide
     * OneExecutionStateStrategy.
     */
    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun showCategories(categories: List<Expertise>)

    fun selectCategory(category: Expertise)

    fun showNewCategory()
}
