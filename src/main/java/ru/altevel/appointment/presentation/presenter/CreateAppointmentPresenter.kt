/*
 * Drives the screen that creates or edits an appointment: it collects a client, service,
 * specialist, date, time and comment, then saves the client and then the appointment. Selections
 * arrive through view callbacks and dialog listeners, and each one sets a flag that
 * isAllFieldsAreFilled turns into the save button state. Choices cascade, so reopening an earlier
 * picker clears the later ones: service clears master, date and time, master clears date and time,
 * and date clears time. setAppointmentId loads an existing record, and setAppointment fills the
 * same fields and switches to edit mode, which decides later between creating and updating. Saving
 * starts in onAppointmentSave, which validates and stores the client before it calls
 * saveAppointment.
 */
package ru.altevel.appointment.presentation.presenter

import android.view.View

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.UUID

import javax.inject.Inject

import org.joda.time.LocalDate

import moxy.InjectViewState

import ru.altevel.appointment.data.db.model.Appointment
import ru.altevel.appointment.domain.CreateAppointmentUseCase
import ru.altevel.appointment.presentation.contract.ICreateAppointmentView
import ru.altevel.appointment.presentation.model.ErrorViewTypes
import ru.altevel.appointment.presentation.ui.dialog.AppointmentTimeDialog
import ru.altevel.base.R as BaseR
import ru.altevel.base.data.prefs.SellPointPreferencesHelper
import ru.altevel.base.presentation.presenter.BasePresenter
import ru.altevel.base.presentation.ui.dialogs.DatePickerDialog
import ru.altevel.base.providers.IBuildInfoProvider
import ru.altevel.base.utils.Validator
import ru.altevel.base.utils.analytics.SigmaAnalytics
import ru.altevel.base.utils.extensions.subscribeIOAndObserveMain
import ru.altevel.base.utils.extensions.timber
import ru.altevel.base.utils.isPhoneValid
import ru.altevel.clients.R as ClientsR
import ru.altevel.clients.data.db.model.CashBoxClient
import ru.altevel.clients.domain.ClientsInteractor
import ru.altevel.loyalty.domain.model.LoyaltyClient
import ru.altevel.mainmenu.data.db.model.Service
import ru.altevel.mainmenu.data.db.model.Specialist

