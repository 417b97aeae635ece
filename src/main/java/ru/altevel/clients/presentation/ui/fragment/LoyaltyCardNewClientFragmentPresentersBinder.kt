/*
 * Tells Moxy how to attach ClientCardPresenter to the fragment's presenter field: a single binder
 * creates it through the fragment's providePresenter and assigns it back on bind.
 */
package ru.altevel.clients.presentation.ui.fragment

import moxy.MvpPresenter
import moxy.presenter.PresenterField

import ru.altevel.clients.presentation.presenter.ClientCardPresenter

class `LoyaltyCardNewClientFragment$$PresentersBinder` : moxy.PresenterBinder<LoyaltyCardNewClientFragment>() {
	override fun getPresenterFields() : MutableList<PresenterField<LoyaltyCardNewClientFragment>> {
		return mutableListOf(PresenterBinder())
	}

	inner class PresenterBinder : PresenterField<LoyaltyCardNewClientFragment>("presenter", null, ClientCardPresenter::class.java) {
		override fun bind(target : LoyaltyCardNewClientFragment, presenter : MvpPresenter<*>) {
			// The cast assumes the supplied presenter is a ClientCardPresenter and throws
			// otherwise.
			target.presenter = presenter as ClientCardPresenter
		}

		override fun providePresenter(delegateTarget : LoyaltyCardNewClientFragment) : MvpPresenter<*> {
			val presenter = delegateTarget.providePresenter()
			
			return presenter
		}
	}
}
