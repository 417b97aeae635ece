/*
 * Binds the fragment's single presenter field for Moxy: providePresenter delegates to the
 * fragment's own providePresenter, and bind stores the created presenter back into the fragment.
 */
package ru.altevel.payment.presentation.ui.fragment

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.altevel.payment.presentation.presenter.PayFlowCardPresenter

class `PayFlowCardFragment$$PresentersBinder` : moxy.PresenterBinder<PayFlowCardFragment>() {

	override fun getPresenterFields(): MutableList<PresenterField<PayFlowCardFragment>> =
		mutableListOf(PresenterBinder())

	inner class PresenterBinder : PresenterField<PayFlowCardFragment>(
		"presenter",
		null,
		PayFlowCardPresenter::class.java,
	) {

		override fun bind(target: PayFlowCardFragment, presenter: MvpPresenter<*>) {
			// Throws ClassCastException if Moxy passes a presenter of any other type.
			target.presenter = presenter as PayFlowCardPresenter
		}

		override fun providePresenter(delegateTarget: PayFlowCardFragment): MvpPresenter<*> =
			delegateTarget.providePresenter()
	}
}
