/*
 * Lets the app component open the AtolPay payment subcomponent through its builder.
 */
package ru.altevel.payment.di.atolpay

interface PaymentAtolPayAppComponent {
    fun addPaymentAtolPayComponent(): PaymentAtolPayComponent.Builder
}
