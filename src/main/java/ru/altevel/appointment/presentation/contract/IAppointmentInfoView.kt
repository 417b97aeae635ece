/*
 * Lists the calls a presenter makes on a single-appointment screen; IAppointmentInfoView$$State
 * queues and forwards each one.
 */
package ru.altevel.appointment.presentation.contract

import java.util.UUID

import moxy.MvpView

import ru.altevel.appointment.domain.model.AppointmentModel

interface IAppointmentInfoView : MvpView {

    fun showAppointmentInfo(appointment: AppointmentModel)

    fun showEditAppointment(id: UUID)

    fun dismissView()

    fun showDeleteConfirmDialog(appointmentId: UUID)

}
