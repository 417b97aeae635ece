/*
 * Buffers calls that a presenter makes on the document screen's view and forwards them to every
 * attached view. Each interface method is turned into a command object, passed to the Moxy
 * view-command queue, and then applied directly to the views currently attached. All commands use
 * the one-execution strategy. A call made while no view is attached stays queued and is replayed
 * once when a view attaches. A call that reaches the views is dropped from the queue after it
 * runs. The inner command classes hold each call's arguments so the replay can repeat the exact
 * call later.
 */
package ru.altevel.upd.presentation.contract

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.altevel.upd.data.network.model.Storehouse
import ru.altevel.upd.data.network.model.UpdDocumentInnerErrorDetails
import ru.altevel.upd.presentation.model.UpdDocument
import ru.altevel.upd.presentation.model.UpdDocumentItem

/**
 * Acts as the view the presenter talks to, so every method here implements the interface twice
 * over: it records the call as a command and it forwards it to the real views. Each method follows
 * the same order of steps, and changing that order changes whether a call survives while the
 * screen is detached.
 */
class `IUpdDocumentView$$State` : MvpViewState<IUpdDocumentView>(), IUpdDocumentView {

    /**
     * Template for every method below. The command is built first and given to beforeApply, which
     * under the one-execution strategy appends it to the queue. If no view is attached, the method
     * returns early and the command waits in the queue. Otherwise each attached view is called
     * directly, and afterApply lets the strategy remove the command so it is not replayed again.
     */
    override fun showErrorDocument(number: String) {
        val command = ShowErrorDocumentCommand(number)
        // This must run before the view check; otherwise a call made while detached would never be
        // stored and the view would miss it after reattaching.
        viewCommands.beforeApply(command)

        // Returning here skips afterApply on purpose, so the queued command stays until a view
        // attaches and Moxy replays it.
        if (hasNotView()) return

        // Every attached view gets the same arguments; with two views attached the call runs
        // twice, once on each.
        for (view in views) {
            view.showErrorDocument(number)
        }
        // Runs only after every view has handled the call; this is what keeps a one-execution
        // command from being replayed on the next attach.
        viewCommands.afterApply(command)

    }

