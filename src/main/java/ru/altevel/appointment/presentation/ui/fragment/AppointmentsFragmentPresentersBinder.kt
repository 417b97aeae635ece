/*
 * Connects Moxy to AppointmentsFragment's single presenter field. Moxy reads the field list from
 * getPresenterFields, creates the presenter through the fragment's providePresenter, and stores it
 * with bind.
 */
package ru.altevel.appointment.presentation.ui.fragment

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.altevel.appointment.presentation.presenter.AppointmentPresenter

/** Generated **/
class `AppointmentsFragment$$PresentersBinder` : moxy.PresenterBinder<AppointmentsFragment>() {
    class PresenterBinder: PresenterField<AppointmentsFragment>("presenter", null, AppointmentPresenter::class.java  ) {
        override fun bind(target: AppointmentsFragment, presenter: MvpPresenter<*>) {
            // The cast throws if Moxy supplies any other presenter type.
            target.presenter = presenter as AppointmentPresenter
        }
        override fun providePresenter(delegateProvider: AppointmentsFragment): MvpPresenter<*>{
            return delegateProvider.providePresenter()  ;
        }
    }
    override fun getPresenterFields(): MutableList<PresenterField<AppointmentsFragment>> {
        val presenters = ArrayList<PresenterField<AppointmentsFragment>>(1)
        presenters.add(PresenterBinder())
        return presenters
    }
}
