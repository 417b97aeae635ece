/*
 * App component contract that creates the payment Dagger subcomponent.
 */
package ru.altevel.payment.di.payment

import ru.altevel.base.di.BaseAppComponent

interface PaymentAppComponent : BaseAppComponent {
    fun addPaymentComponent(): PaymentComponent
}
