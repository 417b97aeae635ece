/*
 * Tells Moxy which view state backs the appointment info presenter, returning a new
 * IAppointmentInfoView$$State on every getViewState call.
 */
package ru.altevel.appointment.presentation.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import ru.altevel.appointment.presentation.contract.`IAppointmentInfoView$$State`

class `AppointmentInfoPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `IAppointmentInfoView$$State`()
}
