/*
 * Lazily creates the PaymentComponent from appComponent cast to PaymentAppComponent and caches it
 * in paymentComponentField. Each read then returns that instance until releasePaymentComponent
 * clears the field.
 */
package ru.altevel.payment.di.payment

import ru.altevel.base.di.BaseDependencyProvider

interface PaymentDependencyProvider : BaseDependencyProvider {

    var paymentComponentField: PaymentComponent?

    val paymentComponent: PaymentComponent get() {
        if (paymentComponentField == null) {
            paymentComponentField = getCastedAppComponent().addPaymentComponent()
        }
        return paymentComponentField!!
    }

    fun releasePaymentComponent() {
        paymentComponentField = null
    }

    private fun getCastedAppComponent(): PaymentAppComponent {
        // Throws ClassCastException if appComponent does not implement PaymentAppComponent.
        return appComponent as PaymentAppComponent
    }
}
