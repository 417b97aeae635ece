/*
 * Lets Moxy put a UpdBeerTapDocumentPresenter into the fragment's presenter property.
 * getPresenterFields returns a single field. Moxy gets an instance from that field's
 * providePresenter, which delegates to the fragment's own providePresenter, and then passes the
 * instance it keeps to bind, which casts and assigns it.
 */
package ru.altevel.upd.presentation.ui.fragment

import java.util.ArrayList
import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.altevel.upd.presentation.presenter.UpdBeerTapDocumentPresenter

class `UpdBeerTapDocumentFragment$$PresentersBinder` : moxy.PresenterBinder<UpdBeerTapDocumentFragment>() {
    inner class PresenterBinder : PresenterField<UpdBeerTapDocumentFragment>(
        "presenter",
        null,
        UpdBeerTapDocumentPresenter::class.java
    ) {
        override fun bind(
            target: UpdBeerTapDocumentFragment,
            presenter: MvpPresenter<*>
        ) {
            target.presenter = presenter as UpdBeerTapDocumentPresenter
        }

        override fun providePresenter(
            delegated: UpdBeerTapDocumentFragment
        ): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<UpdBeerTapDocumentFragment>> {
        val items: MutableList<PresenterField<UpdBeerTapDocumentFragment>> = ArrayList(1)
        items.add(PresenterBinder())
        return items
    }
}
