/*
 * Tells Moxy how to create and attach the fragment's single presenter. Its one field entry asks
 * the fragment itself to build the presenter through providePresenter, then casts the result and
 * writes it into the fragment's public presenter property.
 */
package ru.altevel.upd.presentation.ui.fragment

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.altevel.upd.presentation.presenter.UpdDocumentsListPresenter

class `UpdDocumentsListFragment$$PresentersBinder` : moxy.PresenterBinder<UpdDocumentsListFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<UpdDocumentsListFragment>> {
        return ArrayList<PresenterField<UpdDocumentsListFragment>>(1).also {
            it.add(PresenterBinder())
        }
    }

    inner class PresenterBinder : PresenterField<UpdDocumentsListFragment>(
        "presenter",
        null,
        UpdDocumentsListPresenter::class.java,
    ) {
        override fun bind(target: UpdDocumentsListFragment, presenter: MvpPresenter<*>) {
            // The cast holds because the fragment's providePresenter returns an
            // UpdDocumentsListPresenter. The property must stay writable from outside the fragment
            // for this assignment.
            target.presenter = presenter as UpdDocumentsListPresenter
        }

        override fun providePresenter(delegateTarget: UpdDocumentsListFragment): MvpPresenter<*> {
            return delegateTarget.providePresenter()
        }
    }
}
