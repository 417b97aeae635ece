/*
 * Dagger subcomponent for the AtolPay fragment, built with the payment sum and the payment script
 * bound as instances.
 */
package ru.altevel.payment.di.atolpay

import dagger.BindsInstance
import dagger.Subcomponent
import ru.altevel.payment.presentation.model.PaymentScriptPresentationModel
import ru.altevel.payment.presentation.ui.fragment.AtolPayFragment
import java.math.BigDecimal

@PaymentAtolPayScope
@Subcomponent(modules = [PaymentAtolPayModule::class])
interface PaymentAtolPayComponent {
    /**
     * Both binders must be called before build, because Dagger requires every bound instance to be
     * set.
     */
    @Subcomponent.Builder
    interface Builder {
        fun build(): PaymentAtolPayComponent

        @BindsInstance
        fun paymentSum(paymentSum: BigDecimal): Builder

        @BindsInstance
        fun paymentScript(paymentScript: PaymentScriptPresentationModel): Builder
    }

    fun inject(fragment: AtolPayFragment)
}
