/*
 * Caches one cash-done subcomponent on the implementing holder, building it from the app component
 * on first request and clearing it on release.
 */
package ru.altevel.payment.di.cashdone

import ru.altevel.base.di.BaseDependencyProvider
import ru.altevel.payment.presentation.model.PaymentScriptPresentationModel
import java.math.BigDecimal

interface PaymentCashDoneDependencyProvider : BaseDependencyProvider {
    private val castedAppComponent
        get() = appComponent as PaymentCashDoneAppComponent

    var paymentCashDoneComponentField: PaymentCashDoneComponent?

    fun getPaymentCashDoneComponent(
        originalPaymentSum: BigDecimal,
        changePaymentSum: BigDecimal,
        paymentScript: PaymentScriptPresentationModel
    ): PaymentCashDoneComponent {
        // The builder calls can come in any order, but all three values must be set before build;
        // later calls ignore their arguments and return the cached component.
        if (paymentCashDoneComponentField == null) {
            paymentCashDoneComponentField = castedAppComponent.addPaymentCashDoneComponent()
                .originalPaymentSum(originalPaymentSum)
                .paymentScript(paymentScript)
                .changePaymentSum(changePaymentSum)
                .build()
        }
        return paymentCashDoneComponentField!!
    }

    /**
     * The next get rebuilds the subcomponent with the new values.
     */
    fun releasePaymentCashDoneComponent() {
        paymentCashDoneComponentField = null
    }
}
