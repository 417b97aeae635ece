/*
 * Binds the fragment's presenterPaymentInput field for Moxy. getPresenterFields returns a single
 * field descriptor. Its providePresenter asks the fragment for its injected presenter, and its
 * bind writes the presenter Moxy keeps back into the field.
 */
package ru.altevel.order.presentation.payment.installment.ui.fragment

import java.util.ArrayList

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

import ru.altevel.order.presentation.payment.installment.presenter.InstallmentPaymentInputAmountPresenter

class `InstallmentAmountDialogFragment$$PresentersBinder` : PresenterBinder<InstallmentAmountDialogFragment>() {

    override fun getPresenterFields(): List<PresenterField<InstallmentAmountDialogFragment>> = ArrayList<PresenterField<InstallmentAmountDialogFragment>>(1).apply {
        add(PresenterPaymentInputBinder())
    }

    /**
     * The descriptor is keyed by the field name "presenterPaymentInput" and by the
     * InstallmentPaymentInputAmountPresenter class.
     */
    inner class PresenterPaymentInputBinder : PresenterField<InstallmentAmountDialogFragment>(
            "presenterPaymentInput",
            null,
            InstallmentPaymentInputAmountPresenter::class.java
    ) {

        override fun bind(fragment: InstallmentAmountDialogFragment, presenter: MvpPresenter<*>?) {
            // Throws ClassCastException if the presenter is of another class, and also if it is
            // null, because the target type is non-null.
            fragment.presenterPaymentInput = presenter as InstallmentPaymentInputAmountPresenter
        }

        override fun providePresenter(fragment: InstallmentAmountDialogFragment): MvpPresenter<*> {
            return fragment.providePresenter()
        }

    }

}
