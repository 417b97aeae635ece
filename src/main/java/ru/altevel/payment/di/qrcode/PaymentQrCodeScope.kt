/*
 * Dagger scope for the QR-code payment subcomponent, retained at runtime.
 */
package ru.altevel.payment.di.qrcode

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class PaymentQrCodeScope
