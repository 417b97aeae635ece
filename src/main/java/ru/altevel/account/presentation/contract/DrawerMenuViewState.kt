/*
 * Implements DrawerMenuView as a Moxy view state that records each call as a command, forwards it
 * to all attached views and keeps it for replay according to its strategy. Each interface method
 * has a matching command class that stores the arguments and reapplies them. A view attached later
 * therefore receives the drawer items, banner and banner button it missed.
 */
package ru.altevel.account.presentation.contract

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

import ru.altevel.account.presentation.model.DrawerMenuType
import ru.altevel.base.domain.model.ListItem
import ru.altevel.marketing.domain.model.BannerModel

open class `DrawerMenuView$$State` : MvpViewState<DrawerMenuView>(), DrawerMenuView {

    override fun showItems(items: List<ListItem>) {
        val command = ShowItemsCommand(items)
        // beforeApply queues the command first, so even with no view attached the call is kept for
        // the next view.
        viewCommands.beforeApply(command)

        // Returning early skips afterApply, so a one-time command stays queued until a view
        // attaches instead of being dropped.
        if (hasNotView()) return

        views.forEach {
            it.showItems(items)
        }

        viewCommands.afterApply(command)
    }

    override fun startActivity(type: DrawerMenuType) {
        val command = StartActivityCommand(type)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.startActivity(type)
        }

        // For OneExecutionStateStrategy this removes the command once it is delivered, so the
        // activity starts only once.
        viewCommands.afterApply(command)
    }

    override fun logOut() {
        val command = LogOutCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.logOut()
        }

        viewCommands.afterApply(command)
    }

    override fun showSidebarBanner(bannerModel: BannerModel) {
        val command = ShowSidebarBannerCommand(bannerModel)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showSidebarBanner(bannerModel)
        }

        viewCommands.afterApply(command)
    }

    override fun showSidebarBannerButton(bannerModel: BannerModel) {
        val command = ShowSidebarBannerButtonCommand(bannerModel)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showSidebarBannerButton(bannerModel)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The tag string matches the method name, and AddToEndSingleStrategy drops earlier commands
     * with that tag, so only the latest item list is replayed.
     */
    inner class ShowItemsCommand internal constructor(val items: List<ListItem>) : ViewCommand<DrawerMenuView>("showItems", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DrawerMenuView) {
            view.showItems(items)
        }
    }

    inner class StartActivityCommand internal constructor(val type: DrawerMenuType) : ViewCommand<DrawerMenuView>("startActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DrawerMenuView) {
            view.startActivity(type)
        }
    }

    inner class LogOutCommand internal constructor() : ViewCommand<DrawerMenuView>("logOut", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DrawerMenuView) {
            view.logOut()
        }
    }

    /**
     * Banner and banner button use separate tags, so the latest of each is replayed independently.
     */
    inner class ShowSidebarBannerCommand internal constructor(val bannerModel: BannerModel) : ViewCommand<DrawerMenuView>("showSidebarBanner", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DrawerMenuView) {
            view.showSidebarBanner(bannerModel)
        }
    }

    inner class ShowSidebarBannerButtonCommand internal constructor(val bannerModel: BannerModel) : ViewCommand<DrawerMenuView>("showSidebarBannerButton", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DrawerMenuView) {
            view.showSidebarBannerButton(bannerModel)
        }
    }
}
