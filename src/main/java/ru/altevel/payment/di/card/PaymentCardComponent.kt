/*
 * Dagger subcomponent for the card payment fragment, built with the payment sum and the payment
 * script bound as instances.
 */
package ru.altevel.payment.di.card

import dagger.BindsInstance
import dagger.Subcomponent
import ru.altevel.payment.presentation.model.PaymentScriptPresentationModel
import ru.altevel.payment.presentation.ui.fragment.PayFlowCardFragment
import java.math.BigDecimal

@PaymentCardScope
@Subcomponent(modules = [PaymentCardModule::class])
interface PaymentCardComponent {
    @Subcomponent.Builder
    interface Builder {
        fun build(): PaymentCardComponent

        @BindsInstance
        fun paymentSum(paymentSum: BigDecimal): Builder

        @BindsInstance
        fun paymentScript(paymentScript: PaymentScriptPresentationModel): Builder
    }

    /**
     * Fills the fragment's injected members from this subcomponent and from its parent's bindings.
     */
    fun inject(fragment: PayFlowCardFragment)
}
