/*
 * Dagger module that PaymentQrCodeComponent installs for QR-code payment.
 */
package ru.altevel.payment.di.qrcode

import dagger.Module

@Module
class PaymentQrCodeModule
