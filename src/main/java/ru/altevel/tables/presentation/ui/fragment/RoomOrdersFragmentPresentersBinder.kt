/*
 * Tells Moxy that RoomOrdersFragment has one presenter field, named "presenter", with no tag and
 * of type RoomOrdersFragmentPresenter. providePresenter delegates creation to the fragment's own
 * Dagger-backed method, and bind casts the instance Moxy delivers back into the fragment's field.
 */
package ru.altevel.tables.presentation.ui.fragment

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.altevel.tables.presentation.presenter.RoomOrdersFragmentPresenter

class `RoomOrdersFragment$$PresentersBinder` : moxy.PresenterBinder<RoomOrdersFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<RoomOrdersFragment>> {
        return arrayListOf(PresenterBinder())
    }

    inner class PresenterBinder :
        PresenterField<RoomOrdersFragment>(
            "presenter",
            null,
            RoomOrdersFragmentPresenter::class.java
        ) {

        override fun bind(target: RoomOrdersFragment, presenter: MvpPresenter<*>?) {
            target.presenter = presenter as RoomOrdersFragmentPresenter
        }

        override fun providePresenter(delegateTarget: RoomOrdersFragment): MvpPresenter<*> {
            return delegateTarget.providePresenter()
        }
    }
}
