/*
 * Connects the fragment's presenter field to Moxy. The returned list declares one field, named
 * presenter, of type RegistrationNewKassaPresenter. Creation goes through the fragment's
 * providePresenter, and bind writes the resulting instance back into that field.
 */
package ru.altevel.auth.presentation.ui.fragment

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.altevel.auth.presentation.presenter.RegistrationNewKassaPresenter

//<editor-fold desc="Generated">
class `RegistrationNewKassaFragment$$PresentersBinder` : moxy.PresenterBinder<RegistrationNewKassaFragment>() {
	override fun getPresenterFields(): List<PresenterField<RegistrationNewKassaFragment>> {
		return ArrayList<PresenterField<RegistrationNewKassaFragment>>(1).apply {
			add(PresenterBinder())
		}
	}

	inner class PresenterBinder : PresenterField<RegistrationNewKassaFragment>(
		"presenter",
		null,
		RegistrationNewKassaPresenter::class.java
	) {
		override fun bind(target: RegistrationNewKassaFragment, presenter: MvpPresenter<*>) {
			// The cast relies on Moxy passing back the instance that was created for this field.
			target.presenter = (presenter as RegistrationNewKassaPresenter)
		}

		override fun providePresenter(delegateTarget: RegistrationNewKassaFragment): MvpPresenter<*> {
			return delegateTarget.providePresenter()
		}

	}

}
//</editor-fold>
