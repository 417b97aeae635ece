/*
 * Caches one AtolPay subcomponent on the implementing holder, creating it from the app component
 * on first request and dropping it on release.
 */
package ru.altevel.payment.di.atolpay

import ru.altevel.base.di.BaseDependencyProvider
import ru.altevel.payment.presentation.model.PaymentScriptPresentationModel
import java.math.BigDecimal

interface PaymentAtolPayDependencyProvider : BaseDependencyProvider {
    private val castedAppComponent
        get() = appComponent as PaymentAtolPayAppComponent

    var paymentAtolPayComponentField: PaymentAtolPayComponent?

    fun getPaymentAtolPayComponent(originalPaymentSum: BigDecimal, paymentScript: PaymentScriptPresentationModel): PaymentAtolPayComponent {
        // Arguments only matter on the first call: later calls return the cached component with
        // its original sum and script until release.
        if (paymentAtolPayComponentField == null)
            paymentAtolPayComponentField = castedAppComponent.addPaymentAtolPayComponent()
                .paymentSum(originalPaymentSum)
                .paymentScript(paymentScript)
                .build()
        return paymentAtolPayComponentField!!
    }

    fun releasePaymentAtolPayComponent() {
        paymentAtolPayComponentField = null
    }
}
