/*
 * Links Moxy to the fragment's single presenter field. Moxy gets the field list from
 * getPresenterFields, creates the presenter through the fragment's own providePresenter, and then
 * calls bind to store it in the fragment.
 */
package ru.altevel.appointment.presentation.ui.fragment

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.altevel.appointment.presentation.presenter.AppointmentInfoPresenter

class `AppointmentInfoFragment$$PresentersBinder` : moxy.PresenterBinder<AppointmentInfoFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<AppointmentInfoFragment>> {
        val result = ArrayList<PresenterField<AppointmentInfoFragment>>(1)
        result.add(PresenterBinder())
        return result
    }

    inner class PresenterBinder : PresenterField<AppointmentInfoFragment>(
        "presenter",
        null,
        AppointmentInfoPresenter::class.java
    ) {
        override fun bind(target: AppointmentInfoFragment, presenter: MvpPresenter<*>) {
            // The cast throws if Moxy hands over a presenter of any other type.
            target.presenter = presenter as AppointmentInfoPresenter
        }

        override fun providePresenter(delegated: AppointmentInfoFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
