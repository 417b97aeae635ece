/*
 * Binds OpenRouteFragment to Moxy by hand. It declares one presenter field named presenter, with
 * no tag and of type OpenRoutePresenter. It gets the instance from the fragment's
 * providePresenter, which also runs the Dagger injection, and writes the bound presenter back into
 * the fragment's property.
 */
package ru.altevel.transport.presentation.ui.fragment

import moxy.MvpPresenter
import moxy.presenter.PresenterField

import ru.altevel.transport.presentation.presenter.OpenRoutePresenter

// Named after Moxy's generated binder naming scheme
@Suppress("ClassName")
class `OpenRouteFragment$$PresentersBinder` : moxy.PresenterBinder<OpenRouteFragment>() {

    override fun getPresenterFields() = mutableListOf<PresenterField<OpenRouteFragment>>().apply {
        add(PresenterBinder())
    }

    inner class PresenterBinder : PresenterField<OpenRouteFragment>(
        "presenter",
        null,
        OpenRoutePresenter::class.java
    ) {
        override fun bind(target: OpenRouteFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as OpenRoutePresenter
        }

        override fun providePresenter(delegateTarget: OpenRouteFragment): MvpPresenter<*> =
            delegateTarget.providePresenter()
    }

}
