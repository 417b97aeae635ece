/*
 * Declares the calls a Moxy presenter makes on a menu screen: titles, warning planks, tariff and
 * banner dialogs, order totals, tabs, messages and navigation. Methods without an annotation get
 * their strategy from the view-state class in the same package. The two navigation calls and
 * renderTabs carry their own strategy here, and that class mirrors each method as a queued
 * command.
 */
package ru.altevel.mainmenu.presentation.menu.contract

import java.math.BigDecimal
import java.util.UUID

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

import ru.altevel.account.domain.model.UsualTariffDialogModel
import ru.altevel.mainmenu.domain.model.CategoryInfo
import ru.altevel.mainmenu.presentation.menu.model.MenuTabsPM
import ru.altevel.marketing.domain.model.BannerModel

interface IMenuActivityView : MvpView {

    fun onParentCategoryChange(categoryInfo: CategoryInfo, transportRoute: String?)

    fun updateTitle(title: String)
    fun setSubscriptionWarning(days: Int)
    fun buildPlankAppUpdate(version: String, url: String)
    fun buildPlankRepeatedTrial()
    fun buildPlankUsualTariff(plankTitle: String)
    fun showUsualTariffDialog(model: UsualTariffDialogModel, source: String, showPayButton: Boolean)
    fun hideMenuRefreshWarning()

    fun finishSelf()

    /**
     * One-execution: if no view is attached, the call is queued. It is delivered once and then
     * dropped, so a later re-attach does not navigate again.
     */
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun navigateToMenu()

    fun showOrderCountAndTotal(count: Int, total: BigDecimal)
    fun showOrder()
    fun showAddUpdateAnimation(itemId: UUID?)

    /**
     * Add-to-end-single keeps only the latest tab state in the queue, so a re-attached view
     * renders just the newest MenuTabsPM.
     */
    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun renderTabs(menuTabsPM: MenuTabsPM)

    fun showSnackBar(message: String, isError: Boolean)
    fun showError(title: Int, text: Int)
    fun showMarkingModuleMessage(title: String, text: String)
    fun showMigrationLoadingDialog(show: Boolean)
    fun showNotification(
        title: String?,
        message: String?,
        description: String?,
        type: String,
        okAction: () -> Unit
    )

    fun showBannerDialog(bannerModel: BannerModel, onBannerWasShown: (BannerModel) -> Unit)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun navigateToSubscriptions()
}
