/*
 * Lets the app component open the cash-done subcomponent through its builder.
 */
package ru.altevel.payment.di.cashdone

interface PaymentCashDoneAppComponent {
    fun addPaymentCashDoneComponent(): PaymentCashDoneComponent.Builder
}
