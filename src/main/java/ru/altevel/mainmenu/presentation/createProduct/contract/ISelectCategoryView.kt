/*
 * View contract for picking a category from a list or starting a new category.
 */
package ru.altevel.mainmenu.presentation.createProduct.contract

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.altevel.mainmenu.domain.model.SimplifiedCategoryVM

@StateStrategyType(value = OneExecutionStateStrategy::class)
interface ISelectCategoryView : MvpView {

    /**
     * Overrides the interface default so the category list, unlike the one-off events, is replayed
     * to views that reattach.
     */
    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun showCategories(categories: List<SimplifiedCategoryVM>)

    fun selectCategory(category: SimplifiedCategoryVM)

    fun showNewCategory()
}
