/*
 * Gives Moxy a new IAppointmentsView$$State on every getViewState call, so no two presenters share
 * one view state.
 */
package ru.altevel.appointment.presentation.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import ru.altevel.appointment.presentation.contract.`IAppointmentsView$$State`

class `AppointmentPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `IAppointmentsView$$State`()
}
