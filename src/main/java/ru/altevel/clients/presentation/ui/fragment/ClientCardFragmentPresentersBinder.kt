/*
 * Links ClientCardFragment to its ClientCardPresenter through Moxy's binder API. The binder
 * exposes one presenter field: Moxy asks the fragment for an instance through providePresenter,
 * then bind stores that instance in the fragment's presenter property.
 */
package ru.altevel.clients.presentation.ui.fragment

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.altevel.clients.presentation.presenter.ClientCardPresenter

class `ClientCardFragment$$PresentersBinder` : moxy.PresenterBinder<ClientCardFragment>() {

    override fun getPresenterFields(): List<PresenterField<ClientCardFragment>> = listOf(PresenterBinder())

    inner class PresenterBinder : PresenterField<ClientCardFragment>(
        "presenter",
        null,
        ClientCardPresenter::class.java
    ) {

        override fun providePresenter(delegateTarget: ClientCardFragment): MvpPresenter<*> =
            delegateTarget.providePresenter()

        override fun bind(
            target: ClientCardFragment,
            presenter: MvpPresenter<*>
        ) {
            // The cast throws ClassCastException if anything other than a ClientCardPresenter is
            // passed in.
            target.presenter = presenter as ClientCardPresenter
        }
    }
}
