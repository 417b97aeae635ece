/*
 * Links UpdActivity's presenter field to Moxy. The binder exposes a single PresenterField that
 * gets new presenters from the activity's providePresenter and writes the presenter Moxy holds
 * back into the activity's presenter field.
 */
package ru.altevel.upd.presentation.ui.activity

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.altevel.upd.presentation.presenter.UpdPresenter

class `UpdActivity$$PresentersBinder` : moxy.PresenterBinder<UpdActivity>() {

    override fun getPresenterFields(): MutableList<PresenterField<UpdActivity>> {
        val presenters = ArrayList<PresenterField<UpdActivity>>(1)
        presenters.add(PresenterBinder())
        return presenters
    }

    inner class PresenterBinder : PresenterField<UpdActivity>(
        "presenter",
        null,
        UpdPresenter::class.java
    ) {
        override fun bind(target: UpdActivity, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if Moxy passes a presenter of another class.
            target.presenter = presenter as UpdPresenter
        }

        override fun providePresenter(delegateTarget: UpdActivity): MvpPresenter<*> {
            return delegateTarget.providePresenter()
        }
    }

}
