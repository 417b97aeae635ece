/*
 * Caches one card payment subcomponent on the implementing holder, building it on first request
 * and clearing it on release.
 */
package ru.altevel.payment.di.card

import ru.altevel.base.di.BaseDependencyProvider
import ru.altevel.payment.presentation.model.PaymentScriptPresentationModel
import java.math.BigDecimal

interface PaymentCardDependencyProvider : BaseDependencyProvider {
    /**
     * Fails with ClassCastException if the app component does not implement
     * PaymentCardAppComponent.
     */
    private val castedAppComponent
        get() = appComponent as PaymentCardAppComponent

    var paymentCardComponentField: PaymentCardComponent?

    fun getPaymentCardComponent(
        originalPaymentSum: BigDecimal,
        paymentScript: PaymentScriptPresentationModel
    ): PaymentCardComponent {
        // Only the first call's sum and script are used; later calls return the cached component
        // until release.
        if (paymentCardComponentField == null) {
            paymentCardComponentField = castedAppComponent.addPaymentCardComponent()
                .paymentSum(originalPaymentSum)
                .paymentScript(paymentScript)
                .build()
        }
        return paymentCardComponentField!!
    }

    fun releasePaymentCardComponent() {
        paymentCardComponentField = null
    }
}
