/*
 * Keeps one operation-done subcomponent in paymentOperationDoneComponentField. It is built from
 * the app component with a sum and a script on the first request and cleared on release.
 */
package ru.altevel.payment.di.operationdone

import java.math.BigDecimal
import ru.altevel.base.di.BaseDependencyProvider
import ru.altevel.payment.presentation.model.PaymentScriptPresentationModel

interface PaymentOperationDoneDependencyProvider : BaseDependencyProvider {

    var paymentOperationDoneComponentField: PaymentOperationDoneComponent?

    fun getPaymentOperationDoneComponent(
        originalPaymentSum: BigDecimal,
        paymentScript: PaymentScriptPresentationModel,
    ): PaymentOperationDoneComponent {
        // While a component is stored, both arguments are ignored, so call
        // releasePaymentOperationDoneComponent before asking for one with different values.
        return paymentOperationDoneComponentField ?: getCastedAppComponent()
            .addPaymentOperationDoneComponent()
            .originalPaymentSum(originalPaymentSum)
            .paymentScript(paymentScript)
            .build()
            .also { paymentOperationDoneComponentField = it }
    }

    fun releasePaymentOperationDoneComponent() {
        paymentOperationDoneComponentField = null
    }

    private fun getCastedAppComponent(): PaymentOperationDoneAppComponent {
        // Throws ClassCastException unless appComponent implements
        // PaymentOperationDoneAppComponent.
        return appComponent as PaymentOperationDoneAppComponent
    }

}
