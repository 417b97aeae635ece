/*
 * Tells Moxy how to reach the single presenter of AssistanceMenuFragment. The one field listed
 * asks the fragment to create the presenter. Its bind method writes the presenter Moxy keeps into
 * fragment.presenter.
 */
package ru.altevel.support.presentation.ui.fragment

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.altevel.support.presentation.presenter.AssistanceMenuPresenter

/**
 * Connects the presenter field of AssistanceMenuFragment to Moxy.
 */
class `AssistanceMenuFragment$$PresentersBinder` : moxy.PresenterBinder<AssistanceMenuFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<AssistanceMenuFragment>> {
        // Lists one field, since the fragment has a single presenter; each call returns a new list
        // holding a new field object.
        return mutableListOf(PresenterBinder())
    }

    /**
     * The name presenter refers to the fragment property that bind writes.
     */
    inner class PresenterBinder : PresenterField<AssistanceMenuFragment>("presenter",
        null, AssistanceMenuPresenter::class.java) {

        /**
         * Moxy assigns the presenter it holds, which can differ from the freshly injected one.
         */
        override fun bind(fragment: AssistanceMenuFragment, presenter: MvpPresenter<*>) {
            fragment.presenter = presenter as AssistanceMenuPresenter
        }

        override fun providePresenter(fragment: AssistanceMenuFragment): MvpPresenter<*> {
            // Creation goes through the fragment, so Dagger injection happens first.
            return fragment.providePresenter()
        }
    }
}
