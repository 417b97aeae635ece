/*
 * Tells Moxy which field of ChooseTapFragment holds a presenter, how to create that presenter and
 * how to set it. The single PresenterField, named "presenter", creates a ChooseTapPresenter by
 * calling the fragment's providePresenter. It then stores that presenter back into the field
 * through bind.
 */
package com.altevel.beertap.presentation.choose_tap.ui.fragment

import com.altevel.beertap.presentation.choose_tap.presenter.ChooseTapPresenter
import moxy.MvpPresenter
import moxy.presenter.PresenterField

/**
 * Часть реализации MvpView работы [ChooseTapFragment]
 */
class `ChooseTapFragment$$PresentersBinder` : moxy.PresenterBinder<ChooseTapFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<ChooseTapFragment>> = mutableListOf(
        PresenterBinder()
    )

    inner class PresenterBinder : PresenterField<ChooseTapFragment>(
        "presenter",
        null,
        ChooseTapPresenter::class.java
    ) {
        override fun bind(target: ChooseTapFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as ChooseTapPresenter
        }

        override fun providePresenter(delegateTarget: ChooseTapFragment): MvpPresenter<*> = delegateTarget.providePresenter()
    }
}
