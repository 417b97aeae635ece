/*
 * Dagger subcomponent for the cash-done fragment, binding the original sum, the change sum and the
 * payment script.
 */
package ru.altevel.payment.di.cashdone

import dagger.BindsInstance
import dagger.Subcomponent
import ru.altevel.payment.presentation.model.PaymentScriptPresentationModel
import ru.altevel.payment.presentation.ui.fragment.PayFlowCashDoneFragment
import java.math.BigDecimal
import javax.inject.Named

@PaymentCashDoneScope
@Subcomponent(modules = [PaymentCashDoneModule::class])
interface PaymentCashDoneComponent {
    @Subcomponent.Builder
    interface Builder {
        fun build(): PaymentCashDoneComponent

        /**
         * Both sums have the BigDecimal type, so the Named qualifiers keep them as separate
         * bindings, and injection sites must use the same names.
         */
        @BindsInstance
        fun originalPaymentSum(@Named(ORIGINAL_PAYMENT_SUM) originalPaymentSum: BigDecimal): Builder

        @BindsInstance
        fun changePaymentSum(@Named(CHANGE_PAYMENT_SUM) changePaymentSum: BigDecimal): Builder

        @BindsInstance
        fun paymentScript(paymentScript: PaymentScriptPresentationModel): Builder
    }

    fun inject(fragment: PayFlowCashDoneFragment)
}
