/*
 * Stands between a Moxy presenter and the single-appointment screen. Each of the four
 * IAppointmentInfoView overrides builds a ViewCommand from its arguments, queues it through
 * viewCommands, and then calls the same method on every attached view. All four commands use
 * AddToEndStrategy, so the queue keeps every call in call order. A view that attaches later is
 * replayed the whole history, a dismissView included.
 */
package ru.altevel.appointment.presentation.contract

import java.util.UUID

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndStrategy

import ru.altevel.appointment.domain.model.AppointmentModel

class `IAppointmentInfoView$$State` : MvpViewState<IAppointmentInfoView>(), IAppointmentInfoView {

    /**
     * Show appointment info ViewCommand.
     *
     */
    inner class ShowAppointmentInfoCommand(val appointment: AppointmentModel) :
        ViewCommand<IAppointmentInfoView>("showAppointmentInfo", AddToEndStrategy::class.java) {
        /**
         * Runs when Moxy replays the queue to a newly attached view, handing over the
         * AppointmentModel captured at call time.
         */
        override fun apply(view: IAppointmentInfoView) {
            view.showAppointmentInfo(appointment)
        }
    }

    override fun showAppointmentInfo(appointment: AppointmentModel) {
        val command = ShowAppointmentInfoCommand(appointment)
        // Queuing happens before the view check, so a call made while no view is attached is still
        // stored and later replayed.
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showAppointmentInfo(appointment)
        }
        // Only reached when views exist; under AddToEndStrategy afterApply leaves the command in
        // the queue, so the early return above loses nothing.
        viewCommands.afterApply(command)
    }

    /**
     * Show edit appointment information ViewCommand.
     *
     */
    inner class ShowEditAppointmentCommand(val id: UUID) :
        ViewCommand<IAppointmentInfoView>("showEditAppointment", AddToEndStrategy::class.java) {
        override fun apply(view: IAppointmentInfoView) {
            view.showEditAppointment(id)
        }
    }

    override fun showEditAppointment(id: UUID) {
        val command = ShowEditAppointmentCommand(id)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showEditAppointment(id)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Dismiss view ViewCommand.
     *
     */
    inner class DismissViewCommand :
        ViewCommand<IAppointmentInfoView>("dismissView", AddToEndStrategy::class.java) {
        override fun apply(view: IAppointmentInfoView) {
            view.dismissView()
        }
    }

    override fun dismissView() {
        // DismissViewCommand carries no data, so every call queues a new instance; three calls
        // mean three dismissView replays on the next attach.
        val command = DismissViewCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.dismissView()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Show delete confirm dialog ViewCommand.
     *
     */
    inner class ShowDeleteConfirmDialogCommand(val appointmentId: UUID) :
        ViewCommand<IAppointmentInfoView>("showDeleteConfirmDialog", AddToEndStrategy::class.java) {
        override fun apply(view: IAppointmentInfoView) {
            view.showDeleteConfirmDialog(appointmentId)
        }
    }

    override fun showDeleteConfirmDialog(appointmentId: UUID) {
        // Because the command stays queued, a view attaching later again receives
        // showDeleteConfirmDialog for the same appointmentId.
        val command = ShowDeleteConfirmDialogCommand(appointmentId)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showDeleteConfirmDialog(appointmentId)
        }
        viewCommands.afterApply(command)
    }

}
