/*
 * Lets the app component create the choose-script subcomponent directly, with no builder.
 */
package ru.altevel.payment.di.choosescript

interface PaymentChooseScriptAppComponent {

    fun addPaymentChooseScriptComponent(): PaymentChooseScriptComponent

}
