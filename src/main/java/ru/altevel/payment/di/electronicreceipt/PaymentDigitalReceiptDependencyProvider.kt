/*
 * Keeps one digital-receipt subcomponent in paymentDigitalReceiptComponentField. It is built from
 * the app component with a receipt on the first request and cleared on release.
 */
package ru.altevel.payment.di.electronicreceipt

import ru.altevel.base.di.BaseDependencyProvider
import ru.altevel.payment.domain.model.ElectronicReceiptVM

interface PaymentDigitalReceiptDependencyProvider : BaseDependencyProvider {

    var paymentDigitalReceiptComponentField: PaymentDigitalReceiptComponent?

    fun getPaymentDigitalReceiptComponent(changePaymentSum: ElectronicReceiptVM): PaymentDigitalReceiptComponent {
        // A stored component wins, so a new receipt argument is ignored until
        // releasePaymentDigitalReceiptComponent runs.
        return paymentDigitalReceiptComponentField ?: getCastedAppComponent()
            .addPaymentDigitalReceiptComponent()
            .receipt(changePaymentSum)
            .build()
            .also { paymentDigitalReceiptComponentField = it }
    }

    fun releasePaymentDigitalReceiptComponent() {
        paymentDigitalReceiptComponentField = null
    }

    private fun getCastedAppComponent(): PaymentDigitalReceiptAppComponent {
        // Throws ClassCastException unless appComponent implements
        // PaymentDigitalReceiptAppComponent.
        return appComponent as PaymentDigitalReceiptAppComponent
    }

}
