/*
 * Links UpdInitialFragment's `presenter` field to Moxy. The binder reports one presenter field.
 * Its providePresenter calls the fragment's own providePresenter to create the instance, and bind
 * writes that instance back into the fragment.
 */
package ru.altevel.upd.presentation.ui.fragment

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.altevel.upd.presentation.presenter.UpdInitialPresenter

class `UpdInitialFragment$$PresentersBinder` : moxy.PresenterBinder<UpdInitialFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<UpdInitialFragment>> {
        val presenters = ArrayList<PresenterField<UpdInitialFragment>>(1)
        presenters.add(PresenterBinder())
        return presenters
    }

    inner class PresenterBinder : PresenterField<UpdInitialFragment>(
            "presenter",
            null,
            UpdInitialPresenter::class.java) {
        override fun bind(target: UpdInitialFragment, presenter: MvpPresenter<*>) {
            // The cast throws if Moxy hands over a presenter of any other type.
            target.presenter = presenter as UpdInitialPresenter
        }

        override fun providePresenter(target: UpdInitialFragment): MvpPresenter<*> {
            return target.providePresenter()
        }
    }
}
