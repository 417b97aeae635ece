/*
 * Dagger subcomponent that injects PayFlowCashInputFragment, scoped by PaymentCashInputScope.
 */
package ru.altevel.payment.di.cashinput

import dagger.BindsInstance
import dagger.Subcomponent
import ru.altevel.payment.presentation.model.PaymentScriptPresentationModel
import ru.altevel.payment.presentation.ui.fragment.PayFlowCashInputFragment

@PaymentCashInputScope
@Subcomponent(modules = [PaymentCashInputModule::class])
interface PaymentCashInputComponent {

    fun inject(fragment: PayFlowCashInputFragment)

    @Subcomponent.Builder
    interface Builder {
        fun build(): PaymentCashInputComponent

        // The script passed here becomes injectable inside this subcomponent, and Dagger's build
        // fails if it was never set.
        @BindsInstance
        fun paymentScript(paymentScript: PaymentScriptPresentationModel): Builder
    }

}
