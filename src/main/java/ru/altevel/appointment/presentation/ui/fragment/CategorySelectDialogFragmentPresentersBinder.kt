/*
 * Links CategorySelectDialogFragment to Moxy. getPresenterFields returns a single PresenterField
 * for the field named presenter, with a null tag and type CategorySearchPresenter. Moxy gets the
 * instance from the fragment's providePresenter, and bind then casts it and stores it in that
 * field.
 */
package ru.altevel.appointment.presentation.ui.fragment

import moxy.MvpPresenter
import moxy.presenter.PresenterField

import ru.altevel.appointment.presentation.presenter.CategorySearchPresenter

class `CategorySelectDialogFragment$$PresentersBinder` :
    moxy.PresenterBinder<CategorySelectDialogFragment>() {
    override fun getPresenterFields(): MutableList<moxy.presenter.PresenterField<in CategorySelectDialogFragment>> =
        arrayListOf(PresenterBinder())


    inner class PresenterBinder : PresenterField<CategorySelectDialogFragment>(
        "presenter", null,
        CategorySearchPresenter::class.java
    ) {

        override fun bind(target: CategorySelectDialogFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as CategorySearchPresenter
        }

        override fun providePresenter(delegateTarget: CategorySelectDialogFragment): MvpPresenter<*> =
            delegateTarget.providePresenter()

    }
}
