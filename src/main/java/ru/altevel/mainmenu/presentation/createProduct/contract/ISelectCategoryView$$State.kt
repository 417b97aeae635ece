/*
 * Keeps the category-selection screen's command queue so a presenter can send commands while no
 * view is attached. Each call records its command through viewCommands.beforeApply, forwards it to
 * every attached view, then lets afterApply trim the queue; views that attach later replay what
 * remains.
 */
package ru.altevel.mainmenu.presentation.createProduct.contract

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.altevel.mainmenu.domain.model.SimplifiedCategoryVM

class `ISelectCategoryView$$State` : MvpViewState<ISelectCategoryView>(), ISelectCategoryView {
    /**
     * AddToEndSingleStrategy keeps only the latest category list, so a newly attached view is
     * shown it again.
     */
    inner class ShowCategoriesCommand(val categories: List<SimplifiedCategoryVM>) :
        ViewCommand<ISelectCategoryView>("showCategories", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ISelectCategoryView) {
            view.showCategories(categories)
        }
    }

    override fun showCategories(categories: List<SimplifiedCategoryVM>) {
        val command = ShowCategoriesCommand(categories)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showCategories(categories)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Under OneExecutionStateStrategy the selection is removed after delivery, so it is not
     * replayed when a view attaches again.
     */
    inner class SelectCategoryCommand(val category: SimplifiedCategoryVM) :
        ViewCommand<ISelectCategoryView>(
            "selectCategory",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: ISelectCategoryView) {
            view.selectCategory(category)
        }
    }

    override fun selectCategory(category: SimplifiedCategoryVM) {
        val command = SelectCategoryCommand(category)
        viewCommands.beforeApply(command)

        // With no view attached afterApply is skipped, so the selection stays queued and is
        // delivered once on the next attach.
        if (hasNotView()) return

        for (view in views) {
            view.selectCategory(category)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowNewCategoryCommand :
        ViewCommand<ISelectCategoryView>("showNewCategory", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ISelectCategoryView) {
            view.showNewCategory()
        }
    }

    override fun showNewCategory() {
        val command = ShowNewCategoryCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showNewCategory()
        }

        viewCommands.afterApply(command)
    }
}
