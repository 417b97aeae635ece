/*
 * Connects CreateProductFragment to its Moxy presenter. Moxy reads getPresenterFields to learn
 * that there is one presenter field, named "presenter". It gets the instance through
 * providePresenter, which hands the work to the fragment's own factory method. Then it passes the
 * instance to bind, which stores it in the fragment's presenter property.
 */
package ru.altevel.mainmenu.presentation.createProduct.ui.fragment

import java.util.ArrayList

import moxy.MvpPresenter
import moxy.presenter.PresenterField

import ru.altevel.mainmenu.presentation.createProduct.presenter.CreateProductPresenter

class `CreateProductFragment$$PresentersBinder` : moxy.PresenterBinder<CreateProductFragment>() {

    override fun getPresenterFields(): List<PresenterField<CreateProductFragment>> {
        // The capacity is 1 because exactly one presenter field is declared.
        val list = ArrayList<PresenterField<CreateProductFragment>>(1)
        list.add(PresenterBinder())
        return list
    }

    inner class PresenterBinder :
        PresenterField<CreateProductFragment>(
            "presenter",
            null,
            CreateProductPresenter::class.java
        ) {

        override fun bind(target: CreateProductFragment, presenter: MvpPresenter<*> ) {
            // The cast throws ClassCastException if any presenter other than a
            // CreateProductPresenter arrives.
            target.presenter = presenter as CreateProductPresenter
        }

        public override fun providePresenter(target: CreateProductFragment) = target.providePresenter()
    }
}
