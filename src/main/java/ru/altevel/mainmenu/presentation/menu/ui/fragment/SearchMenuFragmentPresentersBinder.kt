/*
 * Lets Moxy attach a SearchMenuPresenter to SearchMenuFragment's single field tagged "presenter".
 * The presenter is created by the fragment's providePresenter and assigned back through bind.
 */
package ru.altevel.mainmenu.presentation.menu.ui.fragment

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.altevel.mainmenu.presentation.menu.presenter.SearchMenuPresenter

class `SearchMenuFragment$$PresentersBinder` : moxy.PresenterBinder<SearchMenuFragment>() {

    inner class PresenterBinder : PresenterField<SearchMenuFragment>("presenter", null, SearchMenuPresenter::class.java) {
        override fun bind(target: SearchMenuFragment, presenter: MvpPresenter<*>?) {
            // A null presenter or one of another type makes this cast throw.
            target.presenter = presenter as SearchMenuPresenter
        }

        override fun providePresenter(itemsFragment: SearchMenuFragment): MvpPresenter<*>? {
            return itemsFragment.providePresenter()
        }
    }

    /**
     * Returns the fragment's only presenter field.
     */
    override fun getPresenterFields(): MutableList<PresenterField<SearchMenuFragment>> {
        return mutableListOf<PresenterField<SearchMenuFragment>>(PresenterBinder())
    }
}
