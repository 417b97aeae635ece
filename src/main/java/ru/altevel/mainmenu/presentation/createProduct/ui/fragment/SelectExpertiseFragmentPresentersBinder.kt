/*
 * Links Moxy to the fragment's single presenter field, named "presenter". Moxy gets a new
 * presenter through the fragment's own providePresenter, and bind then writes the presenter Moxy
 * holds back into fragment.presenter.
 */
package ru.altevel.mainmenu.presentation.createProduct.ui.fragment

import java.util.ArrayList

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

import ru.altevel.mainmenu.presentation.createProduct.presenter.SelectExpertisePresenter

class `SelectExpertiseFragment$$PresentersBinder` : PresenterBinder<SelectExpertiseFragment>() {

    override fun getPresenterFields(): List<PresenterField<SelectExpertiseFragment>> {
        val list = ArrayList<PresenterField<SelectExpertiseFragment>>(1)
        list.add(PresenterBinder())
        return list
    }

    inner class PresenterBinder :
        PresenterField<SelectExpertiseFragment>("presenter", null, SelectExpertisePresenter::class.java) {
        override fun bind(fragment: SelectExpertiseFragment, presenter: MvpPresenter<*>) {
            // The cast throws if Moxy passes a presenter of any other type.
            fragment.presenter = presenter as SelectExpertisePresenter
        }

        override fun providePresenter(fragment: SelectExpertiseFragment): MvpPresenter<*> {
            return fragment.providePresenter()
        }
    }
}
