/*
 * Relays menu calls from the presenter to attached settings menu views and holds them for views
 * that attach later. Each method records a command through viewCommands, forwards the call to
 * every attached view, and then lets the strategy settle the queue. The two methods use different
 * strategies, so the item list is kept for every later attach, while a selection is delivered only
 * once.
 */
package ru.altevel.settings.presentation.contract

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

import ru.altevel.settings.presentation.model.SettingsMenuItemModel
import ru.altevel.settings.presentation.model.SettingsMenuItemType

class `ISettingsMenuView$$State`  : MvpViewState<ISettingsMenuView>(), ISettingsMenuView {

    override fun setMenuItems(items: List<SettingsMenuItemModel>) {

        val command = SetMenuItemsCommand(items)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setMenuItems(items)
        }

        viewCommands.afterApply(command)

    }

    /**
     * AddToEndSingleStrategy drops any earlier command with this tag before adding this one, so
     * only the latest list is replayed.
     */
    inner class SetMenuItemsCommand(
        val items: List<SettingsMenuItemModel>
    ): ViewCommand<ISettingsMenuView>(
        "setMenuItems",
        AddToEndSingleStrategy::class.java) {

        override fun apply(view: ISettingsMenuView) {
            view.setMenuItems(items)
        }

    }

    override fun onSelectItem(type: SettingsMenuItemType) {

        val command = OnSelectItemCommand(type)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.onSelectItem(type)
        }

        viewCommands.afterApply(command)

    }

    inner class OnSelectItemCommand(
        val type: SettingsMenuItemType
    ): ViewCommand<ISettingsMenuView>(
        "onSelectItem",
        OneExecutionStateStrategy::class.java) {

        override fun apply(view: ISettingsMenuView) {
            view.onSelectItem(type)
        }

    }

}
