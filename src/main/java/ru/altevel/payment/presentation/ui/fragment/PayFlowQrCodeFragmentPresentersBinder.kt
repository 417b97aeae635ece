/*
 * Declares the fragment's one presenter field to Moxy, which calls providePresenter to obtain a
 * PayFlowQrCodePresenter from the fragment and then bind to store it in the fragment's presenter
 * property.
 */
package ru.altevel.payment.presentation.ui.fragment

import java.util.ArrayList

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

import ru.altevel.payment.presentation.presenter.PayFlowQrCodePresenter

class `PayFlowQrCodeFragment$$PresentersBinder` : PresenterBinder<PayFlowQrCodeFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<PayFlowQrCodeFragment>> {
        val presenters = ArrayList<PresenterField<PayFlowQrCodeFragment>>(1)

        presenters.add(
            object : PresenterField<PayFlowQrCodeFragment>(
                "presenter",
                null,
                PayFlowQrCodePresenter::class.java
            ) {
                override fun bind(
                    viewRef: PayFlowQrCodeFragment,
                    presenter: MvpPresenter<*>
                ) {
                    // The cast throws if a presenter of another class arrives; the field is
                    // declared with PayFlowQrCodePresenter, so that type is expected.
                    viewRef.presenter = presenter as PayFlowQrCodePresenter
                }

                // Creation is delegated to the fragment, which builds the presenter itself.
                override fun providePresenter(presenterView: PayFlowQrCodeFragment): MvpPresenter<*> =
                    presenterView.providePresenter()
            }
        )

        return presenters
    }
}
