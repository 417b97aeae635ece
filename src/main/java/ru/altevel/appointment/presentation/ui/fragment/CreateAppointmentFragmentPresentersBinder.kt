/*
 * Tells Moxy about the fragment's single presenter field: the field named presenter, with no tag,
 * holding a CreateAppointmentPresenter. Moxy gets a new instance through the fragment's
 * providePresenter and uses bind to write the kept or new instance back into the fragment.
 */
package ru.altevel.appointment.presentation.ui.fragment

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.altevel.appointment.presentation.presenter.CreateAppointmentPresenter

class `CreateAppointmentFragment$$PresentersBinder` :
    moxy.PresenterBinder<CreateAppointmentFragment>() {
    override fun getPresenterFields(): List<PresenterField<CreateAppointmentFragment>> =
        listOf(PresenterBinder())

    inner class PresenterBinder : PresenterField<CreateAppointmentFragment>(
        "presenter",
        null,
        CreateAppointmentPresenter::class.java
    ) {
        override fun bind(fragment: CreateAppointmentFragment, presenter: MvpPresenter<*>) {
            // The cast assumes Moxy passes the instance built for this field.
            fragment.presenter = presenter as CreateAppointmentPresenter
        }

        override fun providePresenter(delegateView: CreateAppointmentFragment): MvpPresenter<*> =
            delegateView.providePresenter()
    }
}
