/*
 * Connects the fragment's presenter field to Moxy. getPresenterFields returns one PresenterField
 * for "presenter". Its providePresenter delegates to the fragment's own providePresenter, and bind
 * writes the created or restored instance back into the field.
 */
package ru.altevel.upd.presentation.ui.fragment

import moxy.MvpPresenter
import moxy.presenter.PresenterField

import ru.altevel.upd.presentation.presenter.UpdSetOnTapPresenter

/**
 * Класс, который управляет presenter'ом
 */
class `UpdSetOnTapFragment$$PresentersBinder` : moxy.PresenterBinder<UpdSetOnTapFragment>() {
    override fun getPresenterFields(): List<PresenterField<UpdSetOnTapFragment>> =
        mutableListOf<PresenterField<UpdSetOnTapFragment>>().apply {
            add(PresenterBinder())
        }

    inner class PresenterBinder :
        PresenterField<UpdSetOnTapFragment>("presenter", null, UpdSetOnTapPresenter::class.java) {

        override fun bind(target: UpdSetOnTapFragment, presenter: MvpPresenter<*>?) {
            // The cast throws if Moxy passes a presenter of another type.
            target.presenter = presenter as UpdSetOnTapPresenter
        }

        override fun providePresenter(delegateTarget: UpdSetOnTapFragment): MvpPresenter<*> {
            return delegateTarget.providePresenter()
        }
    }
}
