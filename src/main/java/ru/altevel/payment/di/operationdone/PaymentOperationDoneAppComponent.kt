/*
 * Lets the app component hand out the operation-done subcomponent builder.
 */
package ru.altevel.payment.di.operationdone

interface PaymentOperationDoneAppComponent {

    fun addPaymentOperationDoneComponent(): PaymentOperationDoneComponent.Builder

}
