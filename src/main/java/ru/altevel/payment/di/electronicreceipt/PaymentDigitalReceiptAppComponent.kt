/*
 * Lets the app component hand out the digital-receipt subcomponent builder.
 */
package ru.altevel.payment.di.electronicreceipt

interface PaymentDigitalReceiptAppComponent {

    fun addPaymentDigitalReceiptComponent(): PaymentDigitalReceiptComponent.Builder

}
