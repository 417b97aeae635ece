/*
 * Tells Moxy how to create and attach FreePriceFragment's presenter. getPresenterFields returns
 * one field named "presenter" with a null tag and type NewFreePricePresenter. Moxy builds the
 * instance through providePresenter, which calls the fragment's annotated factory. bind then
 * assigns it to the fragment.
 */
package ru.altevel.mainmenu.presentation.freePrice.ui.fragment

import moxy.MvpPresenter
import moxy.presenter.PresenterField

import ru.altevel.mainmenu.presentation.freePrice.presenter.NewFreePricePresenter

class `FreePriceFragment$$PresentersBinder` : moxy.PresenterBinder<FreePriceFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<FreePriceFragment>> {
        val presenterBinders: MutableList<PresenterField<FreePriceFragment>> = ArrayList(1)

        var presenterField: PresenterField<FreePriceFragment>

        presenterField = PresenterBinder()
        presenterBinders.add(presenterField)

        return presenterBinders
    }

    inner class PresenterBinder : PresenterField<FreePriceFragment>(
        "presenter",
        null,
        NewFreePricePresenter::class.java
    ) {
        override fun bind(target: FreePriceFragment?, presenter: MvpPresenter<*>?) {
            // A null target throws NullPointerException, and a presenter of any other type throws
            // ClassCastException.
            target!!.presenter = presenter as NewFreePricePresenter
        }

        override fun providePresenter(delegated: FreePriceFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
