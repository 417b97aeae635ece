/*
 * Links PvzFragment's presenter field to Moxy. The single PresenterField covers the "presenter"
 * field of type PvzPresenter. Its providePresenter delegates to the fragment's own factory, and
 * bind writes the created presenter into the field.
 */
package com.altevel.pvz.presentation.orders_screen.ui.fragment

import com.altevel.pvz.presentation.orders_screen.presenter.PvzPresenter

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `PvzFragment$$PresentersBinder` : moxy.PresenterBinder<PvzFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<PvzFragment>> {
        return mutableListOf<PresenterField<PvzFragment>>(
            PresenterBinder()
        )
    }

    inner class PresenterBinder :
        PresenterField<PvzFragment>("presenter", null, PvzPresenter::class.java) {
        override fun bind(target: PvzFragment, presenter: MvpPresenter<*>) {
            // The unchecked cast throws ClassCastException if Moxy passes any other presenter
            // type.
            target.presenter = presenter as PvzPresenter
        }

        override fun providePresenter(delegateTarget: PvzFragment): MvpPresenter<*> {
            return delegateTarget.providePresenter()
        }
    }
}
