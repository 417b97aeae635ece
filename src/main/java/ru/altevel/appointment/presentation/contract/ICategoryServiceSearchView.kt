/*
 * Narrows the generic search view to Expertise items and adds showCategories and
 * showSearchServiceView; the annotation makes OneExecutionStateStrategy the default for its
 * commands.
 */
package ru.altevel.appointment.presentation.contract

import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

import ru.altevel.base.presentation.contract.IBaseSearchView
import ru.altevel.mainmenu.data.db.model.Expertise

@StateStrategyType(value = OneExecutionStateStrategy::class)
interface ICategoryServiceSearchView : IBaseSearchView<Expertise> {
    fun showCategories(items: List<Expertise>)

    fun showSearchServiceView(category: Expertise)
}
