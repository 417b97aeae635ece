/*
 * Implements the menu view interface as a Moxy view state that sits between the presenter and any
 * attached views. Each override builds a command holding its arguments and hands it to
 * viewCommands.beforeApply, so that its strategy can place it in the queue. It then forwards the
 * call to every attached view and calls afterApply, so the strategy can drop the command if
 * needed. Moxy replays this queue to a view that attaches later, so what a strategy leaves in it
 * decides what a re-created screen sees. Each inner command class pairs its method name as tag
 * with its strategy and repeats the same call in apply.
 */
package ru.altevel.mainmenu.presentation.menu.contract

import java.math.BigDecimal
import java.util.UUID

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

import ru.altevel.account.domain.model.UsualTariffDialogModel
import ru.altevel.mainmenu.domain.model.CategoryInfo
import ru.altevel.mainmenu.presentation.menu.model.MenuTabsPM
import ru.altevel.marketing.domain.model.BannerModel

// Named as Moxy expects for the view state of IMenuActivityView
class `IMenuActivityView$$State` : MvpViewState<IMenuActivityView>(), IMenuActivityView {

    /**
     * The command is queued before the early return, so with no view attached the call is not
     * lost. It waits in the queue and is applied when a view attaches.
     */
    override fun onParentCategoryChange(categoryInfo: CategoryInfo, transportRoute: String?) {
        val command = OnParentCategoryChangeCommand(categoryInfo, transportRoute)
        viewCommands.beforeApply(command)

        // Returning here skips afterApply. This matters for one-execution commands, which stay
        // queued until some view receives them.
        if (hasNotView()) return

        views.forEach { view ->
            view.onParentCategoryChange(categoryInfo, transportRoute)
        }

        // For add-to-end commands afterApply removes nothing. The call stays in the queue even
        // after delivery and is applied again to a view that attaches later.
        viewCommands.afterApply(command)
    }

    override fun updateTitle(title: String) {
        val command = UpdateTitleCommand(title)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.updateTitle(title)
        }

