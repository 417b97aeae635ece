/*
 * Keeps one cash-input subcomponent in paymentCashInputComponentField. It is built from the app
 * component on the first request and dropped on release.
 */
package ru.altevel.payment.di.cashinput

import ru.altevel.base.di.BaseDependencyProvider
import ru.altevel.payment.presentation.model.PaymentScriptPresentationModel

interface PaymentCashInputDependencyProvider : BaseDependencyProvider {

    var paymentCashInputComponentField: PaymentCashInputComponent?

    fun getPaymentCashInputComponent(paymentScript: PaymentScriptPresentationModel): PaymentCashInputComponent {
        // A stored component is returned as it is, so a different paymentScript takes effect only
        // after releasePaymentCashInputComponent runs.
        return paymentCashInputComponentField ?: getCastedAppComponent()
            .addPaymentCashInputComponent()
            .paymentScript(paymentScript)
            .build()
            .also { paymentCashInputComponentField = it }
    }

    fun releasePaymentCashInputComponent() {
        paymentCashInputComponentField = null
    }

    private fun getCastedAppComponent(): PaymentCashInputAppComponent {
        // Throws ClassCastException unless appComponent implements PaymentCashInputAppComponent.
        return appComponent as PaymentCashInputAppComponent
    }

}
