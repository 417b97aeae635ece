/*
 * Relays every IOpenRouteView call from a presenter to the attached views through Moxy command
 * objects. Each method builds a command and passes it to viewCommands.beforeApply, then returns
 * early if no view is attached. Otherwise it calls every view and then afterApply. Commands tagged
 * OneExecutionStateStrategy wait for the next attached view and are dropped after one delivery.
 * Commands tagged AddToEndSingleStrategy keep only their latest instance and are replayed whenever
 * a view attaches.
 */
package ru.altevel.transport.presentation.contract

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.altevel.account.data.db.model.SellPoint
import ru.altevel.transport.data.db.model.TransportNumber

class `IOpenRouteView$$State` : MvpViewState<IOpenRouteView>(), IOpenRouteView {
    override fun showProgressDialog() {
        val command = ShowProgressDialogCommand()
        // Calling beforeApply before the view check is what lets a command be queued for a view
        // that attaches later.
        viewCommands.beforeApply(command)

        // Returning here leaves the queued command for delivery when a view attaches.
        if (hasNotView()) return

        views.forEach { it.showProgressDialog() }

        viewCommands.afterApply(command)
    }

    override fun showNumberError() {
        val command = ShowNumberErrorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showNumberError() }
        viewCommands.afterApply(command)
    }

    override fun closeProgressDialog(errorString: String) {
        val command = CloseProgressDialogCommand(errorString)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.closeProgressDialog(errorString) }

        viewCommands.afterApply(command)
    }

    override fun updateTransportNumber(number: String) {
        val command = UpdateTransportNumberCommand(number)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.updateTransportNumber(number) }

        viewCommands.afterApply(command)
    }

    override fun setTransportRoutes(routes: List<SellPoint>) {
        val command = SetTransportRoutesCommand(routes)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.setTransportRoutes(routes) }

        viewCommands.afterApply(command)
    }

    /**
     * The newest list replaces any earlier queued numbers before the early return, so a detached
     * period keeps only the latest list.
     */
    override fun setTransportNumbers(numbers: List<TransportNumber>) {
        val command = SetTransportNumbersCommand(numbers)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.setTransportNumbers(numbers) }

        viewCommands.afterApply(command)
    }

    /**
     * The listener lambda travels inside the command, so it is held until delivered and dropped
     * after one delivery.
     */
    override fun showNeedCloseFrDialog(onClickListener: () -> Unit) {
        val command = ShowNeedCloseFrDialogCommand(onClickListener)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showNeedCloseFrDialog(onClickListener) }

        viewCommands.afterApply(command)
    }

    override fun selectRoute(route: Int) {
        val command = SelectRouteCommand(route)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.selectRoute(route) }

        viewCommands.afterApply(command)
    }

    /**
     * Example: selectRoute(1) then selectRoute(3) with no view attached leaves only the second
     * command queued, so a view attaching later sees route 3.
     */
    inner class SelectRouteCommand(val route: Int) :
        ViewCommand<IOpenRouteView>("selectRoute", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IOpenRouteView) = view.selectRoute(route)
    }

    inner class ShowNeedCloseFrDialogCommand(val onClickListener: () -> Unit) :
        ViewCommand<IOpenRouteView>(
            "showNeedCloseFrDialog",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: IOpenRouteView) = view.showNeedCloseFrDialog(onClickListener)
    }

    inner class SetTransportNumbersCommand(val numbers: List<TransportNumber>) :
        ViewCommand<IOpenRouteView>(
            "setTransportNumbers",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: IOpenRouteView) = view.setTransportNumbers(numbers)
    }

    /**
     * Routes use one-time delivery while numbers are replayed, so a recreated view gets the number
     * list again but not the route list.
     */
    inner class SetTransportRoutesCommand(val routes: List<SellPoint>) :
        ViewCommand<IOpenRouteView>("setTransportRoutes", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IOpenRouteView) = view.setTransportRoutes(routes)
    }

    /**
     * The latest number string replaces any earlier one and is reapplied to every view that
     * attaches.
     */
    inner class UpdateTransportNumberCommand(val number: String) :
        ViewCommand<IOpenRouteView>(
            "updateTransportNumber",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: IOpenRouteView) = view.updateTransportNumber(number)
    }


    inner class CloseProgressDialogCommand(val errorString: String) :
        ViewCommand<IOpenRouteView>("closeProgressDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IOpenRouteView) = view.closeProgressDialog(errorString)
    }

    /**
     * Commands without arguments still need their own class, because the strategy works on command
     * instances.
     */
    inner class ShowNumberErrorCommand :
            ViewCommand<IOpenRouteView>("showNumberError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IOpenRouteView) = view.showNumberError()
    }

    inner class ShowProgressDialogCommand :
        ViewCommand<IOpenRouteView>("showProgressDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IOpenRouteView) = view.showProgressDialog()
    }
}
