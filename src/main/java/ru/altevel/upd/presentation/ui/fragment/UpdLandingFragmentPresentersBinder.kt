/*
 * Links UpdLandingFragment's `presenter` field to Moxy. The binder lists exactly one presenter
 * field. Its providePresenter defers to the fragment's own providePresenter, and bind stores the
 * created instance back into the fragment's field.
 */
package ru.altevel.upd.presentation.ui.fragment

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.altevel.upd.presentation.presenter.UpdLandingPresenter

class `UpdLandingFragment$$PresentersBinder` : moxy.PresenterBinder<UpdLandingFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<UpdLandingFragment>> {
        val presenters = ArrayList<PresenterField<UpdLandingFragment>>(1)
        presenters.add(PresenterBinder())
        return presenters
    }

    inner class PresenterBinder : PresenterField<UpdLandingFragment>(
            "presenter",
            null,
            UpdLandingPresenter::class.java) {
        override fun bind(target: UpdLandingFragment, presenter: MvpPresenter<*>) {
            // The cast throws if a presenter of any other type is passed in.
            target.presenter = presenter as UpdLandingPresenter
        }

        override fun providePresenter(target: UpdLandingFragment): MvpPresenter<*> {
            return target.providePresenter()
        }
    }
}
