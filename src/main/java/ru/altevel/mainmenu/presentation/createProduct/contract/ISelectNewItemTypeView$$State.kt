/*
 * Holds view commands for the screen that chooses between creating a product or a service, so a
 * presenter can block either create button whether or not a view is attached. Both methods record
 * the command, forward it to attached views, then let afterApply remove it.
 */
package ru.altevel.mainmenu.presentation.createProduct.contract

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.altevel.base.domain.model.SubscriptionStateModel

class `ISelectNewItemTypeView$$State` : MvpViewState<ISelectNewItemTypeView>(), ISelectNewItemTypeView {
    /**
     * Accepts only the Disabled variant of SubscriptionStateModel, which the view receives
     * unchanged.
     */
    inner class SetCreateProductButtonBlockedCommand(val state: SubscriptionStateModel.Disabled) :
        ViewCommand<ISelectNewItemTypeView>(
            "setCreateProductButtonBlocked",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: ISelectNewItemTypeView) {
            view.setCreateProductButtonBlocked(state)
        }
    }

    override fun setCreateProductButtonBlocked(state: SubscriptionStateModel.Disabled) {
        val command = SetCreateProductButtonBlockedCommand(state)
        viewCommands.beforeApply(command)

        // With no view attached the command is kept and applied once on the next attach; otherwise
        // afterApply removes it, so a recreated view does not get it again.
        if (hasNotView()) return

        for (view in views) {
            view.setCreateProductButtonBlocked(state)
        }

        viewCommands.afterApply(command)
    }

    inner class SetCreateServiceButtonBlockedCommand(val state: SubscriptionStateModel.Disabled) :
        ViewCommand<ISelectNewItemTypeView>(
            "setCreateServiceButtonBlocked",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: ISelectNewItemTypeView) {
            view.setCreateServiceButtonBlocked(state)
        }
    }

    override fun setCreateServiceButtonBlocked(state: SubscriptionStateModel.Disabled) {
        val command = SetCreateServiceButtonBlockedCommand(state)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setCreateServiceButtonBlocked(state)
        }

        viewCommands.afterApply(command)
    }
}
