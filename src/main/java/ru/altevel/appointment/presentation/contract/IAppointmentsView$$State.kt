/*
 * Sits between a Moxy presenter and the appointments screen. Each of the eight overrides builds a
 * ViewCommand holding its arguments and hands it to viewCommands.beforeApply. If a view is
 * attached, it then calls the same method directly on each view before afterApply. One queue
 * serves all commands, so replay order across methods matches call order: for example, setDate,
 * showProgress(true) and setAppointments are replayed in exactly that sequence.
 */
package ru.altevel.appointment.presentation.contract

import java.util.Date

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

import org.joda.time.LocalDate

import ru.altevel.appointment.domain.model.AppointmentModel
import ru.altevel.mainmenu.domain.model.ProductCardModel

/**
 * Every command except showProductDetailsDialog, which runs once, uses AddToEndStrategy and none
 * replaces an earlier one. A view attaching later
 * receives the full history in order, for example showProgress(true) followed by
 * showProgress(false).
 */
class `IAppointmentsView$$State` : MvpViewState<IAppointmentsView>(), IAppointmentsView {

    /**
     * Set appointments ViewCommand.
     *
     */
    inner class SetAppointmentsCommand(val appointmentsModel: List<AppointmentModel>, val isListView: Boolean, val date: Date) :
        ViewCommand<IAppointmentsView>("setAppointments", AddToEndStrategy::class.java) {
        /**
         * Replays with the list, list-mode flag and Date captured when setAppointments was called.
         */
        override fun apply(view: IAppointmentsView) {
            view.setAppointments(appointmentsModel, isListView, date)
        }
    }

    override fun setAppointments(appointmentsModel: List<AppointmentModel>, isListView: Boolean, date: Date) {
        val command = SetAppointmentsCommand(appointmentsModel, isListView, date)
        // Queued before the view check, so appointments set while no view is attached still reach
        // the view that attaches next.
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setAppointments(appointmentsModel, isListView, date)
        }
        // Under AddToEndStrategy afterApply keeps the command, so every setAppointments call stays
        // in history and a new view receives all of them, the last one last.
        viewCommands.afterApply(command)
    }

    /**
     * Close fragment ViewCommand.
     *
     */
    inner class CloseFragmentCommand :
        ViewCommand<IAppointmentsView>("closeFragment", AddToEndStrategy::class.java) {
        override fun apply(view: IAppointmentsView) {
            view.closeFragment()
        }
    }

    override fun closeFragment() {
        // Kept in history like the others, so a view attaching after closeFragment was called
        // receives closeFragment again during replay.
        val command = CloseFragmentCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.closeFragment()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Show product details dialog ViewCommand.
     *
     */
    inner class ShowProductDetailsDialogCommand(val itemModel: ProductCardModel) :
        ViewCommand<IAppointmentsView>("showProductDetailsDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IAppointmentsView) {
            view.showProductDetailsDialog(itemModel)
        }
    }

    override fun showProductDetailsDialog(itemModel: ProductCardModel) {
        val command = ShowProductDetailsDialogCommand(itemModel)
        viewCommands.beforeApply(command)
        // With no view attached the one-shot command waits in the queue and is delivered to the
        // next view that attaches.
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showProductDetailsDialog(itemModel)
        }
        // OneExecutionStateStrategy removes the command here, after delivery, so later attaches do
        // not receive showProductDetailsDialog again.
        viewCommands.afterApply(command)
    }

    /**
     * Show progress ViewCommand.
     *
     */
    inner class ShowProgressCommand(val show: Boolean) :
        ViewCommand<IAppointmentsView>("showProgress", AddToEndStrategy::class.java) {
        override fun apply(view: IAppointmentsView) {
            view.showProgress(show)
        }
    }

    /**
     * No earlier ShowProgressCommand is dropped, so the progress state a new view ends in is the
     * one from the last call.
     */
    override fun showProgress(show: Boolean) {
        val command = ShowProgressCommand(show)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showProgress(show)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Show select date dialog ViewCommand.
     *
     */
    inner class ShowSelectDateDialogCommand(val date: Date) :
        ViewCommand<IAppointmentsView>("showSelectDateDialog", AddToEndStrategy::class.java) {
        override fun apply(view: IAppointmentsView) {
            view.showSelectDateDialog(date)
        }
    }

    /**
     * The Date is stored in the command, so a replay calls showSelectDateDialog again with the
     * date given at call time.
     */
    override fun showSelectDateDialog(date: Date) {
        val command = ShowSelectDateDialogCommand(date)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showSelectDateDialog(date)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Set date ViewCommand.
     *
     */
    inner class SetDateCommand(val date: LocalDate) :
        ViewCommand<IAppointmentsView>("setDate", AddToEndStrategy::class.java) {
        /**
         * Takes a Joda LocalDate, while setAppointments and showSelectDateDialog take
         * java.util.Date.
         */
        override fun apply(view: IAppointmentsView) {
            view.setDate(date)
        }
    }

    override fun setDate(date: LocalDate) {
        val command = SetDateCommand(date)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setDate(date)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Show appointment info ViewCommand.
     *
     */
    inner class ShowAppointmentInfoCommand(val appointment: AppointmentModel) :
        ViewCommand<IAppointmentsView>("showAppointmentInfo", AddToEndStrategy::class.java) {
        override fun apply(view: IAppointmentsView) {
            view.showAppointmentInfo(appointment)
        }
    }

    /**
     * Each call adds an entry, so showing info for two appointments replays both
     * showAppointmentInfo calls in order.
     */
    override fun showAppointmentInfo(appointment: AppointmentModel) {
        val command = ShowAppointmentInfoCommand(appointment)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showAppointmentInfo(appointment)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Show create appointment button ViewCommand.
     *
     */
    inner class ShowCreateAppointmentButtonCommand(val isVisible: Boolean) :
        ViewCommand<IAppointmentsView>("showCreateAppointmentButton", AddToEndStrategy::class.java) {
        override fun apply(view: IAppointmentsView) {
            view.showCreateAppointmentButton(isVisible)
        }
    }

    /**
     * Visibility toggles accumulate like showProgress; replay ends on the last isVisible value
     * passed.
     */
    override fun showCreateAppointmentButton(isVisible: Boolean) {
        val command = ShowCreateAppointmentButtonCommand(isVisible)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showCreateAppointmentButton(isVisible)
        }
        viewCommands.afterApply(command)
    }

}
