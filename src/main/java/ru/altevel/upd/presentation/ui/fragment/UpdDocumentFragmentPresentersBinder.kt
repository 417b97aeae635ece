/*
 * Registers exactly one presenter field named presenter, with no tag. Its binder fetches the
 * instance through the fragment's providePresenter and assigns the presenter it is given back into
 * the fragment.
 */
package ru.altevel.upd.presentation.ui.fragment

import java.util.ArrayList
import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.altevel.upd.presentation.presenter.UpdDocumentPresenter

class `UpdDocumentFragment$$PresentersBinder` : moxy.PresenterBinder<UpdDocumentFragment>() {
    inner class PresenterBinder : PresenterField<UpdDocumentFragment>(
        "presenter",
        null,
        UpdDocumentPresenter::class.java
    ) {
        override fun bind(
            target: UpdDocumentFragment,
            presenter: MvpPresenter<*>
        ) {
            // The cast assumes the presenter given here is an UpdDocumentPresenter.
            target.presenter = presenter as UpdDocumentPresenter
        }

        override fun providePresenter(
            delegated: UpdDocumentFragment
        ): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<UpdDocumentFragment>> {
        // Sized for the single field.
        val items: MutableList<PresenterField<UpdDocumentFragment>> = ArrayList(1)
        items.add(PresenterBinder())
        return items
    }
}
