/*
 * Lets the app component open the card payment subcomponent through its builder.
 */
package ru.altevel.payment.di.card

interface PaymentCardAppComponent {
    fun addPaymentCardComponent(): PaymentCardComponent.Builder
}
