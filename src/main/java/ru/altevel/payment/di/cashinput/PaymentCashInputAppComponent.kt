/*
 * Lets the app component hand out the cash-input subcomponent builder.
 */
package ru.altevel.payment.di.cashinput

interface PaymentCashInputAppComponent {

    fun addPaymentCashInputComponent(): PaymentCashInputComponent.Builder

}
