/*
 * Puts every NewMenuView call, including the inherited ones, through Moxy's command queue, so the
 * presenter can call the view whether or not a screen is attached. Each override builds a command
 * and hands it to viewCommands.beforeApply so its strategy can store or ignore it. The override
 * then returns early if no view is attached; otherwise it calls each view and lets afterApply
 * finish the strategy's bookkeeping. Missing afterApply on that early return is what keeps
 * one-shot commands queued until a view attaches. Most commands use SkipStrategy and are simply
 * lost when no view is present; the two progress setters keep only their latest value, and five
 * calls use OneExecutionStateStrategy.
 */
package ru.altevel.mainmenu.presentation.menu.contract

import java.math.BigDecimal
import java.util.UUID

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

import ru.altevel.base.domain.model.SubscriptionStateModel
import ru.altevel.base.presentation.ui.toasts.ToastType
import ru.altevel.egais.presentation.ui.dialog.FauUtmDialogType
import ru.altevel.mainmenu.data.db.model.MarkingData
import ru.altevel.mainmenu.data.db.model.MenuModifierAndGroup
import ru.altevel.mainmenu.data.network.model.RateGoodProduct
import ru.altevel.mainmenu.domain.model.CategoryInfo
import ru.altevel.mainmenu.domain.model.ChildMenuItemModel
import ru.altevel.mainmenu.domain.model.ProductModel
import ru.altevel.mainmenu.domain.model.WeightBarcodeModel
import ru.altevel.mainmenu.presentation.menu.model.MenuPresentationType
import ru.altevel.mainmenu.presentation.menu.ui.CurrentFragmentType
import ru.altevel.mainmenu.presentation.menu.ui.dialog.PickerSelectedValueCallBack
import ru.altevel.mainmenu.presentation.model.DeleteDataMatrixDialogParams
import ru.altevel.marketing.domain.model.StoryModel

/**
 * Stands in for NewMenuView. Each call is recorded in viewCommands according to its command's
 * strategy, then forwarded to every attached view. Each inner command class keeps the call's
 * arguments so apply can replay them on a view that attaches later.
 */
class `NewMenuView$$State` : MvpViewState<NewMenuView>(), NewMenuView {
    /**
     * Carries no arguments, and SkipStrategy keeps it out of the queue, so a view that attaches
     * later never receives this refresh.
     */
    inner class UpdateDataSetCommand : ViewCommand<NewMenuView>("updateDataSet", SkipStrategy::class.java) {
        override fun apply(mvpView: NewMenuView) {
            mvpView.updateDataSet()
        }
    }

    /**
     * Same shape as every override below: build the command, tell the strategy, stop if detached,
     * deliver, then tell the strategy again.
     */
    override fun updateDataSet() {
        val viewCommand = UpdateDataSetCommand()
        // Runs before the view check so the strategy sees every call, attached or not; for
        // SkipStrategy it stores nothing.
        viewCommands.beforeApply(viewCommand)
        // With no view attached the method ends here and afterApply is not reached; for a skipped
        // command that means the call is gone for good.
        if (hasNotView()) {
            return
        }
        // Each attached view is called directly with the original arguments rather than through
        // the command's apply, so the command object here only drives strategy bookkeeping.
        for (view in views) {
            view.updateDataSet()
        }
        // Closes the strategy's bookkeeping after delivery; for SkipStrategy it changes nothing,
        // while a one-shot strategy uses it to drop the command just delivered.
        viewCommands.afterApply(viewCommand)
    }

    /**
     * Keeps both numbers together so apply hands them back as a pair; setPageNumber(3, 10) yields
     * pageNumber 3 and maxPageCount 10, and no range check is made here.
     */
    inner class SetPageNumberCommand(val pageNumber: Long, val maxPageCount: Long) : ViewCommand<NewMenuView>("setPageNumber", SkipStrategy::class.java) {
        override fun apply(mvpView: NewMenuView) {
            mvpView.setPageNumber(pageNumber, maxPageCount)
        }
    }

