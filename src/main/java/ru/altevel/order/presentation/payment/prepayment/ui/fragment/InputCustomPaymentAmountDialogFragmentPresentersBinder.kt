/*
 * Tells Moxy how to fill the dialog's one presenter field: it is tagged "presenter" with a null
 * presenter id and type InputPrepaymentAmountPresenter, and the dialog's own providePresenter
 * supplies the instance, so Moxy does not construct it.
 */
package ru.altevel.order.presentation.payment.prepayment.ui.fragment

import moxy.MvpPresenter
import moxy.presenter.PresenterField

import ru.altevel.order.presentation.payment.prepayment.presenter.InputPrepaymentAmountPresenter

class `InputCustomPaymentAmountDialogFragment$$PresentersBinder` : moxy.PresenterBinder<InputCustomPaymentAmountDialogFragment>() {
    override fun getPresenterFields() =
            mutableListOf<PresenterField<InputCustomPaymentAmountDialogFragment>>(
                PresenterBinder()
            )

    inner class PresenterBinder : PresenterField<InputCustomPaymentAmountDialogFragment>("presenter", null, InputPrepaymentAmountPresenter::class.java) {
        override fun bind(target: InputCustomPaymentAmountDialogFragment, presenter: MvpPresenter<*>?) {
            // The cast throws if the presenter is null or of another type, because the field is
            // non-null.
            target.presenter = presenter as InputPrepaymentAmountPresenter
        }

        override fun providePresenter(target: InputCustomPaymentAmountDialogFragment): MvpPresenter<*> =
                target.providePresenter()
    }
}
