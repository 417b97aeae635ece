/*
 * Caches one bonus-balls subcomponent on the implementing holder, created from the app component
 * when the property is first read.
 */
package ru.altevel.payment.di.bonusballs

import ru.altevel.base.di.BaseDependencyProvider

interface PaymentBonusBallsDependencyProvider : BaseDependencyProvider {
    private val castedAppComponent
        get() = appComponent as PaymentBonusBallsAppComponent

    var paymentBonusBallsComponentField: PaymentBonusBallsComponent?

    val paymentBonusBallsComponent: PaymentBonusBallsComponent get() {
        if (paymentBonusBallsComponentField == null)
            paymentBonusBallsComponentField = castedAppComponent.addPaymentBonusBallsComponent()
        return paymentBonusBallsComponentField!!
    }

    /**
     * Clearing the cache means the next read builds a fresh subcomponent with new scoped
     * instances.
     */
    fun releasePaymentBonusBallsComponent() {
        paymentBonusBallsComponentField = null
    }
}
