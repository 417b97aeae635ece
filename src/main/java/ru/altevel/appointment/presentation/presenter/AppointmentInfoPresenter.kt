/*
 * Shows one appointment's details and turns the view's edit and delete actions into view commands.
 * When the view attaches with appointmentId already set, the presenter subscribes to the shared
 * appointment subject. It loads the appointment then, and again on each emission. Every load maps
 * the use case result to an AppointmentModel and hands it to the view. A confirmed delete runs the
 * use case and then dismisses the view. All subscriptions end on detach.
 */
package ru.altevel.appointment.presentation.presenter

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.UUID
import javax.inject.Inject
import moxy.InjectViewState
import ru.altevel.appointment.domain.AppointmentOrderSubjectProvider
import ru.altevel.appointment.domain.AppointmentUseCase
import ru.altevel.appointment.domain.model.AppointmentModel
import ru.altevel.appointment.presentation.contract.IAppointmentInfoView
import ru.altevel.base.presentation.presenter.BasePresenter
import ru.altevel.base.utils.extensions.subscribeIOAndObserveMain
import ru.altevel.base.utils.extensions.timber

@InjectViewState
class AppointmentInfoPresenter @Inject constructor(
    private val appointmentUseCase: AppointmentUseCase
) : BasePresenter<IAppointmentInfoView>() {

    /**
     * Must be assigned before attachView; if it is still null then, nothing is loaded.
     */
    var appointmentId: UUID? = null

    override fun attachView(view: IAppointmentInfoView) {
        super.attachView(view)
        timber().d("attachView uuid = $appointmentId")
        appointmentId?.let {
            subscribeToAppointmentSubject(it)
        }
    }

    fun onEdit(id: UUID) {
        viewState.showEditAppointment(id)
    }

    fun onDeleteBtnClick(appointmentId: UUID) {
        viewState.showDeleteConfirmDialog(appointmentId)
    }

    fun onDelete(appointmentId: UUID) {
        // The view is dismissed only once the deletion completes.
        appointmentUseCase.deleteAppointment(appointmentId).subscribeIOAndObserveMain().subscribe {
            viewState.dismissView()
        }.untilDetach()
    }

    fun loadAppointment(appointmentId: UUID) {
        timber().d("loadAppointment uuid = $appointmentId")
        appointmentUseCase.getTimeBoundedAppointmentById(appointmentId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map {
                timber().d("TimeBoundedAppointment = $it")
                AppointmentModel.fromTimeBoundedAppointment(it)
            }
            .subscribe({ model ->
                timber().e("Find appointment = $model")
                // A null mapping result leaves the view showing whatever it had before.
                if (model != null) {
                    viewState.showAppointmentInfo(model)
                }
            }, { e ->
                timber().e(e.localizedMessage)
            }).untilDetach()
    }

    // Loads the appointment on subscribe and reloads it on every subject emission
    private fun subscribeToAppointmentSubject(appointmentId: UUID) {
        AppointmentOrderSubjectProvider.appointmentSubject
            .subscribeOn(Schedulers.io())
            .doOnSubscribe {
                loadAppointment(appointmentId)
            }.doOnNext {
                loadAppointment(appointmentId)
            }
            .subscribe().untilDetach()
    }
}
