/*
 * Moxy presenter binder for OperationDoneFragment. It lists one presenter field, which asks the
 * fragment to create the presenter and writes the result back into the fragment's presenter
 * property.
 */
package ru.altevel.payment.presentation.ui.fragment

import moxy.MvpPresenter
import moxy.presenter.PresenterField

import ru.altevel.payment.presentation.presenter.OperationDonePresenter

class `OperationDoneFragment$$PresentersBinder` : moxy.PresenterBinder<OperationDoneFragment>() {

	override fun getPresenterFields(): MutableList<PresenterField<OperationDoneFragment>> {
		val result: MutableList<PresenterField<OperationDoneFragment>> =
				java.util.ArrayList(1)
		result.add(PresenterBinder())
		return result
	}

	inner class PresenterBinder : PresenterField<OperationDoneFragment>(
			"presenter",
			 null,
			OperationDonePresenter::class.java
	) {

		/**
		 * The cast throws if Moxy supplies a presenter of another type.
		 */
		override fun bind(target: OperationDoneFragment, presenter: MvpPresenter<*>?) {
			target.presenter = presenter as OperationDonePresenter
		}

		/**
		 * Delegates to the fragment, so the DI component is built from its arguments.
		 */
		override fun providePresenter(target: OperationDoneFragment): MvpPresenter<*> {
			return target.providePresenter()
		}
	}
}
