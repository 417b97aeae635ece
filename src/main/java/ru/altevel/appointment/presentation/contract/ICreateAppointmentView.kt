/*
 * Declares the calls a presenter makes on the appointment screen: open pickers for client,
 * service, master, date and time, fill in chosen values, enable or disable the later fields and
 * the right button, and report progress, errors, success or closing. Extending MvpView lets Moxy
 * route these calls through a view state.
 */
package ru.altevel.appointment.presentation.contract

import java.util.Date

import moxy.MvpView

import ru.altevel.appointment.presentation.model.ErrorViewTypes
import ru.altevel.clients.data.db.model.CashBoxClient
import ru.altevel.mainmenu.data.db.model.Service
import ru.altevel.mainmenu.data.db.model.Specialist

interface ICreateAppointmentView : MvpView {

    fun showClientSearchDialog()
    fun showServiceSelectDialog()
    fun showMasterSelectDialog(service: Service)
    fun showDateSelectorDialog(date: Date)
    fun showTimeSelectorDialog(times: List<String>)

    fun setClientData(client: CashBoxClient)
    fun setServiceData(service: Service)
    fun setMasterData(specialist: Specialist)

    fun setClientDataInactive()
    fun setServiceDataInactive()

    /**
     * Both parameters have defaults, so a bare call sets empty text and enabled. Overriding
     * classes cannot repeat defaults, so Kotlin takes them from this declaration.
     */
    fun changeMasterFieldState(textToShow:String = "", enabled: Boolean = true)
    fun changeDateFieldState(textToShow: String = "", enabled: Boolean = true)
    fun changeTimeFieldState(textToShow: String = "", enabled: Boolean = true)
    fun changeCommentFieldState(textToShow: String = "", enabled: Boolean = true)

    fun showProgress()
    fun hideProgress()
    fun showClientError(message: Int, errorType: ErrorViewTypes)
    fun showClientSuccess()
    fun changeRightButtonState(isActive: Boolean = false)

    fun dismissView()

}
