/*
 * Declares the drawer menu screen's view commands and the user actions it reports, using Moxy
 * state strategies so shown content is replayed to a reattached view.
 */
package ru.altevel.account.presentation.contract

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

import ru.altevel.account.presentation.model.DrawerMenuType
import ru.altevel.base.domain.model.ListItem
import ru.altevel.marketing.domain.model.BannerModel

@StateStrategyType(AddToEndSingleStrategy::class)
interface DrawerMenuView : MvpView {

    fun showItems(items: List<ListItem>)

    /**
     * One-time navigation and logout override the interface default so they are not repeated when
     * a view reattaches.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun startActivity(type: DrawerMenuType)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun logOut()

    fun showSidebarBanner(bannerModel: BannerModel)
    fun showSidebarBannerButton(bannerModel: BannerModel)

    sealed class Action {
        object OnEndWorkClick : Action()
        data class OnMenuClick(val type: DrawerMenuType) : Action()
    }
}
