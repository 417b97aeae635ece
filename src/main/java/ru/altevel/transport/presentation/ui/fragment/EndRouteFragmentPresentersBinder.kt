/*
 * Registers EndRouteFragment's single presenter field with Moxy. Moxy creates the presenter by
 * calling the fragment's providePresenter, then attaches it by assigning it to the fragment's
 * presenter property.
 */
package ru.altevel.transport.presentation.ui.fragment

import java.util.ArrayList
import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.altevel.transport.presentation.presenter.EndRoutePresenter

class `EndRouteFragment$$PresentersBinder` : moxy.PresenterBinder<EndRouteFragment>() {
    inner class PresenterBinder : PresenterField<EndRouteFragment>(
        "presenter",
        null,
        EndRoutePresenter::class.java
    ) {
        override fun bind(target: EndRouteFragment, presenter: MvpPresenter<*>?) {
            // Throws ClassCastException if Moxy passes anything but an EndRoutePresenter.
            target.presenter = presenter as EndRoutePresenter
        }

        override fun providePresenter(target: EndRouteFragment): MvpPresenter<*> {
            return target.providePresenter()
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<in EndRouteFragment>> {
        // A capacity of 1 matches the single presenter field added below.
        val list = ArrayList<PresenterField<in EndRouteFragment>>(1)
        list.add(PresenterBinder())
        return list
    }
}
