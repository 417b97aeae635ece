/*
 * Routes each view call from the tap presenter through Moxy's command queue, so the call reaches
 * the screen even if no view is attached when it is made. Each override wraps its arguments in a
 * matching inner command and hands it to viewCommands before delivery. It then forwards the call
 * to every attached view and reports to viewCommands that the command was applied. The inner
 * command classes hold the captured arguments and repeat the same method when Moxy restores state
 * to a view that attaches later. Every command uses the one-execution strategy.
 */
package ru.altevel.upd.presentation.contract

import java.util.Date
import java.util.UUID

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

import ru.altevel.upd.domain.model.UpdBeerTapVM
import ru.altevel.upd.domain.model.UpdSetBeerTapVM
import ru.altevel.upd.presentation.presenter.UpdSetOnTapPresenter

/**
 * Implements the view interface itself, so the presenter calls this object rather than a concrete
 * screen; views holds the screens attached at the moment, which may be none or several.
 */
class `IUpdSetOnTapView$$State` : MvpViewState<IUpdSetOnTapView>(), IUpdSetOnTapView {

    /**
     * Captures currentTapDocument in a command first, so the value outlives this call if no screen
     * is attached yet.
     */
    override fun setupCurrentTapDocument(currentTapDocument: UpdSetBeerTapVM) {
        val command =
            SetupCurrentTapDocumentCommand(
                currentTapDocument
            )
        // Under OneExecutionStateStrategy, beforeApply appends the command to the queue; it runs
        // before the attachment check so that a call made with no view is kept for later delivery.
        viewCommands.beforeApply(command)
        // With no attached view the method returns before afterApply and the command stays queued;
        // when a view attaches, Moxy applies it through SetupCurrentTapDocumentCommand.apply.
        if (hasNotView()) return
        // Every attached view receives the same call, in the order that views yields them.
        for (view in views) {
            view.setupCurrentTapDocument(currentTapDocument)
        }
        // afterApply removes the command under the one-execution strategy, so a view that attaches
        // later does not receive this document a second time.
        viewCommands.afterApply(command)
    }
    /**
     * Follows the same sequence as setupCurrentTapDocument: queue the command, return early with
     * no view, deliver to all views, then drop the command.
     */
    override fun setupTapList(beerTaps: List<UpdBeerTapVM>) {
        val command =
            SetupTapListCommand(
                beerTaps
            )
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setupTapList(beerTaps)
        }
        viewCommands.afterApply(command)
    }
    override fun showSelectedTap(beerTapVM: UpdBeerTapVM) {
        val command =
            ShowSelectedTapCommand(
                beerTapVM
            )
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showSelectedTap(beerTapVM)
        }
        viewCommands.afterApply(command)
    }
    override fun showSelectedDataMatrix(dataMatrix: String) {
        val command =
            ShowSelectedDataMatrixCommand(
                dataMatrix
            )
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showSelectedDataMatrix(dataMatrix)
        }
        viewCommands.afterApply(command)
    }

    /**
     * A null expireDate is queued and forwarded unchanged; nothing here checks it, so the null
     * case is left to the view.
     */
    override fun showChZExpireDate(expireDate: Date?) {
        val command =
            ShowChZExpireDateCommand(
                expireDate
            )
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showChZExpireDate(expireDate)
        }
        viewCommands.afterApply(command)
    }

    override fun showSelectedName(name: String) {
        val command =
            ShowSelectedNameCommand(
                name
            )
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showSelectedName(name)
        }
        viewCommands.afterApply(command)
    }

    override fun showProductVariations(items: List<Pair<String, UUID>>) {
        val command =
            ShowProductVariationsCommand(
                items
            )
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showProductVariations(items)
        }
        viewCommands.afterApply(command)
    }

    override fun showSelectedExpireDate(expireDate: Date) {
        val command =
            ShowSelectedExpireDateCommand(
                expireDate
            )
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showSelectedExpireDate(expireDate)
        }
        viewCommands.afterApply(command)
    }

    override fun showSelectedQuantity(quantity: String) {
        val command =
            ShowSelectedQuantityCommand(
                quantity
            )
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showSelectedQuantity(quantity)
        }
        viewCommands.afterApply(command)
    }

    override fun showError(errorModel: UpdSetOnTapPresenter.ErrorModel) {
        val command =
            ShowErrorCommand(
                errorModel
            )
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showError(errorModel)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Commands without arguments are still created anew on each call, so two calls made while
     * detached queue two separate commands and the view receives the call twice when it attaches.
     */
    override fun showTapsNotFoundError() {
        val command = ShowTapsNotFoundErrorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showTapsNotFoundError()
        }
        viewCommands.afterApply(command)
    }

    override fun cleanError() {
        val command = CleanErrorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.cleanError()
        }
        viewCommands.afterApply(command)
    }

    /**
     * If no view is attached, this close request waits in the queue and runs when a view attaches,
     * after any commands queued before it.
     */
    override fun closeAndUpdateDocuments() {
        val command = CloseAndUpdateDocumentsCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.closeAndUpdateDocuments()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Enable and disable calls made while detached are both queued in call order; for example,
     * enable then disable replays as enable, disable, and the button ends disabled.
     */
    override fun enableRightButton() {
        val command = EnableRightButtonCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.enableRightButton()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Paired with enableRightButton through the same queue, so their relative order is kept.
     */
    override fun disableRightButton() {
        val command = DisableRightButtonCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.disableRightButton()
        }
        viewCommands.afterApply(command)
    }

    override fun hideLoadingState() {
        val command = HideLoadingStateCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.hideLoadingState()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Each command object keeps the arguments of one call, and Moxy calls apply with the attaching
     * view when it replays the queue. The first constructor argument is the tag, here matching the
     * method name, and the class reference selects the queue strategy.
     */
    inner class SetupCurrentTapDocumentCommand(
        val currentTapDocument: UpdSetBeerTapVM
    ) : ViewCommand<IUpdSetOnTapView>("setupCurrentTapDocument",
        OneExecutionStateStrategy::
        class.java) {
        /**
         * Repeats exactly the method that the outer override called, using the captured value.
         */
        override fun apply(view: IUpdSetOnTapView) {
            view.setupCurrentTapDocument(this.currentTapDocument)
        }
    }
    inner class SetupTapListCommand(
        val beerTaps: List<UpdBeerTapVM>
    ) : ViewCommand<IUpdSetOnTapView>("setupTapList", OneExecutionStateStrategy::
    class.java) {
        override fun apply(view: IUpdSetOnTapView) {
            view.setupTapList(this.beerTaps)
        }
    }
    inner class ShowSelectedTapCommand(
        val beerTapVM: UpdBeerTapVM
    ) : ViewCommand<IUpdSetOnTapView>("showSelectedTap", OneExecutionStateStrategy::
    class.java) {
        override fun apply(view: IUpdSetOnTapView) {
            view.showSelectedTap(this.beerTapVM)
        }
    }
    inner class ShowSelectedDataMatrixCommand(
        val dataMatrix: String
    ) : ViewCommand<IUpdSetOnTapView>("showSelectedDataMatrix", OneExecutionStateStrategy::
    class.java) {
        override fun apply(view: IUpdSetOnTapView) {
            view.showSelectedDataMatrix(this.dataMatrix)
        }
    }

    /**
     * Holds a nullable Date, matching the nullable parameter of showChZExpireDate.
     */
    inner class ShowChZExpireDateCommand(
        val expireDate: Date?
    ) : ViewCommand<IUpdSetOnTapView>("showChZExpireDate", OneExecutionStateStrategy::
    class.java) {
        override fun apply(view: IUpdSetOnTapView) {
            view.showChZExpireDate(this.expireDate)
        }
    }

    inner class ShowSelectedNameCommand(
        val name: String
    ) : ViewCommand<IUpdSetOnTapView>("showSelectedName", OneExecutionStateStrategy::
    class.java) {
        override fun apply(view: IUpdSetOnTapView) {
            view.showSelectedName(this.name)
        }
    }

    inner class ShowProductVariationsCommand(
        val items: List<Pair<String, UUID>>
    ) : ViewCommand<IUpdSetOnTapView>("showProductVariations", OneExecutionStateStrategy::
    class.java) {
        override fun apply(view: IUpdSetOnTapView) {
            view.showProductVariations(this.items)
        }
    }

    inner class ShowSelectedExpireDateCommand(
        val expireDate: Date
    ) : ViewCommand<IUpdSetOnTapView>("showSelectedExpireDate", OneExecutionStateStrategy::
    class.java) {
        override fun apply(view: IUpdSetOnTapView) {
            view.showSelectedExpireDate(this.expireDate)
        }
    }

    inner class ShowSelectedQuantityCommand(
        val quantity: String
    ) : ViewCommand<IUpdSetOnTapView>("showSelectedQuantity", OneExecutionStateStrategy::
    class.java) {
        override fun apply(view: IUpdSetOnTapView) {
            view.showSelectedQuantity(this.quantity)
        }
    }

    inner class ShowErrorCommand(
        val errorModel: UpdSetOnTapPresenter.ErrorModel
    ) : ViewCommand<IUpdSetOnTapView>("showError", OneExecutionStateStrategy::
    class.java) {
        override fun apply(view: IUpdSetOnTapView) {
            view.showError(this.errorModel)
        }
    }

    /**
     * Commands without arguments carry no state; apply only repeats the call.
     */
    inner class ShowTapsNotFoundErrorCommand : ViewCommand<IUpdSetOnTapView>("showTapsNotFoundError", OneExecutionStateStrategy::	class.java) {
        override fun apply(view: IUpdSetOnTapView) {
            view.showTapsNotFoundError()
        }
    }

    inner class CleanErrorCommand : ViewCommand<IUpdSetOnTapView>("cleanError",
        OneExecutionStateStrategy::
        class.java) {
        override fun apply(view: IUpdSetOnTapView) {
            view.cleanError()
        }
    }
    inner class CloseAndUpdateDocumentsCommand : ViewCommand<IUpdSetOnTapView>("closeAndUpdateDocuments", OneExecutionStateStrategy::	class.java) {
        override fun apply(view: IUpdSetOnTapView) {
            view.closeAndUpdateDocuments()
        }
    }
    inner class EnableRightButtonCommand : ViewCommand<IUpdSetOnTapView>("enableRightButton", OneExecutionStateStrategy::	class.java) {
        override fun apply(view: IUpdSetOnTapView) {
            view.enableRightButton()
        }
    }
    inner class DisableRightButtonCommand : ViewCommand<IUpdSetOnTapView>("disableRightButton", OneExecutionStateStrategy::	class.java) {
        override fun apply(view: IUpdSetOnTapView) {
            view.disableRightButton()
        }
    }
    /**
     * As with the other commands, a hideLoadingState issued before a view attaches is applied once
     * on attach.
     */
    inner class HideLoadingStateCommand : ViewCommand<IUpdSetOnTapView>("hideLoadingState", OneExecutionStateStrategy::	class.java) {
        override fun apply(view: IUpdSetOnTapView) {
            view.hideLoadingState()
        }
    }
}
