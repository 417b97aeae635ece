/*
 * Lets the Moxy library manage the presenter property of ServiceSearchDialogFragment.
 * getPresenterFields returns a list with a single field descriptor. The library asks that
 * descriptor to create a presenter through the fragment's providePresenter, and it uses bind to
 * store an instance back into the fragment's presenter property.
 */
package ru.altevel.appointment.presentation.ui.fragment

import java.util.ArrayList

import moxy.MvpPresenter
import moxy.presenter.PresenterField

import ru.altevel.appointment.presentation.presenter.ServiceSearchPresenter

class `ServiceSearchDialogFragment$$PresentersBinder` : moxy.PresenterBinder<ServiceSearchDialogFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<ServiceSearchDialogFragment>> {
        val presenterBinders = ArrayList<PresenterField<ServiceSearchDialogFragment>>(1)

        var presenterField: PresenterField<ServiceSearchDialogFragment>
        presenterField = PresenterBinder()

        presenterBinders.add(presenterField)

        return presenterBinders
    }

    inner class PresenterBinder : PresenterField<ServiceSearchDialogFragment>(
        "presenter",
        null,
        ServiceSearchPresenter::class.java
    ) {
        override fun bind(
            target: ServiceSearchDialogFragment,
            presenter: MvpPresenter<*>
        ) {
            // The cast throws if the library supplies a presenter of any other type.
            target.presenter = presenter as ServiceSearchPresenter
        }

        override fun providePresenter(delegated: ServiceSearchDialogFragment): MvpPresenter<*>? {
            return delegated.providePresenter()
        }
    }
}
