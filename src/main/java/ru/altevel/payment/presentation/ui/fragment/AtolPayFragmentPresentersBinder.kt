/*
 * Registers with Moxy the fragment's one presenter field, named "presenter", with a null tag and
 * type AtolPayPresenter. Creation is delegated to the fragment's providePresenter, and bind writes
 * the resulting instance back into that field.
 */
package ru.altevel.payment.presentation.ui.fragment

import java.util.ArrayList
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.altevel.payment.presentation.presenter.AtolPayPresenter

class `AtolPayFragment$$PresentersBinder` : PresenterBinder<AtolPayFragment>() {
    override fun getPresenterFields(): List<PresenterField<AtolPayFragment>> {
        val presenters: MutableList<PresenterField<AtolPayFragment>> = ArrayList(1)
        presenters.add(
            object : PresenterField<AtolPayFragment>(
                "presenter", null,
                AtolPayPresenter::class.java
            ) {
                override fun bind(target: AtolPayFragment, presenter: MvpPresenter<*>) {
                    // The cast holds because providePresenter below only ever returns an
                    // AtolPayPresenter.
                    target.presenter = presenter as AtolPayPresenter
                }

                override fun providePresenter(delegateTag: AtolPayFragment): MvpPresenter<*> {
                    return delegateTag.providePresenter()
                }
            }
        )
        return presenters
    }
}
