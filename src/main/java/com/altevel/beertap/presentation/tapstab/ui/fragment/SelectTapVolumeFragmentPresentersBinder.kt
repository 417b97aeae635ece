/*
 * Connects SelectTapVolumeFragment to Moxy through one presenter field named "presenter" with a
 * null tag. Moxy asks the fragment's providePresenter for a new instance, and bind writes the
 * resulting instance back into the fragment's presenter field, casting it to
 * SelectTapVolumePresenter.
 */
package com.altevel.beertap.presentation.tapstab.ui.fragment

import com.altevel.beertap.presentation.tapstab.presenter.SelectTapVolumePresenter

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `SelectTapVolumeFragment$$PresentersBinder` : moxy.PresenterBinder<SelectTapVolumeFragment>() {

    inner class PresenterBinder : PresenterField<SelectTapVolumeFragment>(
        "presenter",
        null,
        SelectTapVolumePresenter::class.java
    ) {

        override fun bind(target: SelectTapVolumeFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as SelectTapVolumePresenter
        }

        override fun providePresenter(target: SelectTapVolumeFragment): MvpPresenter<*> {
            return target.providePresenter()
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<SelectTapVolumeFragment>> {
        return mutableListOf<PresenterField<SelectTapVolumeFragment>>(PresenterBinder())
    }
}
