/*
 * Connects SelectCategoryFragment to its Moxy presenter. getPresenterFields declares one field
 * named "presenter". Moxy obtains the instance through providePresenter, which hands the work to
 * the fragment's own factory method. bind then casts it to SelectCategoryPresenter and stores it
 * in the fragment.
 */
package ru.altevel.mainmenu.presentation.createProduct.ui.fragment

import java.util.ArrayList

import moxy.MvpPresenter
import moxy.presenter.PresenterField

import ru.altevel.mainmenu.presentation.createProduct.presenter.SelectCategoryPresenter

class `SelectCategoryFragment$$PresentersBinder` : moxy.PresenterBinder<SelectCategoryFragment>() {

    override fun getPresenterFields(): List<PresenterField<SelectCategoryFragment>> {
        // The capacity is 1 because exactly one presenter field is declared.
        val list = ArrayList<PresenterField<SelectCategoryFragment>>(1)
        list.add(PresenterBinder())
        return list
    }

    inner class PresenterBinder :
        PresenterField<SelectCategoryFragment>(
            "presenter",
            null,
            SelectCategoryPresenter::class.java
        ) {

        override fun bind(target: SelectCategoryFragment, presenter: MvpPresenter<*> ) {
            // The cast throws ClassCastException if a presenter of another type arrives.
            target.presenter = presenter as SelectCategoryPresenter
        }

        public override fun providePresenter(target: SelectCategoryFragment) = target.providePresenter()
    }
}
