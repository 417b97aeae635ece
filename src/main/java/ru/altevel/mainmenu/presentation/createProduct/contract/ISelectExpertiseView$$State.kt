/*
 * Keeps the expertise-selection screen's command queue so a presenter can send commands while no
 * view is attached. Each call passes its command to viewCommands.beforeApply, calls every attached
 * view, then lets afterApply trim the queue; later views replay what is left.
 */
package ru.altevel.mainmenu.presentation.createProduct.contract

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.altevel.mainmenu.data.db.model.Expertise

class `ISelectExpertiseView$$State` : MvpViewState<ISelectExpertiseView>(), ISelectExpertiseView {
    /**
     * Under AddToEndSingleStrategy a new list replaces the queued one, so reattached views see
     * only the latest expertise list.
     */
    inner class ShowCategoriesCommand(val categories: List<Expertise>) :
        ViewCommand<ISelectExpertiseView>("showCategories", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ISelectExpertiseView) {
            view.showCategories(categories)
        }
    }

    override fun showCategories(categories: List<Expertise>) {
        val command = ShowCategoriesCommand(categories)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showCategories(categories)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The chosen Expertise is delivered once; afterApply drops it so a recreated view does not
     * select it again.
     */
    inner class SelectCategoryCommand(val category: Expertise) :
        ViewCommand<ISelectExpertiseView>(
            "selectCategory",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: ISelectExpertiseView) {
            view.selectCategory(category)
        }
    }

    override fun selectCategory(category: Expertise) {
        val command = SelectCategoryCommand(category)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.selectCategory(category)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowNewCategoryCommand :
        ViewCommand<ISelectExpertiseView>("showNewCategory", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ISelectExpertiseView) {
            view.showNewCategory()
        }
    }

    override fun showNewCategory() {
        val command = ShowNewCategoryCommand()
        viewCommands.beforeApply(command)

        // Without a view the request to start a new entry waits in the queue and runs once on the
        // next attach.
        if (hasNotView()) return

        for (view in views) {
            view.showNewCategory()
        }

        viewCommands.afterApply(command)
    }
}
