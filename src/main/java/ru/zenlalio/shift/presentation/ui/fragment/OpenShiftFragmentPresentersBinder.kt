/*
 * Lets Moxy fill OpenShiftFragment's presenter field. OpenShiftPresenterBinder names the field,
 * gets the instance from the fragment's providePresenter and assigns it back in bind.
 */
package ru.zenlalio.shift.presentation.ui.fragment

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

import ru.zenlalio.shift.presentation.presenter.OpenShiftPresenter

class `OpenShiftFragment$$PresentersBinder` : PresenterBinder<OpenShiftFragment>() {
    inner class OpenShiftPresenterBinder : PresenterField<OpenShiftFragment>(
        "openShiftPresenter",
        null,
        OpenShiftPresenter::class.java
    ) {
        override fun bind(target: OpenShiftFragment, presenter: MvpPresenter<*>?) {
            // Casts to the field's exact type, which throws if the presenter is of another type or
            // null.
            target.openShiftPresenter = presenter as OpenShiftPresenter
        }

        override fun providePresenter(target: OpenShiftFragment): MvpPresenter<*> {
            return target.providePresenter()
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<OpenShiftFragment>> {
        // Capacity 1 matches the fragment's one presenter field.
        val list = ArrayList<PresenterField<OpenShiftFragment>>(1)
        list.add(OpenShiftPresenterBinder())
        return list
    }
}
