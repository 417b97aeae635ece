/*
 * Lets Moxy attach a CatalogPresenter to CatalogFragment's single field tagged "presenter". The
 * presenter comes from the fragment's providePresenter and is assigned back through bind.
 */
package ru.altevel.mainmenu.presentation.menu.ui.fragment

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.altevel.mainmenu.presentation.menu.presenter.CatalogPresenter

class `CatalogFragment$$PresentersBinder` : moxy.PresenterBinder<CatalogFragment>() {

    inner class PresenterBinder : PresenterField<CatalogFragment>("presenter", null, CatalogPresenter::class.java) {
        override fun bind(target: CatalogFragment, presenter: MvpPresenter<*>?) {
            // A null presenter or one of another type makes this cast throw.
            target.presenter = presenter as CatalogPresenter
        }

        override fun providePresenter(catalogFragment: CatalogFragment): MvpPresenter<*>? {
            return catalogFragment.providePresenter()
        }
    }

    override fun getPresenterFields(): List<PresenterField<CatalogFragment>> {
        return mutableListOf<PresenterField<CatalogFragment>>(PresenterBinder())
    }
}
