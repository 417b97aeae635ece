/*
 * Moxy binder for BoardsActivity that declares its one presenter field, obtains the instance from
 * the activity's providePresenter and writes it into the activity's presenter property.
 */
package ru.altevel.tables.presentation.ui.activity

import moxy.MvpPresenter
import moxy.presenter.PresenterField

import ru.altevel.tables.presentation.presenter.BoardsActivityPresenter

class `BoardsActivity$$PresentersBinder` : moxy.PresenterBinder<BoardsActivity>() {
    inner class PresenterBinder : PresenterField<BoardsActivity>("presenter",
            null, BoardsActivityPresenter::class.java) {
        override fun bind(target: BoardsActivity, presenter: MvpPresenter<*>) {
            // The cast assumes Moxy passes back the presenter this field provided.
            target.presenter = presenter as BoardsActivityPresenter
        }

        override fun providePresenter(delegateTarget: BoardsActivity): MvpPresenter<*> {
            // Delegating here means the presenter comes from the activity's Dagger injection, not
            // from a default constructor.
            return delegateTarget.providePresenter()
        }
    }

    override fun getPresenterFields(): List<PresenterField<BoardsActivity>> {
        return arrayListOf<PresenterField<BoardsActivity>>(PresenterBinder())
    }
}
