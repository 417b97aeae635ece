/*
 * App component contract that hands out builders for the QR-code payment subcomponent.
 */
package ru.altevel.payment.di.qrcode

import ru.altevel.base.di.BaseAppComponent

interface PaymentQrCodeAppComponent : BaseAppComponent {
    fun addPaymentQrCodeComponent(): PaymentQrCodeComponent.Builder
}
