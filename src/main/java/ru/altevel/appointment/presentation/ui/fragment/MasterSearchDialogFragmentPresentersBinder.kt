/*
 * Links MasterSearchDialogFragment to Moxy. getPresenterFields returns a single PresenterField for
 * the field named presenter, with a null tag and type MasterSearchPresenter. Moxy gets the
 * instance from the fragment's providePresenter, which also sets the presenter's service, and bind
 * then casts it and stores it in that field.
 */
package ru.altevel.appointment.presentation.ui.fragment

import moxy.MvpPresenter
import moxy.presenter.PresenterField

import ru.altevel.appointment.presentation.presenter.MasterSearchPresenter

class `MasterSearchDialogFragment$$PresentersBinder`: moxy.PresenterBinder<MasterSearchDialogFragment>() {
    override fun getPresenterFields(): MutableList<moxy.presenter.PresenterField<in MasterSearchDialogFragment>> = arrayListOf(PresenterBinder())


   inner class PresenterBinder: moxy.presenter.PresenterField<MasterSearchDialogFragment>(
        "presenter", null,
        MasterSearchPresenter::class.java) {

        override fun bind(target: MasterSearchDialogFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as MasterSearchPresenter
        }

        override fun providePresenter(delegateTarget: MasterSearchDialogFragment): MvpPresenter<*>  =
                delegateTarget.providePresenter()

    }
}
