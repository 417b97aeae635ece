/*
 * Lets Moxy create and attach ActivationPinFragment's presenter. The single field delegates
 * creation to the fragment's providePresenter and writes the result into its presenter property.
 */
package ru.altevel.auth.presentation.ui.fragment

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.altevel.auth.presentation.presenter.ActivationPinPresenter

class `ActivationPinFragment$$PresentersBinder` :
    moxy.PresenterBinder<ActivationPinFragment>() {

    public override fun getPresenterFields(): MutableList<PresenterField<ActivationPinFragment>> {
        val list = mutableListOf<PresenterField<ActivationPinFragment>>()
        // Only one field is registered, so "presenter" is the only presenter bound.
        list.add(
            PresenterBinder()
        )
        return list
    }

    inner class PresenterBinder : PresenterField<ActivationPinFragment>(
        "presenter",
        null,
        ActivationPinPresenter::class.java
    ) {

        override fun bind(target: ActivationPinFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as ActivationPinPresenter
        }

        override fun providePresenter(delegateTarget: ActivationPinFragment): MvpPresenter<*> {
            // The non-null assertion throws NullPointerException if the fragment returns null.
            return delegateTarget.providePresenter()!!
        }
    }
}
