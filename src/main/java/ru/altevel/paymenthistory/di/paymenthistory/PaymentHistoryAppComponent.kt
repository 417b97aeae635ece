/*
 * App component contract that can create the payment-history subcomponent on demand.
 */
package ru.altevel.paymenthistory.di.paymenthistory

import ru.altevel.base.di.BaseAppComponent

interface PaymentHistoryAppComponent : BaseAppComponent {

    fun addPaymentHistoryComponent(): PaymentHistoryComponent

}
