/*
 * Tells Moxy how to fill BoardsFragment's presenter field. The single PresenterField returned by
 * getPresenterFields gets its presenter from the fragment's providePresenter, and bind then stores
 * that presenter in target.presenter.
 */
package ru.altevel.tables.presentation.ui.fragment

import java.util.ArrayList

import moxy.MvpPresenter
import moxy.presenter.PresenterField

import ru.altevel.tables.presentation.presenter.BoardsFragmentPresenter

class `BoardsFragment$$PresentersBinder` : moxy.PresenterBinder<BoardsFragment>() {

    inner class PresenterBinder : PresenterField<BoardsFragment>(
        "presenter",
        null,
        BoardsFragmentPresenter::class.java
    ) {
        override fun bind(target: BoardsFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if Moxy passes any presenter other than a
            // BoardsFragmentPresenter.
            target.presenter = presenter as BoardsFragmentPresenter
        }

        override fun providePresenter(delegated: BoardsFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<BoardsFragment>> {
        val presenters = ArrayList<PresenterField<BoardsFragment>>(1)
        presenters.add(PresenterBinder())
        return presenters
    }
}
