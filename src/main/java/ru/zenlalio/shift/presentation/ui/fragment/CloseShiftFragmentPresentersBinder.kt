/*
 * Connects CloseShiftFragment's presenter field to Moxy. It lists one presenter field, has the
 * fragment's providePresenter create the presenter, and writes that presenter back into
 * closeShiftPresenter.
 */
package ru.zenlalio.shift.presentation.ui.fragment

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.zenlalio.shift.presentation.presenter.CloseShiftPresenter

class `CloseShiftFragment$$PresentersBinder` : PresenterBinder<CloseShiftFragment>() {

    override fun getPresenterFields() = mutableListOf<PresenterField<in CloseShiftFragment>>()
        .also {
            it.add(
                CloseShiftPresenterBinder()
            )
        }

    /**
     * Describes the field by its name, a null tag and the presenter class.
     */
    inner class CloseShiftPresenterBinder : PresenterField<CloseShiftFragment>(
        "closeShiftPresenter",
        null,
        CloseShiftPresenter::class.java
    ) {
        override fun bind(delegate: CloseShiftFragment, presenter: MvpPresenter<*>) {
            // The cast throws if a presenter of another type is passed.
            delegate.closeShiftPresenter = presenter as CloseShiftPresenter
        }

        override fun providePresenter(delegate: CloseShiftFragment): MvpPresenter<*> {
            return delegate.providePresenter()
        }
    }
}