    /**
     * Passes the pair through unchanged; if no view is attached the update is dropped, so a view
     * attaching afterwards gets no page number from this call.
     */
    override fun setPageNumber(pageNumber: Long, maxPageCount: Long) {
        val viewCommand = SetPageNumberCommand(pageNumber, maxPageCount)
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setPageNumber(pageNumber, maxPageCount)
        }
        viewCommands.afterApply(viewCommand)
    }

    /**
     * The internal constructor restricts creation to this module; the command holds the callback
     * reference it was given.
     */
    inner class OpenPickerDialogCommand internal constructor(
        val currentPageNumber: Long,
        val maxPageCount: Long,
        val pickerSelectedValueCallBack: PickerSelectedValueCallBack
    ) : ViewCommand<NewMenuView>("openPickerDialog", SkipStrategy::class.java) {
        /**
         * apply returns the three values in the interface's parameter order.
         */
        override fun apply(mvpView: NewMenuView) {
            mvpView.openPickerDialog(currentPageNumber, maxPageCount, pickerSelectedValueCallBack)
        }
    }

    /**
     * Every attached view is handed the same callback instance, so each of them reports through
     * the one object the presenter supplied.
     */
    override fun openPickerDialog(currentPageNumber: Long, maxPageCount: Long, pickerSelectedValueCallBack: PickerSelectedValueCallBack) {
        val viewCommand = OpenPickerDialogCommand(currentPageNumber, maxPageCount, pickerSelectedValueCallBack)
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.openPickerDialog(currentPageNumber, maxPageCount, pickerSelectedValueCallBack)
        }
        viewCommands.afterApply(viewCommand)
    }

    /**
     * Pairs the remainder flag with the presentation type so both reach the view in one call.
     */
    inner class InitAdapterCommand(val showRemainders: Boolean, val menuPresentationType: MenuPresentationType) : ViewCommand<NewMenuView>("initAdapter", SkipStrategy::class.java) {
        override fun apply(mvpView: NewMenuView) {
            mvpView.initAdapter(showRemainders, menuPresentationType)
        }
    }

    /**
     * Adapter setup made while no view is attached is not queued, so a view attaching afterwards
     * does not get it from this state and needs a fresh call.
     */
    override fun initAdapter(showRemainders: Boolean, menuPresentationType: MenuPresentationType) {
        val viewCommand = InitAdapterCommand(showRemainders, menuPresentationType)
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.initAdapter(showRemainders, menuPresentationType)
        }
        viewCommands.afterApply(viewCommand)
    }

    /**
     * Carries only the new presentation type; the remainder flag given to initAdapter is not part
     * of this command.
     */
    inner class UpdateAdapterTypeCommand(val menuPresentationType: MenuPresentationType) : ViewCommand<NewMenuView>("updateAdapterType", SkipStrategy::class.java) {
        override fun apply(mvpView: NewMenuView) {
            mvpView.updateAdapterType(menuPresentationType)
        }
    }

    /**
     * A type change made while detached is lost, so the next attached view keeps whatever type it
     * was last given by a delivered call.
     */
    override fun updateAdapterType(menuPresentationType: MenuPresentationType) {
        val viewCommand = UpdateAdapterTypeCommand(menuPresentationType)
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.updateAdapterType(menuPresentationType)
        }
        viewCommands.afterApply(viewCommand)
    }

    /**
     * Not queued, so a view that reattaches does not open the order screen a second time from a
     * stale command.
     */
    inner class ShowOrderScreenCommand : ViewCommand<NewMenuView>("showOrderScreen", SkipStrategy::class.java) {
        override fun apply(mvpView: NewMenuView) {
            mvpView.showOrderScreen()
        }
    }

    /**
     * Delivered only to views attached at the moment of the call; with none attached the
     * navigation simply does not happen.
     */
    override fun showOrderScreen() {
        val viewCommand = ShowOrderScreenCommand()
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showOrderScreen()
        }
        viewCommands.afterApply(viewCommand)
    }

    /**
     * Argument-free and skipped, so it has no effect on a view that attaches afterwards.
     */
    inner class ShowItemsListCommand : ViewCommand<NewMenuView>("showItemsList", SkipStrategy::class.java) {
        override fun apply(mvpView: NewMenuView) {
            mvpView.showItemsList()
        }
    }

    /**
     * Like the other navigation calls, it reaches only the views present now.
     */
    override fun showItemsList() {
        val viewCommand = ShowItemsListCommand()
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showItemsList()
        }
        viewCommands.afterApply(viewCommand)
    }

    /**
     * Stores the three values in the interface's order, and apply passes them back in that same
     * order.
     */
    inner class ShowMainCategorySplashCommand(val isTransport: Boolean, val type: CurrentFragmentType, val canCreateItem: Boolean) : ViewCommand<NewMenuView>("showMainCategorySplash", SkipStrategy::class.java) {
        override fun apply(mvpView: NewMenuView) {
            mvpView.showMainCategorySplash(isTransport, type, canCreateItem)
        }
    }

    /**
     * If no view is attached, the splash request with all three flags is dropped rather than held.
     */
    override fun showMainCategorySplash(isTransport: Boolean, type: CurrentFragmentType, canCreateItem: Boolean) {
        val viewCommand = ShowMainCategorySplashCommand(isTransport, type, canCreateItem)
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showMainCategorySplash(isTransport, type, canCreateItem)
        }
        viewCommands.afterApply(viewCommand)
    }

    /**
     * isProduct is the only payload; it reaches each view unchanged.
     */
    inner class ShowCreateItemActivityCommand(val isProduct: Boolean) : ViewCommand<NewMenuView>("showCreateItemActivity", SkipStrategy::class.java) {
        override fun apply(mvpView: NewMenuView) {
            mvpView.showCreateItemActivity(isProduct)
        }
    }

    /**
     * Skipped when detached, so a create request is never replayed after reattach.
     */
    override fun showCreateItemActivity(isProduct: Boolean) {
        val viewCommand = ShowCreateItemActivityCommand(isProduct)
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showCreateItemActivity(isProduct)
        }
        viewCommands.afterApply(viewCommand)
    }

    /**
     * AddToEndSingleStrategy makes beforeApply remove any earlier SetProgressCommand from the
     * queue before adding this one, so at most one progress command is ever queued.
     */
    inner class SetProgressCommand(val progress: Boolean) : ViewCommand<NewMenuView>("setProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: NewMenuView) {
            mvpView.setProgress(progress)
        }
    }

    /**
     * Example: setProgress(true) then setProgress(false) with no view attached leaves a single
     * command holding false, and the next view to attach receives setProgress(false).
     */
    override fun setProgress(progress: Boolean) {
        val viewCommand = SetProgressCommand(progress)
        // Unlike the skipped calls, this stores the command even when no view is attached, which
        // is what lets the latest value be replayed.
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setProgress(progress)
        }
        // afterApply leaves this command in the queue, so every later attach replays the last
        // progress value again.
        viewCommands.afterApply(viewCommand)
    }

    /**
     * transportRoute may be null and is passed through as is; category is required.
     */
    inner class ShowCategoryCommand internal constructor(
        val category: CategoryInfo,
        val transportRoute: String?
    ) : ViewCommand<NewMenuView>("showCategory", SkipStrategy::class.java) {
        override fun apply(mvpView: NewMenuView) {
            mvpView.showCategory(category, transportRoute)
        }
    }

    /**
     * A category shown while detached is not kept, so a reattaching view gets no category from
     * this state.
     */
    override fun showCategory(category: CategoryInfo, transportRoute: String?) {
        val viewCommand = ShowCategoryCommand(category, transportRoute)
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showCategory(category, transportRoute)
        }
        viewCommands.afterApply(viewCommand)
    }

    /**
     * The index is handed to each view unchanged; nothing here compares it with the size of any
     * list.
     */
    inner class UpdateMenuItemCommand(val index: Int) : ViewCommand<NewMenuView>("updateMenuItem", SkipStrategy::class.java) {
        override fun apply(mvpView: NewMenuView) {
            mvpView.updateMenuItem(index)
        }
    }

    /**
     * Example: updateMenuItem(4) with two attached views calls updateMenuItem(4) on each; with
     * none attached the refresh is lost.
     */
    override fun updateMenuItem(index: Int) {
        val viewCommand = UpdateMenuItemCommand(index)
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.updateMenuItem(index)
        }
        viewCommands.afterApply(viewCommand)
    }

    /**
     * showShimmer and hideShimmer are both skipped, so neither is replayed on attach.
     */
    inner class ShowShimmerCommand : ViewCommand<NewMenuView>("showShimmer", SkipStrategy::class.java) {
        override fun apply(mvpView: NewMenuView) {
            mvpView.showShimmer()
        }
    }

    /**
     * A view that attaches between showShimmer and hideShimmer receives only hideShimmer, and only
     * if it is attached when that call is made.
     */
    override fun showShimmer() {
        val viewCommand = ShowShimmerCommand()
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showShimmer()
        }
        viewCommands.afterApply(viewCommand)
    }

    /**
     * Skipped like showShimmer, so the two calls never cancel each other inside the queue; each
     * view just receives whichever calls happen while it is attached.
     */
    inner class HideShimmerCommand : ViewCommand<NewMenuView>("hideShimmer", SkipStrategy::class.java) {
        override fun apply(mvpView: NewMenuView) {
            mvpView.hideShimmer()
        }
    }

    /**
     * With no view attached this returns before delivery and nothing records that the shimmer
     * should be hidden.
     */
    override fun hideShimmer() {
        val viewCommand = HideShimmerCommand()
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.hideShimmer()
        }
        viewCommands.afterApply(viewCommand)
    }

    /**
     * The visibility flag travels as given; true and false are handled by the view, not here.
     */
    inner class ChangePlaceholderVisibilityCommand(val visible: Boolean) : ViewCommand<NewMenuView>("changePlaceholderVisibility", SkipStrategy::class.java) {
        override fun apply(mvpView: NewMenuView) {
            mvpView.changePlaceholderVisibility(visible)
        }
    }

    /**
     * A visibility change made while detached is dropped rather than kept for the next view.
     */
    override fun changePlaceholderVisibility(visible: Boolean) {
        val viewCommand = ChangePlaceholderVisibilityCommand(visible)
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.changePlaceholderVisibility(visible)
        }
        viewCommands.afterApply(viewCommand)
    }

    /**
     * Argument-free and skipped; the hint reaches only the views attached at the moment of the
     * call.
     */
    inner class ShowLinearMenuHintCommand : ViewCommand<NewMenuView>("showLinearMenuHint", SkipStrategy::class.java) {
        override fun apply(mvpView: NewMenuView) {
            mvpView.showLinearMenuHint()
        }
    }

    /**
     * Not queued, so the hint is never shown again by replay after a reattach.
     */
    override fun showLinearMenuHint() {
        val viewCommand = ShowLinearMenuHintCommand()
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showLinearMenuHint()
        }
        viewCommands.afterApply(viewCommand)
    }

    /**
     * Holds the stories list it was given; apply hands that same list to the view.
     */
    inner class ShowStoriesCommand(val stories: List<StoryModel>) : ViewCommand<NewMenuView>("showStories", SkipStrategy::class.java) {
        override fun apply(mvpView: NewMenuView) {
            mvpView.showStories(stories)
        }
    }

    /**
     * An empty list is delivered just like a full one; nothing here filters or checks its size.
     */
    override fun showStories(stories: List<StoryModel>) {
        val viewCommand = ShowStoriesCommand(stories)
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showStories(stories)
        }
        viewCommands.afterApply(viewCommand)
    }

    /**
     * Carries a single StoryModel for one view call.
     */
    inner class ShowStoryCommand(val story: StoryModel) : ViewCommand<NewMenuView>("showStory", SkipStrategy::class.java) {
        override fun apply(mvpView: NewMenuView) {
            mvpView.showStory(story)
        }
    }

    /**
     * Skipped when detached, so opening a story is never replayed later.
     */
    override fun showStory(story: StoryModel) {
        val viewCommand = ShowStoryCommand(story)
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showStory(story)
        }
        viewCommands.afterApply(viewCommand)
    }

    /**
     * Not declared in NewMenuView, so it comes from an inherited interface; its strategy is set
     * here to SkipStrategy.
     */
    inner class HideScanMarkDialogCommand : ViewCommand<NewMenuView>("hideScanMarkDialog", SkipStrategy::class.java) {
        override fun apply(mvpView: NewMenuView) {
            mvpView.hideScanMarkDialog()
        }
    }

    /**
     * Follows the same build, check, deliver and finish order as the declared methods.
     */
    override fun hideScanMarkDialog() {
        val viewCommand = HideScanMarkDialogCommand()
        viewCommands.beforeApply(viewCommand)

        // With no view attached the hide request is discarded, so nothing tells a later view to
        // close the dialog.
        if (hasNotView()) {
            return
        }

        // Every attached view is asked to hide its scan mark dialog.
        for (view in views) {
            view.hideScanMarkDialog()
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * menuCategoryItemId and stamps are nullable and forwarded without defaults; isZeroPrice
     * travels alongside the item in the same call.
     */
    inner class ShowProductDetailsDialogCommand internal constructor(
        val itemVM: ChildMenuItemModel,
        val menuCategoryItemId: UUID?,
        val isZeroPrice: Boolean,
        val stamps: List<String>?
    ) : ViewCommand<NewMenuView>("showProductDetailsDialog", SkipStrategy::class.java) {
        /**
         * apply rebuilds the call with all four values in their declared order.
         */
        override fun apply(mvpView: NewMenuView) {
            mvpView.showProductDetailsDialog(itemVM, menuCategoryItemId, isZeroPrice, stamps)
        }
    }

    /**
     * A details request made while detached is not kept for the next view.
     */
    override fun showProductDetailsDialog(itemVM: ChildMenuItemModel, menuCategoryItemId: UUID?, isZeroPrice: Boolean, stamps: List<String>?) {
        val viewCommand = ShowProductDetailsDialogCommand(itemVM, menuCategoryItemId, isZeroPrice, stamps)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showProductDetailsDialog(itemVM, menuCategoryItemId, isZeroPrice, stamps)
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * Carries both a resource id and an optional text message; the choice between them is not made
     * here.
     */
    inner class ShowFauUtmDialogCommand internal constructor(
        val messageResId: Int,
        val type: FauUtmDialogType,
        val message: String?
    ) : ViewCommand<NewMenuView>("showFauUtmDialog", SkipStrategy::class.java) {
        override fun apply(mvpView: NewMenuView) {
            mvpView.showFauUtmDialog(messageResId, type, message)
        }
    }

    /**
     * Skipped when detached, so this dialog is never shown later by replay.
     */
    override fun showFauUtmDialog(messageResId: Int, type: FauUtmDialogType, message: String?) {
        val viewCommand = ShowFauUtmDialogCommand(messageResId, type, message)
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showFauUtmDialog(messageResId, type, message)
        }
        viewCommands.afterApply(viewCommand)
    }

    /**
     * Skipped like its show counterpart, so a show and hide made while detached leave nothing
     * queued.
     */
    inner class HideFauUtmDialogCommand : ViewCommand<NewMenuView>("hideFauUtmDialog", SkipStrategy::class.java) {
        override fun apply(mvpView: NewMenuView) {
            mvpView.hideFauUtmDialog()
        }
    }

    /**
     * Reaches only views attached at call time.
     */
    override fun hideFauUtmDialog() {
        val viewCommand = HideFauUtmDialogCommand()
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.hideFauUtmDialog()
        }
        viewCommands.afterApply(viewCommand)
    }

    /**
     * variations is a non-null list of ProductModel, while weightBarcodeModel and
     * initialScannedString may be null and pass through unchanged.
     */
    inner class ShowProductDialogCommand internal constructor(
        val variations: List<ProductModel>,
        val weightBarcodeModel: WeightBarcodeModel?,
        val initialScannedString: String?
    ) : ViewCommand<NewMenuView>("showProductDialog", SkipStrategy::class.java) {
        override fun apply(mvpView: NewMenuView) {
            mvpView.showProductDialog(variations, weightBarcodeModel, initialScannedString)
        }
    }

    /**
     * With no view attached the product dialog request is dropped, including the scanned string it
     * carried.
     */
    override fun showProductDialog(variations: List<ProductModel>, weightBarcodeModel: WeightBarcodeModel?, initialScannedString: String?) {
        val viewCommand = ShowProductDialogCommand(variations, weightBarcodeModel, initialScannedString)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showProductDialog(variations, weightBarcodeModel, initialScannedString)
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * Argument-free and skipped; a not-found notice while detached is lost.
     */
    inner class NoProductFoundByBarCodeCommand : ViewCommand<NewMenuView>("noProductFoundByBarCode", SkipStrategy::class.java) {
        override fun apply(mvpView: NewMenuView) {
            mvpView.noProductFoundByBarCode()
        }
    }

    /**
     * Each attached view is told once per call; duplicate calls give duplicate notices.
     */
    override fun noProductFoundByBarCode() {
        val viewCommand = NoProductFoundByBarCodeCommand()
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.noProductFoundByBarCode()
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * Skipped, so the payment notice is never replayed after a reattach.
     */
    inner class ShowOrderInPaymentCommand : ViewCommand<NewMenuView>("showOrderInPayment", SkipStrategy::class.java) {
        override fun apply(mvpView: NewMenuView) {
            mvpView.showOrderInPayment()
        }
    }

    /**
     * Reaches only views attached at call time.
     */
    override fun showOrderInPayment() {
        val viewCommand = ShowOrderInPaymentCommand()
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showOrderInPayment()
        }
        viewCommands.afterApply(viewCommand)
    }

    /**
     * Carries the product UUID that each view receives.
     */
    inner class ShowAddedAnimationCommand(val productUuid: UUID) : ViewCommand<NewMenuView>("showAddedAnimation", SkipStrategy::class.java) {
        override fun apply(mvpView: NewMenuView) {
            mvpView.showAddedAnimation(productUuid)
        }
    }

    /**
     * An animation request made while detached is dropped, so no animation runs later for it.
     */
    override fun showAddedAnimation(productUuid: UUID) {
        val viewCommand = ShowAddedAnimationCommand(productUuid)
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showAddedAnimation(productUuid)
        }
        viewCommands.afterApply(viewCommand)
    }

    /**
     * titleId and messageId are plain Int values; nothing here checks that they name real
     * resources.
     */
    inner class ShowErrorCommand(val titleId: Int, val messageId: Int) : ViewCommand<NewMenuView>("showError", SkipStrategy::class.java) {
        override fun apply(mvpView: NewMenuView) {
            mvpView.showError(titleId, messageId)
        }
    }

    /**
     * Skipped when detached, so an error raised with no screen attached is never shown by this
     * state.
     */
    override fun showError(titleId: Int, messageId: Int) {
        val viewCommand = ShowErrorCommand(titleId, messageId)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showError(titleId, messageId)
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * Same two-id shape as ShowErrorCommand but its own command class and tag.
     */
    inner class ShowDataMatrixAddedErrorCommand(val titleId: Int, val messageId: Int) : ViewCommand<NewMenuView>("showDataMatrixAddedError", SkipStrategy::class.java) {
        override fun apply(mvpView: NewMenuView) {
            mvpView.showDataMatrixAddedError(titleId, messageId)
        }
    }

    /**
     * Delivered only to views attached at call time; otherwise the error is lost.
     */
    override fun showDataMatrixAddedError(titleId: Int, messageId: Int) {
        val viewCommand = ShowDataMatrixAddedErrorCommand(titleId, messageId)
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showDataMatrixAddedError(titleId, messageId)
        }
        viewCommands.afterApply(viewCommand)
    }

    /**
     * Its routing matches showError: the loop runs on whatever thread made the call, and nothing
     * here switches threads.
     */
    inner class ShowErrorThreadSafeCommand(val titleId: Int, val messageId: Int) : ViewCommand<NewMenuView>("showErrorThreadSafe", SkipStrategy::class.java) {
        override fun apply(mvpView: NewMenuView) {
            mvpView.showErrorThreadSafe(titleId, messageId)
        }
    }

    /**
     * Example: if called while detached, this returns at the check and no view ever receives the
     * error.
     */
    override fun showErrorThreadSafe(titleId: Int, messageId: Int) {
        val viewCommand = ShowErrorThreadSafeCommand(titleId, messageId)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showErrorThreadSafe(titleId, messageId)
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * First of two showToast overloads; this one carries only the message id.
     */
    inner class ShowToastCommand(val messageId: Int) : ViewCommand<NewMenuView>("showToast", SkipStrategy::class.java) {
        override fun apply(mvpView: NewMenuView) {
            mvpView.showToast(messageId)
        }
    }

    override fun showToast(messageId: Int) {
        val viewCommand = ShowToastCommand(messageId)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showToast(messageId)
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * The 1 suffix separates this overload's command class from ShowToastCommand, while both keep
     * the tag showToast, so the tag alone does not tell them apart.
     */
    inner class ShowToast1Command(val messageId: Int, val toastType: ToastType) : ViewCommand<NewMenuView>("showToast", SkipStrategy::class.java) {
        override fun apply(mvpView: NewMenuView) {
            mvpView.showToast(messageId, toastType)
        }
    }

    /**
     * Delivers the two-argument overload, so each view receives the toast type along with the
     * message id.
     */
    override fun showToast(messageId: Int, toastType: ToastType) {
        val viewCommand = ShowToast1Command(messageId, toastType)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showToast(messageId, toastType)
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * card is passed through untouched to each view.
     */
    inner class ShowClientToastCommand(val card: String) : ViewCommand<NewMenuView>("showClientToast", SkipStrategy::class.java) {
        override fun apply(mvpView: NewMenuView) {
            mvpView.showClientToast(card)
        }
    }

    /**
     * Skipped when detached, like the other toasts.
     */
    override fun showClientToast(card: String) {
        val viewCommand = ShowClientToastCommand(card)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showClientToast(card)
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * The params type is nested in IBaseMenuView, so changes to it affect both contracts.
     */
    inner class ShowScanMarkDialogCommand(val params: IBaseMenuView.ScanMarkDialogParams) : ViewCommand<NewMenuView>("showScanMarkDialog", SkipStrategy::class.java) {
        override fun apply(mvpView: NewMenuView) {
            mvpView.showScanMarkDialog(params)
        }
    }

    /**
     * A scan mark dialog requested while detached is not queued.
     */
    override fun showScanMarkDialog(params: IBaseMenuView.ScanMarkDialogParams) {
        val viewCommand = ShowScanMarkDialogCommand(params)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showScanMarkDialog(params)
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * Same pattern as the scan mark dialog, with its own params type from IBaseMenuView.
     */
    inner class ShowScanDataMatrixDialogCommand(val params: IBaseMenuView.ScanDataMatrixDialogParams) : ViewCommand<NewMenuView>("showScanDataMatrixDialog", SkipStrategy::class.java) {
        override fun apply(mvpView: NewMenuView) {
            mvpView.showScanDataMatrixDialog(params)
        }
    }

    /**
     * Skipped when detached, so the dialog is not opened by replay later.
     */
    override fun showScanDataMatrixDialog(params: IBaseMenuView.ScanDataMatrixDialogParams) {
        val viewCommand = ShowScanDataMatrixDialogCommand(params)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showScanDataMatrixDialog(params)
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * Skipped, unlike the matching show call, which is one-shot; a hide made while detached does
     * not cancel a queued show.
     */
    inner class HideDeleteDataMatrixDialogCommand : ViewCommand<NewMenuView>("hideDeleteDataMatrixDialog", SkipStrategy::class.java) {
        override fun apply(mvpView: NewMenuView) {
            mvpView.hideDeleteDataMatrixDialog()
        }
    }

    /**
     * With no view attached, a queued ShowDataMatrixDeleteDialogCommand stays queued after this
     * returns, so the dialog can still appear once a view attaches.
     */
    override fun hideDeleteDataMatrixDialog() {
        val viewCommand = HideDeleteDataMatrixDialogCommand()
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.hideDeleteDataMatrixDialog()
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * Argument-free and skipped.
     */
    inner class HideScanDataMatrixDialogCommand : ViewCommand<NewMenuView>("hideScanDataMatrixDialog", SkipStrategy::class.java) {
        override fun apply(mvpView: NewMenuView) {
            mvpView.hideScanDataMatrixDialog()
        }
    }

    /**
     * Reaches only views attached at call time.
     */
    override fun hideScanDataMatrixDialog() {
        val viewCommand = HideScanDataMatrixDialogCommand()
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.hideScanDataMatrixDialog()
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * Uses OneExecutionStateStrategy: the command is queued by beforeApply, replayed once to the
     * next view if none is attached now, then removed.
     */
    inner class ShowDataMatrixDeleteDialogCommand(val paramsDataMatrix: DeleteDataMatrixDialogParams) : ViewCommand<NewMenuView>("showDataMatrixDeleteDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: NewMenuView) {
            mvpView.showDataMatrixDeleteDialog(paramsDataMatrix)
        }
    }

    /**
     * Example: called while detached, the command stays queued; when a view attaches it receives
     * showDataMatrixDeleteDialog once and the command is then dropped.
     */
    override fun showDataMatrixDeleteDialog(paramsDataMatrix: DeleteDataMatrixDialogParams) {
        val viewCommand = ShowDataMatrixDeleteDialogCommand(paramsDataMatrix)
        viewCommands.beforeApply(viewCommand)

        // Returning here skips afterApply, which is exactly what keeps this one-shot command
        // queued until a view appears.
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showDataMatrixDeleteDialog(paramsDataMatrix)
        }

        // With views present, afterApply removes the command straight after delivery, so it is not
        // shown again on a later reattach.
        viewCommands.afterApply(viewCommand)
    }

    /**
     * Skipped, unlike the delete dialog, so a not-found dialog requested while detached is lost.
     */
    inner class ShowDataMatrixNotFoundDialogCommand : ViewCommand<NewMenuView>("showDataMatrixNotFoundDialog", SkipStrategy::class.java) {
        override fun apply(mvpView: NewMenuView) {
            mvpView.showDataMatrixNotFoundDialog()
        }
    }

    override fun showDataMatrixNotFoundDialog() {
        val viewCommand = ShowDataMatrixNotFoundDialogCommand()
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showDataMatrixNotFoundDialog()
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * One-shot like the delete dialog; product may be null while barcode is required.
     */
    inner class ShowCreateProductDialogCommand(val barcode: String, val product: RateGoodProduct?) : ViewCommand<NewMenuView>("showCreateProductDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: NewMenuView) {
            mvpView.showCreateProductDialog(barcode, product)
        }
    }

    /**
     * Queued even with no view attached, so the create-product dialog still opens once on the next
     * attach.
     */
    override fun showCreateProductDialog(barcode: String, product: RateGoodProduct?) {
        val viewCommand = ShowCreateProductDialogCommand(barcode, product)
        viewCommands.beforeApply(viewCommand)

        // Early return leaves the command queued for that single replay.
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showCreateProductDialog(barcode, product)
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * One-shot, so a scan made while detached is held and delivered once to the next attached
     * view.
     */
    inner class OnScannerEventReceivedCommand(val code: String) : ViewCommand<NewMenuView>("onScannerEventReceived", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: NewMenuView) {
            mvpView.onScannerEventReceived(code)
        }
    }

    /**
     * Example: two scans while detached queue two commands, since beforeApply adds each to the
     * end; the next view receives both codes in scan order.
     */
    override fun onScannerEventReceived(code: String) {
        val viewCommand = OnScannerEventReceivedCommand(code)
        // Must run before the view check, or scans made while detached would never be queued.
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.onScannerEventReceived(code)
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * AddToEndSingleStrategy: each call replaces the previous one of this class, so only the
     * latest flag is replayed.
     */
    inner class SetRequestProductFromServerProgressCommand(val progress: Boolean) : ViewCommand<NewMenuView>("setRequestProductFromServerProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: NewMenuView) {
            mvpView.setRequestProductFromServerProgress(progress)
        }
    }

    /**
     * Example: true then false while detached leaves one command with false, which every later
     * attach receives.
     */
    override fun setRequestProductFromServerProgress(progress: Boolean) {
        val viewCommand = SetRequestProductFromServerProgressCommand(progress)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setRequestProductFromServerProgress(progress)
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * One-shot: the disabled-state dialog is kept until a view receives it once.
     */
    inner class ShowSubscriptionDataMatrixDisableDialogCommand(val result: SubscriptionStateModel.Disabled) : ViewCommand<NewMenuView>("showSubscriptionDataMatrixDisableDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: NewMenuView) {
            mvpView.showSubscriptionDataMatrixDisableDialog(result)
        }
    }

    /**
     * Same ordering as the other one-shot calls, so the early return keeps the command queued.
     */
    override fun showSubscriptionDataMatrixDisableDialog(result: SubscriptionStateModel.Disabled) {
        val viewCommand = ShowSubscriptionDataMatrixDisableDialogCommand(result)
        viewCommands.beforeApply(viewCommand)

        // Skipping afterApply here is what preserves the pending dialog for the next view.
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showSubscriptionDataMatrixDisableDialog(result)
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * One-shot like the subscription dialog above; the Disabled state is passed through unchanged.
     */
    inner class ShowBlockDiscountCommand(val disabled: SubscriptionStateModel.Disabled) : ViewCommand<NewMenuView>("showBlockDiscount", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: NewMenuView) {
            mvpView.showBlockDiscount(disabled)
        }
    }

    /**
     * Delivered once, either now to the attached views or on the next attach.
     */
    override fun showBlockDiscount(disabled: SubscriptionStateModel.Disabled) {
        val viewCommand = ShowBlockDiscountCommand(disabled)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showBlockDiscount(disabled)
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * Skipped, so the printing view is not reopened by replay after reattach.
     */
    inner class ShowTransportPrintingViewCommand : ViewCommand<NewMenuView>("showTransportPrintingView", SkipStrategy::class.java) {
        override fun apply(mvpView: NewMenuView) {
            mvpView.showTransportPrintingView()
        }
    }

    override fun showTransportPrintingView() {
        val viewCommand = ShowTransportPrintingViewCommand()
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showTransportPrintingView()
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * Skipped too; a hide made while detached is lost along with any show.
     */
    inner class HideTransportPrintingViewCommand : ViewCommand<NewMenuView>("hideTransportPrintingView", SkipStrategy::class.java) {
        override fun apply(mvpView: NewMenuView) {
            mvpView.hideTransportPrintingView()
        }
    }

    /**
     * Reaches only views attached at call time.
     */
    override fun hideTransportPrintingView() {
        val viewCommand = HideTransportPrintingViewCommand()
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.hideTransportPrintingView()
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * Keeps nine arguments in interface order; modifiers, modifierPrice and markingData are
     * non-null while the other six may be null.
     */
    inner class ShowZeroRemaindersDialogCommand(
        val id: UUID?,
        val modifiers: List<MenuModifierAndGroup>,
        val modifierPrice: BigDecimal,
        val currentCategoryId: UUID?,
        val markingData: List<MarkingData>,
        val stamps: List<String>?,
        val price: BigDecimal?,
        val quantity: BigDecimal?,
        val packCount: BigDecimal?
    ) : ViewCommand<NewMenuView>("showZeroRemaindersDialog", SkipStrategy::class.java) {
        /**
         * apply must pass the values in the constructor's order; swapping two BigDecimal arguments
         * such as price and quantity would still compile.
         */
        override fun apply(mvpView: NewMenuView) {
            mvpView.showZeroRemaindersDialog(id, modifiers, modifierPrice, currentCategoryId, markingData, stamps, price, quantity, packCount)
        }
    }

    /**
     * Parameter order here must match both the command constructor and the view call below.
     */
    override fun showZeroRemaindersDialog(
        id: UUID?,
        modifiers: List<MenuModifierAndGroup>,
        modifierPrice: BigDecimal,
        currentCategoryId: UUID?,
        markingData: List<MarkingData>,
        stamps: List<String>?,
        price: BigDecimal?,
        quantity: BigDecimal?,
        packCount: BigDecimal?
    ) {
        // Builds the command with the same nine values in the same order as the view call.
        val viewCommand = ShowZeroRemaindersDialogCommand(id, modifiers, modifierPrice, currentCategoryId, markingData, stamps, price, quantity, packCount)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showZeroRemaindersDialog(id, modifiers, modifierPrice, currentCategoryId, markingData, stamps, price, quantity, packCount)
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * Argument-free and skipped; the error reaches only attached views.
     */
    inner class ShowMarkingSnoErrorCommand : ViewCommand<NewMenuView>("showMarkingSnoError", SkipStrategy::class.java) {
        override fun apply(mvpView: NewMenuView) {
            mvpView.showMarkingSnoError()
        }
    }

    /**
     * With no view attached this returns before delivery and the error is not kept.
     */
    override fun showMarkingSnoError() {
        val viewCommand = ShowMarkingSnoErrorCommand()
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showMarkingSnoError()
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * Argument-free and skipped, so it is never replayed.
     */
    inner class ShowUnknownProductTypeDialogCommand : ViewCommand<NewMenuView>("showUnknownProductTypeDialog", SkipStrategy::class.java) {
        override fun apply(mvpView: NewMenuView) {
            mvpView.showUnknownProductTypeDialog()
        }
    }

    override fun showUnknownProductTypeDialog() {
        val viewCommand = ShowUnknownProductTypeDialogCommand()
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showUnknownProductTypeDialog()
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * Argument-free and skipped; a dialog requested while detached is lost.
     */
    inner class ShowInvalidSupplierDialogCommand : ViewCommand<NewMenuView>("showInvalidSupplierDialog", SkipStrategy::class.java) {
        override fun apply(mvpView: NewMenuView) {
            mvpView.showInvalidSupplierDialog()
        }
    }

    override fun showInvalidSupplierDialog() {
        val viewCommand = ShowInvalidSupplierDialogCommand()
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showInvalidSupplierDialog()
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * Argument-free and skipped; the message reaches only views attached at call time.
     */
    inner class ShowSwitchToVcomMessageCommand : ViewCommand<NewMenuView>("showSwitchToVcomMessage", SkipStrategy::class.java) {
        override fun apply(mvpView: NewMenuView) {
            mvpView.showSwitchToVcomMessage()
        }
    }

    override fun showSwitchToVcomMessage() {
        val viewCommand = ShowSwitchToVcomMessageCommand()
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showSwitchToVcomMessage()
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * beerVariationId is a non-null UUID passed through unchanged.
     */
    inner class ShowSelectBeerTapDialogCommand(val beerVariationId: UUID) : ViewCommand<NewMenuView>("showSelectBeerTapDialog", SkipStrategy::class.java) {
        override fun apply(mvpView: NewMenuView) {
            mvpView.showSelectBeerTapDialog(beerVariationId)
        }
    }

    /**
     * Skipped when detached, so the tap selection dialog is not queued for later.
     */
    override fun showSelectBeerTapDialog(beerVariationId: UUID) {
        val viewCommand = ShowSelectBeerTapDialogCommand(beerVariationId)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showSelectBeerTapDialog(beerVariationId)
        }

        // Like every skipped command, afterApply here changes nothing in the queue.
        viewCommands.afterApply(viewCommand)
    }
}
