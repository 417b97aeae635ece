/*
 * Dagger subcomponent for the QR-code payment screen that injects PayFlowQrCodeFragment. Its
 * builder binds the original payment sum and payment script as instances, so they are injectable
 * there.
 */
package ru.altevel.payment.di.qrcode

import dagger.BindsInstance
import dagger.Subcomponent

import java.math.BigDecimal

import ru.altevel.payment.presentation.model.PaymentScriptPresentationModel
import ru.altevel.payment.presentation.ui.fragment.PayFlowQrCodeFragment

@PaymentQrCodeScope
@Subcomponent(modules = [(PaymentQrCodeModule::class)])
interface PaymentQrCodeComponent {

    fun inject(fragment: PayFlowQrCodeFragment)

    /**
     * Dagger's generated builder requires both values to be set before build().
     */
    @Subcomponent.Builder
    interface Builder {
        @BindsInstance
        fun originalPaymentSum(originalPaymentSum: BigDecimal): Builder

        @BindsInstance
        fun paymentScript(paymentScript: PaymentScriptPresentationModel): Builder

        fun build(): PaymentQrCodeComponent
    }
}