        viewCommands.afterApply(command)
    }

    /**
     * With add-to-end, each call adds one more command. Setting the warning to 5 and then 3 days
     * replays both in that order on re-attach, ending at 3.
     */
    override fun setSubscriptionWarning(days: Int) {
        val command = SetSubscriptionWarningCommand(days)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.setSubscriptionWarning(days)
        }

        viewCommands.afterApply(command)
    }

    override fun buildPlankAppUpdate(version: String, url: String) {
        val command = BuildPlankAppUpdateCommand(version, url)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.buildPlankAppUpdate(version, url)
        }

        viewCommands.afterApply(command)
    }

    override fun buildPlankRepeatedTrial() {
        val command = BuildPlankRepeatedTrialCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.buildPlankRepeatedTrial()
        }

        viewCommands.afterApply(command)
    }

    override fun buildPlankUsualTariff(plankTitle: String) {
        val command = BuildPlankUsualTariffCommand(plankTitle)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.buildPlankUsualTariff(plankTitle)
        }

        viewCommands.afterApply(command)
    }


    /**
     * The dialog command is kept after being shown, so a view that attaches again, for example
     * after re-creation, is asked to show the dialog again.
     */
    override fun showUsualTariffDialog(model: UsualTariffDialogModel, source: String, showPayButton: Boolean) {
        val command = ShowUsualTariffDialogCommand(model, source, showPayButton)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.showUsualTariffDialog(model, source, showPayButton)
        }

        viewCommands.afterApply(command)
    }

    override fun hideMenuRefreshWarning() {
        val command = HideMenuRefreshWarningCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.hideMenuRefreshWarning()
        }

        viewCommands.afterApply(command)
    }

    override fun finishSelf() {
        val command = FinishSelfCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.finishSelf()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Unlike most methods here, afterApply removes this command once the attached views receive
     * it. If none is attached, it stays queued and navigates the first view that attaches, once.
     */
    override fun navigateToMenu() {
        val command = NavigateToMenuCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.navigateToMenu()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Each total update is queued. With counts 2 and then 3, a re-attached view replays both and
     * ends showing 3 with the second total.
     */
    override fun showOrderCountAndTotal(count: Int, total: BigDecimal) {
        val command = ShowOrderCountAndTotalCommand(count, total)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.showOrderCountAndTotal(count, total)
        }

        viewCommands.afterApply(command)
    }

    override fun showOrder() {
        val command = ShowOrderCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.showOrder()
        }

        viewCommands.afterApply(command)
    }

    /**
     * A null itemId is stored and forwarded unchanged; this class does no checks on any argument.
     */
    override fun showAddUpdateAnimation(itemId: UUID?) {
        val command = ShowAddUpdateAnimationCommand(itemId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.showAddUpdateAnimation(itemId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Add-to-end-single: beforeApply drops the earlier queued renderTabs command before adding
     * this one. The queue therefore holds at most one tab state, and a re-attached view renders
     * only the latest MenuTabsPM.
     */
    override fun renderTabs(menuTabsPM: MenuTabsPM) {
        val command = RenderTabsCommand(menuTabsPM)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.renderTabs(menuTabsPM)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Snack bars accumulate: three calls made while detached are replayed as three snack bars, in
     * call order, when a view attaches.
     */
    override fun showSnackBar(message: String, isError: Boolean) {
        val command = ShowSnackBarCommand(message, isError)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.showSnackBar(message, isError)
        }

        viewCommands.afterApply(command)
    }

    /**
     * title and text are Int values passed through unchanged for the view to interpret.
     */
    override fun showError(title: Int, text: Int) {
        val command = ShowErrorCommand(title, text)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.showError(title, text)
        }

        viewCommands.afterApply(command)
    }

    override fun showMarkingModuleMessage(title: String, text: String) {
        val command = ShowMarkingModuleMessageCommand(title, text)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.showMarkingModuleMessage(title, text)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Both the true and false calls stay queued, so on re-attach the replay shows and then hides
     * the dialog in the order the presenter called them.
     */
    override fun showMigrationLoadingDialog(show: Boolean) {
        val command = ShowMigrationLoadingDialogCommand(show)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.showMigrationLoadingDialog(show)
        }

        viewCommands.afterApply(command)
    }

    /**
     * okAction is captured in the command. The same lambda object is handed to every view the
     * command is applied to, including one attached later.
     */
    override fun showNotification(
        title: String?,
        message: String?,
        description: String?,
        type: String,
        okAction: () -> Unit
    ) {
        val command = ShowNotificationCommand(title, message, description, type, okAction)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.showNotification(title, message, description, type, okAction)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The command keeps bannerModel and the callback, so replay to a later view shows the banner
     * again with the same callback.
     */
    override fun showBannerDialog(bannerModel: BannerModel, onBannerWasShown: (BannerModel) -> Unit) {
        val command = ShowBannerDialogCommand(bannerModel, onBannerWasShown)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.showBannerDialog(bannerModel, onBannerWasShown)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Like navigateToMenu, this is one-execution: afterApply removes it after the first delivery,
     * and it waits in the queue only while no view is attached.
     */
    override fun navigateToSubscriptions() {
        val command = NavigateToSubscriptionsCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.navigateToSubscriptions()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Passes the method name as tag and the one-execution strategy class to ViewCommand; apply
     * just repeats the call on the given view.
     */
    inner class NavigateToSubscriptionsCommand :
        ViewCommand<IMenuActivityView>(
            "navigateToSubscriptions",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: IMenuActivityView) {
            view.navigateToSubscriptions()
        }
    }

    /**
     * The callback is a stored property, so the command holds a reference to it for as long as the
     * command stays in the queue.
     */
    inner class ShowBannerDialogCommand(
        val bannerModel: BannerModel,
        val onBannerWasShown: (BannerModel) -> Unit
    ) : ViewCommand<IMenuActivityView>(
        "showBannerDialog",
        AddToEndStrategy::class.java
    ) {
        override fun apply(view: IMenuActivityView) {
            view.showBannerDialog(bannerModel, onBannerWasShown)
        }
    }

    /**
     * Stores all five arguments, nullable ones included, and replays them in the same order in
     * apply.
     */
    inner class ShowNotificationCommand(
        val title: String?,
        val message: String?,
        val description: String?,
        val type: String,
        val okAction: () -> Unit
    ) : ViewCommand<IMenuActivityView>(
        "showNotification",
        AddToEndStrategy::class.java
    ) {
        override fun apply(view: IMenuActivityView) {
            view.showNotification(title, message, description, type, okAction)
        }
    }

    inner class ShowMigrationLoadingDialogCommand(
        val show: Boolean
    ) : ViewCommand<IMenuActivityView>(
        "showMigrationLoadingDialog",
        AddToEndStrategy::class.java
    ) {
        override fun apply(view: IMenuActivityView) {
            view.showMigrationLoadingDialog(show)
        }
    }

    inner class ShowMarkingModuleMessageCommand(
        val title: String,
        val text: String
    ) : ViewCommand<IMenuActivityView>(
        "showMarkingModuleMessage",
        AddToEndStrategy::class.java
    ) {
        override fun apply(view: IMenuActivityView) {
            view.showMarkingModuleMessage(title, text)
        }
    }

    inner class ShowErrorCommand(
        val title: Int,
        val text: Int
    ) : ViewCommand<IMenuActivityView>(
        "showError",
        AddToEndStrategy::class.java
    ) {
        override fun apply(view: IMenuActivityView) {
            view.showError(title, text)
        }
    }

    inner class ShowSnackBarCommand(
        val message: String,
        val isError: Boolean
    ) : ViewCommand<IMenuActivityView>(
        "showSnackBar",
        AddToEndStrategy::class.java
    ) {
        override fun apply(view: IMenuActivityView) {
            view.showSnackBar(message, isError)
        }
    }

    /**
     * The only command here with the add-to-end-single strategy, which replaces an older queued
     * command of this type instead of appending beside it.
     */
    inner class RenderTabsCommand(val menuTabsPM: MenuTabsPM) : ViewCommand<IMenuActivityView>(
        "renderTabs",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: IMenuActivityView) {
            view.renderTabs(menuTabsPM)
        }
    }

    inner class ShowAddUpdateAnimationCommand(val itemId: UUID?) : ViewCommand<IMenuActivityView>(
        "showAddUpdateAnimation",
        AddToEndStrategy::class.java
    ) {
        override fun apply(view: IMenuActivityView) {
            view.showAddUpdateAnimation(itemId)
        }
    }

    inner class ShowOrderCommand : ViewCommand<IMenuActivityView>(
        "showOrder",
        AddToEndStrategy::class.java
    ) {
        override fun apply(view: IMenuActivityView) {
            view.showOrder()
        }
    }

    /**
     * total is a BigDecimal stored as given; apply passes the same count and total to the view.
     */
    inner class ShowOrderCountAndTotalCommand(val count: Int, val total: BigDecimal) : ViewCommand<IMenuActivityView>(
        "showOrderCountAndTotal",
        AddToEndStrategy::class.java
    ) {
        override fun apply(view: IMenuActivityView) {
            view.showOrderCountAndTotal(count, total)
        }
    }

    /**
     * Uses the one-execution strategy, matching the annotation on navigateToMenu in the interface.
     */
    inner class NavigateToMenuCommand : ViewCommand<IMenuActivityView>(
        "navigateToMenu",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: IMenuActivityView) {
            view.navigateToMenu()
        }
    }

    inner class FinishSelfCommand : ViewCommand<IMenuActivityView>(
        "finishSelf",
        AddToEndStrategy::class.java
    ) {
        override fun apply(view: IMenuActivityView) {
            view.finishSelf()
        }
    }

    /**
     * Takes no arguments, so every queued instance replays the same hide call.
     */
    inner class HideMenuRefreshWarningCommand : ViewCommand<IMenuActivityView>(
        "hideMenuRefreshWarning",
        AddToEndStrategy::class.java
    ) {
        override fun apply(view: IMenuActivityView) {
            view.hideMenuRefreshWarning()
        }
    }

    inner class ShowUsualTariffDialogCommand(
        val model: UsualTariffDialogModel,
        val source: String,
        val showPayButton: Boolean
    ) : ViewCommand<IMenuActivityView>(
        "showUsualTariffDialog",
        AddToEndStrategy::class.java
    ) {
        override fun apply(view: IMenuActivityView) {
            view.showUsualTariffDialog(model, source, showPayButton)
        }
    }

    inner class BuildPlankUsualTariffCommand(
        val plankTitle: String
    ) : ViewCommand<IMenuActivityView>(
        "buildPlankUsualTariff",
        AddToEndStrategy::class.java
    ) {
        override fun apply(view: IMenuActivityView) {
            view.buildPlankUsualTariff(plankTitle)
        }
    }

    inner class BuildPlankRepeatedTrialCommand :
        ViewCommand<IMenuActivityView>("buildPlankRepeatedTrial", AddToEndStrategy::class.java) {
        override fun apply(view: IMenuActivityView) {
            view.buildPlankRepeatedTrial()
        }
    }

    /**
     * version and url are kept as plain strings and passed to the view unchanged on each apply.
     */
    inner class BuildPlankAppUpdateCommand(
        val version: String,
        val url: String
    ) : ViewCommand<IMenuActivityView>(
        "buildPlankAppUpdate",
        AddToEndStrategy::class.java
    ) {
        override fun apply(view: IMenuActivityView) {
            view.buildPlankAppUpdate(version, url)
        }
    }

    /**
     * Each instance carries its own days value, so queued instances replay in sequence rather than
     * merging.
     */
    inner class SetSubscriptionWarningCommand(
        val days: Int
    ) : ViewCommand<IMenuActivityView>(
        "setSubscriptionWarning",
        AddToEndStrategy::class.java
    ) {
        override fun apply(view: IMenuActivityView) {
            view.setSubscriptionWarning(days)
        }
    }

    inner class UpdateTitleCommand(
        val title: String
    ) : ViewCommand<IMenuActivityView>(
        "updateTitle",
        AddToEndStrategy::class.java
    ) {
        override fun apply(view: IMenuActivityView) {
            view.updateTitle(title)
        }
    }

    /**
     * transportRoute may be null and is replayed as null. Both values are kept for as long as the
     * command stays queued.
     */
    inner class OnParentCategoryChangeCommand(
        val categoryInfo: CategoryInfo,
        val transportRoute: String?
    ) : ViewCommand<IMenuActivityView>(
        "onParentCategoryChange",
        AddToEndStrategy::class.java
    ) {
        override fun apply(view: IMenuActivityView) {
            view.onParentCategoryChange(categoryInfo, transportRoute)
        }
    }
}
