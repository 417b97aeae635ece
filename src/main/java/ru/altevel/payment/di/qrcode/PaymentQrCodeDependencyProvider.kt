/*
 * Lazily builds the QR-code subcomponent from appComponent cast to PaymentQrCodeAppComponent and
 * caches it in paymentQrCodeComponentField. releasePaymentQrCodeComponent clears the cache, so the
 * next call builds a new component.
 */
package ru.altevel.payment.di.qrcode

import java.math.BigDecimal

import ru.altevel.base.di.BaseDependencyProvider
import ru.altevel.payment.presentation.model.PaymentScriptPresentationModel

interface PaymentQrCodeDependencyProvider : BaseDependencyProvider {
    var paymentQrCodeComponentField: PaymentQrCodeComponent?

    fun getPaymentQrCodeComponent(
        originalPaymentSum: BigDecimal,
        paymentScript: PaymentScriptPresentationModel
    ): PaymentQrCodeComponent {
        // The arguments only matter when nothing is cached; a later call with another sum or
        // script returns the earlier component until release.
        if (paymentQrCodeComponentField == null) {
            paymentQrCodeComponentField = getCastedAppComponent()
                .addPaymentQrCodeComponent()
                .originalPaymentSum(originalPaymentSum)
                .paymentScript(paymentScript)
                .build()
        }
        return paymentQrCodeComponentField!!
    }

    fun releasePaymentQrCodeComponent() {
        paymentQrCodeComponentField = null
    }

    private fun getCastedAppComponent(): PaymentQrCodeAppComponent {
        return appComponent as PaymentQrCodeAppComponent
    }
}
