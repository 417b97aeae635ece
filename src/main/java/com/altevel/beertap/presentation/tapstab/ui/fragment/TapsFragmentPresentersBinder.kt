/*
 * Connects TapsFragment to Moxy through one presenter field named "presenter" with a null tag.
 * Creating a presenter goes through the fragment's providePresenter, and bind casts the instance
 * to TapsPresenter and stores it in the fragment's field.
 */
package com.altevel.beertap.presentation.tapstab.ui.fragment

import com.altevel.beertap.presentation.tapstab.presenter.TapsPresenter

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `TapsFragment$$PresentersBinder` : moxy.PresenterBinder<TapsFragment>() {

    inner class PresenterBinder : PresenterField<TapsFragment>(
        "presenter",
        null,
        TapsPresenter::class.java
    ) {

        override fun bind(target: TapsFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as TapsPresenter
        }

        override fun providePresenter(target: TapsFragment): MvpPresenter<*> {
            return target.providePresenter()
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<TapsFragment>> {
        return mutableListOf<PresenterField<TapsFragment>>(PresenterBinder())
    }
}
