/*
 * Lets the app component create the bonus-balls subcomponent directly, with no inputs.
 */
package ru.altevel.payment.di.bonusballs

interface PaymentBonusBallsAppComponent {
    fun addPaymentBonusBallsComponent(): PaymentBonusBallsComponent
}
