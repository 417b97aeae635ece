/*
 * Connects Moxy to EgaisFragment's presenter field through one PresenterField with the name
 * "presenter" and a null tag. It gets the presenter from the fragment's providePresenter and
 * writes it back to the field in bind, so the cast assumes an EgaisPresenter.
 */
package ru.altevel.egais.presentation.ui.fragment

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.altevel.egais.presentation.presenter.EgaisPresenter

class `EgaisFragment$$PresentersBinder` : moxy.PresenterBinder<EgaisFragment>() {

    inner class PresenterBinder : PresenterField<EgaisFragment>(
        "presenter",
        null,
        EgaisPresenter::class.java
    ) {

        override fun bind(target: EgaisFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as EgaisPresenter
        }

        override fun providePresenter(delegateTarget: EgaisFragment): MvpPresenter<*> {
            return delegateTarget.providePresenter()
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<EgaisFragment>> = listOf(
        PresenterBinder()
    ).toMutableList()
}