@InjectViewState
class CreateAppointmentPresenter @Inject constructor(
    private val createAppointmentUseCase: CreateAppointmentUseCase,
    private val clientsInteractor: ClientsInteractor,
    private val sellPointPreferencesHelper: SellPointPreferencesHelper,
    private val buildInfoProvider: IBuildInfoProvider
) : BasePresenter<ICreateAppointmentView>(), DatePickerDialog.DateListener, AppointmentTimeDialog.TimeListener {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // The save button starts disabled because no service, master, date or time has been chosen
        // yet.
        viewState.changeRightButtonState(false)
    }

    /**
     * The HH:mm strings this format produces are what the time dialog lists and what
     * setSelectedTime later splits on the colon.
     */
    private val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
    private val dateFormat = SimpleDateFormat("dd MMMM", Locale.getDefault())
    /**
     * Starts as a blank Appointment in creation mode. setAppointment replaces it with the loaded
     * record, so saveAppointment then writes into that same object.
     */
    var currentAppointment: Appointment = Appointment()
    var currentClient: CashBoxClient = CashBoxClient()
    private var currentService: Service = Service()
    private var currentSpecialist = Specialist()
    /**
     * Defaults to CONFIRMED and changes only when a loaded appointment carries a status.
     */
    var status = Appointment.AppointmentStatusEnum.CONFIRMED
    /**
     * Epoch milliseconds of the chosen start. It stays 0 until a time is picked or an appointment
     * is loaded.
     */
    private var currentStartTime = 0L
    private var currentComment: String = ""

    /**
     * The last four flags gate the pickers and the save button. isClientSelected only decides in
     * saveClient whether currentClient is reused or a new client is built.
     */
    private var isClientSelected = false
    private var isServiceSelected = false
    private var isMasterSelected = false
    private var isDateSelected = false
    private var isTimeSelected = false
    /**
     * True until setAppointment runs. It is passed to the use case when saving, and it makes the
     * client-field handlers react only in edit mode.
     */
    private var isAppointmentCreation = true

    /**
     * Holds only the calendar day used by the date picker and the available-times query; the hour
     * and minute are kept in currentStartTime.
     */
    private var date = LocalDate()

    fun setAppointmentId(id: UUID) {
        // The record is loaded off the main thread and applied on it. A failed load is only
        // logged, so the screen stays in creation mode.
        createAppointmentUseCase.getAppointment(id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ appointment ->
                setAppointment(appointment)
            }, {
                timber().e(it)
            }).untilDestroy()
    }

    private fun setAppointment(appointment: Appointment) {
        currentAppointment = appointment
        appointment.client?.let { currentClient = it }
        appointment.service?.let { currentService = it }
        appointment.specialist?.let { currentSpecialist = it }
        appointment.status?.let { status = it }
        currentComment = appointment.notes
        currentStartTime = appointment.startTime

        // The picker's day is derived from the stored start time, so a later date or time change
        // starts from that day.
        date = LocalDate(currentStartTime)
        // All five flags are set together. A part missing from the record keeps the previous
        // current value.
        isClientSelected = true
        isServiceSelected = true
        isMasterSelected = true
        isDateSelected = true
        isTimeSelected = true

        appointment.client?.let { viewState.setClientData(it) }
        appointment.service?.let { viewState.setServiceData(it) }
        appointment.specialist?.let { viewState.setMasterData(it) }
        viewState.changeTimeFieldState(timeFormat.format(Date(currentStartTime)))
        viewState.changeDateFieldState(dateFormat.format(date.toDate()))
        viewState.changeCommentFieldState(currentComment)
        // Set last, so every later save updates this appointment instead of creating a new one.
        isAppointmentCreation = false
    }

    fun onClientSearchClick(view: View) {
        viewState.showClientSearchDialog()
        // Cleared so that a save made without picking a client builds a new client from the typed
        // data; onClientSelected sets it again.
        isClientSelected = false
    }

    fun saveClient(client: LoyaltyClient): Completable {
        // Reuses the selected client or creates a new one with the loyalty client's id
        return Single.fromCallable {
            var newClient: CashBoxClient
            if (isClientSelected) {
                newClient = currentClient
                newClient.isNew = false
            } else {
                newClient = CashBoxClient()
                newClient.id = client.id
                newClient.isNew = true
            }
            newClient
        }
            .map { c ->
                c.apply {
                    firstName = client.firstName
                    lastName = client.lastName
                    // Spaces are stripped, so "900 123 45" is stored as "90012345".
                    phones = client.phone.replace(" ", "")
                    email = client.email
                }
            }
            .flatMapCompletable {
                // Assigned before the save runs, so saveAppointment attaches this client,
                // including a newly created one.
                currentClient = it
                clientsInteractor.save(it, null)
            }
    }

    private fun validateAndShowError(client: LoyaltyClient): Boolean {
        // Every check runs instead of stopping at the first failure, so several field errors can
        // show at once, and each failure also hides progress. The result is true only when all
        // checks pass.
        var isValid = true
        val prefix = buildInfoProvider.phonePrefix

        if (!client.phone.startsWith(prefix)) {
            // The prefix is written back into the client. With prefix P, an input of "123" becomes
            // "P123" and is validated and saved in that form.
            client.phone = prefix + client.phone
        }

        // Because the prefix was just prepended, an empty field now equals the prefix and is
        // caught by the second test.
        if (client.phone.isEmpty() || client.phone == prefix) {
            viewState.showClientError(ClientsR.string.client_dialog_fragment_empty_phone, ErrorViewTypes.PHONE)
            viewState.hideProgress()
            isValid = false
        } else if (!isPhoneValid(client.phone, buildInfoProvider.isKirgizia)) {
            viewState.showClientError(ClientsR.string.client_dialog_fragment_invalid_phone, ErrorViewTypes.PHONE)
            viewState.hideProgress()
            isValid = false
        }

        if (client.firstName.isEmpty()) {
            viewState.showClientError(BaseR.string.error_message_empty_name, ErrorViewTypes.NAME)
            viewState.hideProgress()
            isValid = false
        }

        if (client.lastName.isEmpty()) {
            viewState.showClientError(BaseR.string.error_message_empty_last_name, ErrorViewTypes.L_NAME)
            viewState.hideProgress()
            isValid = false
        }

        if (!Validator.isEmailValid(client.email)) {
            viewState.showClientError(ClientsR.string.client_dialog_fragment_invalid_email, ErrorViewTypes.EMAIL)
            viewState.hideProgress()
            isValid = false
        }
        return isValid
    }

    fun onMasterSelectClick(view: View) {
        // The specialist picker is given currentService, so it opens only after a service is
        // chosen. A new master invalidates any chosen date and time.
        if (isServiceSelected) {
            viewState.showMasterSelectDialog(currentService)
            isDateSelected = false
            isTimeSelected = false
            viewState.changeDateFieldState()
            viewState.changeTimeFieldState()
        }
        isAllFieldsAreFilled()
    }

    fun onServiceSelectClick(view: View) {
        // The service picker is always available. Every later selection is cleared because it
        // depends on the service.
        viewState.showServiceSelectDialog()
        isMasterSelected = false
        isDateSelected = false
        isTimeSelected = false
        viewState.changeMasterFieldState()
        viewState.changeDateFieldState()
        viewState.changeTimeFieldState()
        isAllFieldsAreFilled()
    }

    fun onDateSelectorClicked(view: View) {
        // Needs both service and master. The dialog opens on the current day, and picking a new
        // date drops the chosen time.
        if (isServiceSelected && isMasterSelected) {
            viewState.showDateSelectorDialog(date.toDate())
            isTimeSelected = false
            viewState.changeTimeFieldState()
        }
        isAllFieldsAreFilled()
    }

    fun onTimeSelectorClicked(view: View) {
        // Available times depend on specialist, day and service, so all three must be set. The
        // times are formatted to HH:mm on the IO thread; an empty list reports that there are no
        // free slots, and a failed query is shown as the specialist not working.
        if (isServiceSelected && isMasterSelected && isDateSelected) {
            createAppointmentUseCase.getAvailableTimes(currentSpecialist, date, currentService)
                .map { list ->
                    list.map {
                        timeFormat.format(it)
                    }
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ availableTimes ->
                    if (availableTimes.isNotEmpty()) {
                        viewState.showTimeSelectorDialog(availableTimes)
                    } else {
                        viewState.showClientError(
                            ClientsR.string.toast_no_available_times,
                            ErrorViewTypes.NO_AVAILABLE_TIMES
                        )
                    }
                }, {
                    timber().e(it)
                    viewState.showClientError(
                        ClientsR.string.toast_specialist_doesnt_work,
                        ErrorViewTypes.NO_AVAILABLE_TIMES
                    )
                })
                .untilDestroy()
        }
        isAllFieldsAreFilled()
    }

    fun onClientSelected(loyaltyClient: LoyaltyClient) {
        SigmaAnalytics.clientAddToAppointment()
        // Looks the loyalty client up among the stored clients. If none is found, an error is
        // shown and currentClient keeps its earlier value, which is still displayed and marked as
        // selected.
        clientsInteractor.getClientById(loyaltyClient.id)
            ?.let {
                currentClient = it
            } ?: viewState.showClientError(BaseR.string.toast_create_appintment_error, ErrorViewTypes.CREATE_ERROR)
        viewState.setClientData(currentClient)
        isClientSelected = true
        isAllFieldsAreFilled()
    }

    fun onServiceSelected(service: Service) {
        SigmaAnalytics.serviceAddToAppointment()
        currentService = service
        viewState.setServiceData(service)
        isServiceSelected = true
        isAllFieldsAreFilled()
    }

    fun onClientPhoneModified(phone: String) {
        // Only edit mode reacts here: a phone that differs from the stored first number
        // re-evaluates the button, and an unchanged one disables it. In creation mode nothing
        // happens.
        if (!isAppointmentCreation && phone != currentClient.firstPhoneNum) isAllFieldsAreFilled()
        else if (!isAppointmentCreation) viewState.changeRightButtonState(false)
    }

    fun onCommentTextChanged(comment: String) {
        // Unlike the client fields, this works in both modes. It compares against the previous
        // text, so only a real change re-evaluates the button.
        if (comment != currentComment) isAllFieldsAreFilled()
        currentComment = comment
    }

    fun onClientNameModified(name: String) {
        // Same rule as the phone handler, compared against the stored first name.
        if (!isAppointmentCreation && name != currentClient.firstName) isAllFieldsAreFilled()
        else if (!isAppointmentCreation) viewState.changeRightButtonState(false)
    }

    fun onClientSurnameModified(surname: String) {
        // Same rule, compared against the stored last name.
        if (!isAppointmentCreation && surname != currentClient.lastName) isAllFieldsAreFilled()
        else if (!isAppointmentCreation) viewState.changeRightButtonState(false)
    }

    fun onClientEmailModified(email: String) {
        // Same rule, compared against the stored email.
        if (!isAppointmentCreation && email != currentClient.email) isAllFieldsAreFilled()
        else if (!isAppointmentCreation) viewState.changeRightButtonState(false)
    }

    fun onMasterSelected(specialist: Specialist) {
        SigmaAnalytics.masterAddToAppointment()
        currentSpecialist = specialist
        viewState.setMasterData(specialist)
        isMasterSelected = true
        isAllFieldsAreFilled()
    }

    override fun setSelectedDate(date: Date) {
        // Only the day part of the picked Date is kept; the time of day comes from
        // setSelectedTime.
        this.date = LocalDate.fromDateFields(date)
        viewState.changeDateFieldState(dateFormat.format(this.date.toDate()))
        isDateSelected = true
        isAllFieldsAreFilled()
    }

    override fun setSelectedTime(time: String) {
        // An empty string clears the time and its flag, which disables the save button.
        if (time.isNotEmpty()) {
            SigmaAnalytics.timeAddToAppointment()
            val calendar = Calendar.getInstance()
            calendar.time = this.date.toDate()
            // The start is built from the selected day at start of day plus the HH:mm parts, so
            // "14:30" gives 14:30 on that day in the default time zone.
            calendar.set(Calendar.HOUR_OF_DAY, time.substringBefore(':').toInt())
            calendar.set(Calendar.MINUTE, time.substringAfter(':').toInt())
            currentStartTime = calendar.timeInMillis
            viewState.changeTimeFieldState(time)
            isTimeSelected = true
        } else {
            viewState.changeTimeFieldState()
            isTimeSelected = false
        }
        isAllFieldsAreFilled()
    }

    fun onAppointmentSave(client: LoyaltyClient) {
        val error = validateAndShowError(client)
        // The flag is true when validation passed. The client is saved only for valid input, and
        // the appointment is saved only after the client save completes.
        if (error) {
            saveClient(client)
                .subscribeIOAndObserveMain()
                .subscribe({
                    saveAppointment()
                }, {
                    // Reset so that a retry builds a new client instead of reusing the one that
                    // failed to save.
                    isClientSelected = false
                    viewState.showClientError(ClientsR.string.toast_create_appintment_error, ErrorViewTypes.CREATE_ERROR)
                    viewState.hideProgress()
                }).untilDetach()
        }
    }

    private fun saveAppointment() {
        // The fields are checked again here. When service, master, date or time is missing,
        // nothing is written and no callback runs.
        if (isAllFieldsAreFilled()) {
            currentAppointment.startTime = currentStartTime
            currentAppointment.client = currentClient
            currentAppointment.status = status
            currentAppointment.service = currentService
            currentAppointment.specialist = currentSpecialist
            // The sell point is read from preferences at save time, not taken from the loaded
            // record.
            currentAppointment.sellPointId = sellPointPreferencesHelper.getSellPointId()
            currentAppointment.notes = currentComment

            // isAppointmentCreation tells the use case whether this is a new appointment or an
            // edit of the loaded one.
            createAppointmentUseCase.saveAppointment(currentAppointment, isAppointmentCreation)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    timber().i("Success create appointment: $currentAppointment")
                    viewState.showClientSuccess()
                    // On success the screen closes. On failure it stays open with progress hidden,
                    // so the user can try again.
                    viewState.dismissView()
                }, {
                    timber().e(it)
                    viewState.showClientError(BaseR.string.toast_create_appintment_error, ErrorViewTypes.CREATE_ERROR)
                    viewState.hideProgress()
                }).untilDetach()
        }
    }

    private fun isAllFieldsAreFilled(): Boolean {
        // The client is not part of this check, because it comes in through onAppointmentSave.
        // Each call also pushes the result to the save button, so callers rely on that side effect
        // as well as on the return value.
        val isFilled = isServiceSelected && isMasterSelected && isDateSelected && isTimeSelected
        viewState.changeRightButtonState(isFilled)
        return isFilled
    }
}
