/*
 * Relays every IEndRouteView call from a presenter to the attached views through Moxy command
 * objects. Each method wraps its arguments in a command and hands it to viewCommands.beforeApply.
 * If a view is attached, it then calls every attached view directly and finishes with afterApply.
 * All commands here carry SkipStrategy, so none is kept for a view that attaches later, and a call
 * made while no view is attached reaches nobody.
 */
package ru.altevel.transport.presentation.contract

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.SkipStrategy
import ru.zenlalio.shift.presentation.model.CloseShiftViewModel
import ru.altevel.transport.data.db.model.TransportType

class `IEndRouteView$$State` : MvpViewState<IEndRouteView>(), IEndRouteView {
    override fun fillForm(closeShiftViewModel: CloseShiftViewModel) {
        val command = FillFormCommand(closeShiftViewModel)
        // beforeApply runs first so the command's strategy could record it even when no view is
        // attached; SkipStrategy records nothing.
        viewCommands.beforeApply(command)

        // With no attached view the method stops here and afterApply is never reached.
        if (hasNotView()) return

        // Every attached view receives the same arguments in turn.
        views.forEach { it.fillForm(closeShiftViewModel) }

        // afterApply lets the strategy drop or keep the command once it has been delivered.
        viewCommands.afterApply(command)
    }

    /**
     * showSnackBar and the methods below repeat the fillForm sequence, each with its own command
     * class.
     */
    override fun showSnackBar(messageId: Int, isError: Boolean) {
        val command = ShowSnackBarCommand(messageId, isError)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showSnackBar(messageId, isError) }

        viewCommands.afterApply(command)
    }

    override fun showErrorMessage(errorMessage: String) {
        val command = ShowErrorMessageCommand(errorMessage)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showErrorMessage(errorMessage) }

        viewCommands.afterApply(command)
    }

    override fun showOpenShiftView() {
        val command = ShowOpenShiftViewCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showOpenShiftView() }

        viewCommands.afterApply(command)
    }

    override fun closeProgressDialog() {
        val command = CloseProgressDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.closeProgressDialog() }

        viewCommands.afterApply(command)
    }

    override fun showProgressDialog(header: Int, text: Int) {
        val command = ShowProgressDialogCommand(header, text)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showProgressDialog(header, text) }

        viewCommands.afterApply(command)
    }

    /**
     * The TransportType is only forwarded to the views, never inspected here.
     */
    override fun setTransportType(type: TransportType) {
        val command = SetTransportTypeCommand(type)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.setTransportType(type) }

        viewCommands.afterApply(command)
    }

    /**
     * The strategy class passed to ViewCommand, not the interface annotation, decides how
     * viewCommands handles this command; the string is its tag.
     */
    inner class FillFormCommand(val closeShiftViewModel: CloseShiftViewModel) :
        ViewCommand<IEndRouteView>("fillForm", SkipStrategy::class.java) {
        override fun apply(view: IEndRouteView) = view.fillForm(closeShiftViewModel)
    }

    inner class ShowSnackBarCommand(val messageId: Int, val isError: Boolean) :
        ViewCommand<IEndRouteView>("showSnackBar", SkipStrategy::class.java) {
        override fun apply(view: IEndRouteView) = view.showSnackBar(messageId, isError)
    }


    inner class ShowErrorMessageCommand(val errorMessage: String) :
        ViewCommand<IEndRouteView>("showErrorMessage", SkipStrategy::class.java) {
        override fun apply(view: IEndRouteView) = view.showErrorMessage(errorMessage)
    }

    inner class ShowOpenShiftViewCommand :
        ViewCommand<IEndRouteView>("showOpenShiftView", SkipStrategy::class.java) {
        override fun apply(view: IEndRouteView) = view.showOpenShiftView()
    }

    inner class CloseProgressDialogCommand :
        ViewCommand<IEndRouteView>("closeProgressDialog", SkipStrategy::class.java) {
        override fun apply(view: IEndRouteView) = view.closeProgressDialog()
    }

    inner class ShowProgressDialogCommand(val header: Int, val text: Int) :
        ViewCommand<IEndRouteView>("showProgressDialog", SkipStrategy::class.java) {
        override fun apply(view: IEndRouteView) = view.showProgressDialog(header, text)
    }

    inner class SetTransportTypeCommand(val type: TransportType) :
        ViewCommand<IEndRouteView>("setTransportType", SkipStrategy::class.java) {
        override fun apply(view: IEndRouteView) = view.setTransportType(type)
    }
}
