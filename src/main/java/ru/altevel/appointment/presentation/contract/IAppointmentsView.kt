/*
 * Declares the calls a presenter makes on the appointments screen: data, date and progress updates
 * plus closing and dialogs. Two calls take java.util.Date, while setDate takes a Joda LocalDate.
 */
package ru.altevel.appointment.presentation.contract

import java.util.Date

import moxy.MvpView

import org.joda.time.LocalDate

import ru.altevel.appointment.domain.model.AppointmentModel
import ru.altevel.mainmenu.domain.model.ProductCardModel

interface IAppointmentsView : MvpView {

    fun setAppointments(appointmentsModel: List<AppointmentModel>, isListView: Boolean, date: Date)

    fun closeFragment()

    fun showProductDetailsDialog(itemModel: ProductCardModel)

    fun showProgress(show: Boolean)

    fun showSelectDateDialog(date: Date)

    fun setDate(date: LocalDate)

    fun showAppointmentInfo(appointment: AppointmentModel)

    fun showCreateAppointmentButton(isVisible: Boolean)
}