    /**
     * The Int and String overloads get separate command classes because their payloads differ.
     * Both still carry the same tag, "showErrorMessage".
     */
    override fun showErrorMessage(message: Int) {
        val command = ShowErrorMessageCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showErrorMessage(message)
        }
        viewCommands.afterApply(command)

    }

    /**
     * Uses ShowErrorMessage1Command, the numbered class that keeps the String overload apart from
     * the Int one.
     */
    override fun showErrorMessage(message: String) {
        val command = ShowErrorMessage1Command(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showErrorMessage(message)
        }
        viewCommands.afterApply(command)

    }

    /**
     * A null document is stored and forwarded unchanged. This method does not skip or replace
     * null; the views receive it as given.
     */
    override fun updateWithDocument(document: UpdDocument?) {
        val command = UpdateWithDocumentCommand(document)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.updateWithDocument(document)
        }
        viewCommands.afterApply(command)

    }

    /**
     * The Int argument is stored as is and passed through without any check.
     */
    override fun showLoadingIndicator(message: Int) {
        val command = ShowLoadingIndicatorCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showLoadingIndicator(message)
        }
        viewCommands.afterApply(command)

    }

    /**
     * Show and hide are separate queued commands, not a single toggled state. If show then hide
     * are both called while detached, both are replayed in that order on attach, so the indicator
     * ends hidden.
     */
    override fun hideLoadingIndicator() {
        val command = HideLoadingIndicatorCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.hideLoadingIndicator()
        }
        viewCommands.afterApply(command)

    }

    /**
     * Kept apart from the main loading indicator; this pair is queued and replayed independently
     * of showLoadingIndicator and hideLoadingIndicator.
     */
    override fun showInnerLoadingIndicator() {
        val command = ShowInnerLoadingIndicatorCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showInnerLoadingIndicator()
        }
        viewCommands.afterApply(command)

    }

    /**
     * The same ordering rule applies: a show and a hide issued while detached are both replayed,
     * in the order they were called.
     */
    override fun hideInnerLoadingIndicator() {
        val command = HideInnerLoadingIndicatorCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.hideInnerLoadingIndicator()
        }
        viewCommands.afterApply(command)

    }

    /**
     * The command stores both lists as given; removedGtins may be null and stays null through the
     * replay.
     */
    override fun showSelectStorehouseDialog(storehouses: List<Storehouse>, removedGtins: List<UpdDocumentInnerErrorDetails>?) {
        val command = ShowSelectStorehouseDialogCommand(storehouses, removedGtins)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showSelectStorehouseDialog(storehouses, removedGtins)
        }
        viewCommands.afterApply(command)

    }

    /**
     * No arguments are involved, so replaying the command simply opens the dialog again on the
     * newly attached view.
     */
    override fun showReasonDialog() {
        val command = ShowReasonDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showReasonDialog()
        }
        viewCommands.afterApply(command)

    }

    /**
     * The message string is captured in the command, so a replay shows the text that was passed at
     * the time of the call.
     */
    override fun showConfirmCorrectDialog(message: String) {
        val command = ShowConfirmCorrectDialogCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showConfirmCorrectDialog(message)
        }
        viewCommands.afterApply(command)

    }

    /**
     * Success, fail and already-found scan results are three distinct commands. Each scan result
     * issued while detached is queued separately, and all of them replay in the order they
     * occurred.
     */
    override fun showSuccessDataMatrixScan() {
        val command = ShowSuccessDataMatrixScanCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showSuccessDataMatrixScan()
        }
        viewCommands.afterApply(command)

    }

    override fun showFailDataMatrixScan() {
        val command = ShowFailDataMatrixScanCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showFailDataMatrixScan()
        }
        viewCommands.afterApply(command)

    }

    /**
     * Duplicates are not merged: two already-found results reported while detached produce two
     * replays.
     */
    override fun showAlreadyFoundDataMatrixScan() {
        val command = ShowAlreadyFoundDataMatrixScanCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showAlreadyFoundDataMatrixScan()
        }
        viewCommands.afterApply(command)

    }

    override fun showDataMatrixWarningDialog() {
        val command = ShowDataMatrixWarningDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showDataMatrixWarningDialog()
        }
        viewCommands.afterApply(command)

    }

    /**
     * The whole-list overload and the index overload share the tag "updateDataMatrixList" but use
     * different command classes. Both may sit in the queue together and replay in call order.
     */
    override fun updateDataMatrixList(documentItems: List<UpdDocumentItem>) {
        val command = UpdateDataMatrixListCommand(documentItems)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.updateDataMatrixList(documentItems)
        }
        viewCommands.afterApply(command)

    }

    /**
     * The index is not checked against any list here; the value the caller supplied is forwarded
     * and replayed as is.
     */
    override fun updateDataMatrixList(documentItemIndex: Int, documentItem: UpdDocumentItem) {
        val command = UpdateDataMatrixList1Command(documentItemIndex, documentItem)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.updateDataMatrixList(documentItemIndex, documentItem)
        }
        viewCommands.afterApply(command)

    }

    /**
     * This method and the four message methods that follow each keep the caller's list reference
     * in their command without copying it. Any change made to that list before a replay is seen by
     * the view.
     */
    override fun showGtinParcingFailMessage(gtins: List<UpdDocumentInnerErrorDetails>) {
        val command = ShowGtinParcingFailMessageCommand(gtins)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showGtinParcingFailMessage(gtins)
        }
        viewCommands.afterApply(command)

    }

    override fun showProductTypeNotSupportedMessage(gtins: List<UpdDocumentInnerErrorDetails>) {
        val command = ShowProductTypeNotSupportedMessageCommand(gtins)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showProductTypeNotSupportedMessage(gtins)
        }
        viewCommands.afterApply(command)

    }

    override fun showMarkingDesagregateNotFoundMessage(gtins: List<UpdDocumentInnerErrorDetails>) {
        val command = ShowMarkingDesagregateNotFoundMessageCommand(gtins)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showMarkingDesagregateNotFoundMessage(gtins)
        }
        viewCommands.afterApply(command)

    }

    override fun showProductTypeNotFoundMessage(gtins: List<UpdDocumentInnerErrorDetails>) {
        val command = ShowProductTypeNotFoundMessageCommand(gtins)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showProductTypeNotFoundMessage(gtins)
        }
        viewCommands.afterApply(command)

    }

    /**
     * Same pattern as the other GTIN message methods; only the command class and the view method
     * differ.
     */
    override fun showAfterAcceptanceMessage(gtins: List<UpdDocumentInnerErrorDetails>) {
        val command = ShowAfterAcceptanceMessageCommand(gtins)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showAfterAcceptanceMessage(gtins)
        }
        viewCommands.afterApply(command)

    }

    /**
     * The full body string is held in the command until it is applied, so a large body stays in
     * memory while no view is attached.
     */
    override fun saveFile(fileName: String, body: String) {
        val command = SaveFileCommand(fileName, body)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.saveFile(fileName, body)
        }
        viewCommands.afterApply(command)

    }

    /**
     * Has no arguments; its one-execution queuing is identical to the dialog methods above.
     */
    override fun showUnstructedDocumentConfirmation() {
        val command = ShowUnstructedDocumentConfirmationCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showUnstructedDocumentConfirmation()
        }
        viewCommands.afterApply(command)

    }

    /**
     * Both values are captured together, so a replay reports the same resource and success flag
     * that were passed.
     */
    override fun showFileDownloadStatus(resId: Int, success: Boolean) {
        val command = ShowFileDownloadStatusCommand(resId, success)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showFileDownloadStatus(resId, success)
        }
        viewCommands.afterApply(command)

    }

    /**
     * Each command class pairs a tag with the strategy class that controls its queuing. Its apply
     * method repeats the original view call using the arguments it stored. The command classes
     * below follow the same shape.
     */
    inner class ShowFileDownloadStatusCommand(val resId: Int, val success: Boolean) : ViewCommand<IUpdDocumentView>("showFileDownloadStatus", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IUpdDocumentView) {
            view.showFileDownloadStatus(resId, success)
        }
    }

    inner class ShowUnstructedDocumentConfirmationCommand : ViewCommand<IUpdDocumentView>("showUnstructedDocumentConfirmation", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IUpdDocumentView) {
            view.showUnstructedDocumentConfirmation()
        }
    }

    /**
     * The fileName and body captured at call time are exactly what a replay passes to the view.
     */
    inner class SaveFileCommand(val fileName: String, val body: String) : ViewCommand<IUpdDocumentView>("saveFile", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IUpdDocumentView) {
            view.saveFile(fileName, body)
        }
    }

    inner class ShowAfterAcceptanceMessageCommand(val gtins: List<UpdDocumentInnerErrorDetails>) : ViewCommand<IUpdDocumentView>("showAfterAcceptanceMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IUpdDocumentView) {
            view.showAfterAcceptanceMessage(gtins)
        }
    }

    inner class ShowProductTypeNotFoundMessageCommand(val gtins: List<UpdDocumentInnerErrorDetails>) : ViewCommand<IUpdDocumentView>("showProductTypeNotFoundMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IUpdDocumentView) {
            view.showProductTypeNotFoundMessage(gtins)
        }
    }

    inner class ShowMarkingDesagregateNotFoundMessageCommand(val gtins: List<UpdDocumentInnerErrorDetails>) : ViewCommand<IUpdDocumentView>("showMarkingDesagregateNotFoundMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IUpdDocumentView) {
            view.showMarkingDesagregateNotFoundMessage(gtins)
        }
    }

    inner class ShowProductTypeNotSupportedMessageCommand(val gtins: List<UpdDocumentInnerErrorDetails>) : ViewCommand<IUpdDocumentView>("showProductTypeNotSupportedMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IUpdDocumentView) {
            view.showProductTypeNotSupportedMessage(gtins)
        }
    }

    inner class ShowGtinParcingFailMessageCommand(val gtins: List<UpdDocumentInnerErrorDetails>) : ViewCommand<IUpdDocumentView>("showGtinParcingFailMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IUpdDocumentView) {
            view.showGtinParcingFailMessage(gtins)
        }
    }

    /**
     * The numeral suffix separates this class from UpdateDataMatrixListCommand. It carries the
     * same tag, which only matters to a strategy that matches commands by tag.
     */
    inner class UpdateDataMatrixList1Command(val documentItemIndex: Int, val documentItem: UpdDocumentItem) : ViewCommand<IUpdDocumentView>("updateDataMatrixList", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IUpdDocumentView) {
            view.updateDataMatrixList(documentItemIndex, documentItem)
        }
    }

    inner class UpdateDataMatrixListCommand(val documentItems: List<UpdDocumentItem>) : ViewCommand<IUpdDocumentView>("updateDataMatrixList", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IUpdDocumentView) {
            view.updateDataMatrixList(documentItems)
        }
    }

    inner class ShowDataMatrixWarningDialogCommand : ViewCommand<IUpdDocumentView>("showDataMatrixWarningDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IUpdDocumentView) {
            view.showDataMatrixWarningDialog()
        }
    }

    inner class ShowAlreadyFoundDataMatrixScanCommand : ViewCommand<IUpdDocumentView>("showAlreadyFoundDataMatrixScan", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IUpdDocumentView) {
            view.showAlreadyFoundDataMatrixScan()
        }
    }

    inner class ShowFailDataMatrixScanCommand : ViewCommand<IUpdDocumentView>("showFailDataMatrixScan", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IUpdDocumentView) {
            view.showFailDataMatrixScan()
        }
    }

    inner class ShowSuccessDataMatrixScanCommand : ViewCommand<IUpdDocumentView>("showSuccessDataMatrixScan", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IUpdDocumentView) {
            view.showSuccessDataMatrixScan()
        }
    }

    inner class ShowConfirmCorrectDialogCommand(val message: String) : ViewCommand<IUpdDocumentView>("showConfirmCorrectDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IUpdDocumentView) {
            view.showConfirmCorrectDialog(message)
        }
    }

    inner class ShowReasonDialogCommand : ViewCommand<IUpdDocumentView>("showReasonDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IUpdDocumentView) {
            view.showReasonDialog()
        }
    }

    /**
     * The nullable parameter type is kept, so a replay can pass null for removedGtins.
     */
    inner class ShowSelectStorehouseDialogCommand(val storehouses: List<Storehouse>, val removedGtins: List<UpdDocumentInnerErrorDetails>?) : ViewCommand<IUpdDocumentView>("showSelectStorehouseDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IUpdDocumentView) {
            view.showSelectStorehouseDialog(storehouses, removedGtins)
        }
    }

    inner class HideInnerLoadingIndicatorCommand : ViewCommand<IUpdDocumentView>("hideInnerLoadingIndicator", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IUpdDocumentView) {
            view.hideInnerLoadingIndicator()
        }
    }

    inner class ShowInnerLoadingIndicatorCommand : ViewCommand<IUpdDocumentView>("showInnerLoadingIndicator", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IUpdDocumentView) {
            view.showInnerLoadingIndicator()
        }
    }

    inner class HideLoadingIndicatorCommand : ViewCommand<IUpdDocumentView>("hideLoadingIndicator", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IUpdDocumentView) {
            view.hideLoadingIndicator()
        }
    }

    inner class ShowLoadingIndicatorCommand(val message: Int) : ViewCommand<IUpdDocumentView>("showLoadingIndicator", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IUpdDocumentView) {
            view.showLoadingIndicator(message)
        }
    }

    /**
     * The stored document may be null, matching the nullable parameter of updateWithDocument.
     */
    inner class UpdateWithDocumentCommand(val document: UpdDocument?) : ViewCommand<IUpdDocumentView>("updateWithDocument", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IUpdDocumentView) {
            view.updateWithDocument(document)
        }
    }

    /**
     * Shares the tag "showErrorMessage" with ShowErrorMessageCommand; the two are told apart by
     * their class and payload type.
     */
    inner class ShowErrorMessage1Command(val message: String) : ViewCommand<IUpdDocumentView>("showErrorMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IUpdDocumentView) {
            view.showErrorMessage(message)
        }
    }

    inner class ShowErrorMessageCommand(val message: Int) : ViewCommand<IUpdDocumentView>("showErrorMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IUpdDocumentView) {
            view.showErrorMessage(message)
        }
    }

    /**
     * The last command class; apply repeats showErrorDocument with the stored number.
     */
    inner class ShowErrorDocumentCommand(val number: String) : ViewCommand<IUpdDocumentView>("showErrorDocument", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IUpdDocumentView) {
            view.showErrorDocument(number)
        }
    }
}
