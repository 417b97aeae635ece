/*
 * Lazily builds the payment-history subcomponent from the app component and keeps it in a field
 * the implementer holds. After release, the next access builds a fresh one.
 */
package ru.altevel.paymenthistory.di.paymenthistory

import ru.altevel.base.di.BaseDependencyProvider

interface PaymentHistoryDependencyProvider : BaseDependencyProvider {

    var paymentHistoryComponentField: PaymentHistoryComponent?

    /**
     * Создаёт subcomponent при необходимости.
     */
    val paymentHistoryComponent: PaymentHistoryComponent get() {
        if (paymentHistoryComponentField == null) {
            paymentHistoryComponentField = getCastedAppComponent().addPaymentHistoryComponent()
        }
        return paymentHistoryComponentField!!
    }

    fun releasePaymentHistoryComponent() {
        paymentHistoryComponentField = null
    }

    private fun getCastedAppComponent(): PaymentHistoryAppComponent {
        // Throws ClassCastException unless appComponent also implements
        // PaymentHistoryAppComponent.
        return appComponent as PaymentHistoryAppComponent
    }

}
