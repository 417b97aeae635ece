/*
 * Tells the Moxy library how to supply and inject the one presenter of NewMenuFragment:
 * getPresenterFields returns a single field descriptor, whose providePresenter asks the fragment
 * to build the presenter and whose bind assigns it back to the fragment's presenter property.
 */
package ru.altevel.mainmenu.presentation.menu.ui.fragment

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.altevel.mainmenu.presentation.menu.presenter.NewMenuPresenter
import java.util.ArrayList

class `NewMenuFragment$$PresentersBinder` : moxy.PresenterBinder<NewMenuFragment>() {
    override fun getPresenterFields(): List<PresenterField<NewMenuFragment>> {
        // Capacity 1 matches the single field added below.
        val presenterBinders = ArrayList<PresenterField<NewMenuFragment>>(1)

        val presenterBinder = PresenterBinder()
        presenterBinders.add(presenterBinder)

        return presenterBinders
    }

    inner class PresenterBinder : PresenterField<NewMenuFragment>(
        "presenter",
        null,
        NewMenuPresenter::class.java
    ) {
        override fun bind(fragment: NewMenuFragment, presenter: MvpPresenter<*>) {
            // The cast relies on the presenter being the NewMenuPresenter type declared for this
            // field.
            fragment.presenter = presenter as NewMenuPresenter
        }

        override fun providePresenter(fragment: NewMenuFragment): MvpPresenter<*> {
            return fragment.providePresenter()
        }
    }
}
