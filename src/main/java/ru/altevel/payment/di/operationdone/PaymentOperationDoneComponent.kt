/*
 * Dagger subcomponent that injects OperationDoneFragment, scoped by PaymentOperationDoneScope.
 */
package ru.altevel.payment.di.operationdone

import dagger.BindsInstance
import dagger.Subcomponent
import java.math.BigDecimal
import ru.altevel.payment.presentation.model.PaymentScriptPresentationModel
import ru.altevel.payment.presentation.ui.fragment.OperationDoneFragment

@PaymentOperationDoneScope
@Subcomponent(modules = [PaymentOperationDoneModule::class])
interface PaymentOperationDoneComponent {

    fun inject(fragment: OperationDoneFragment)

    /**
     * The builder takes the original payment sum and the script, and its setters may be called in
     * either order.
     */
    @Subcomponent.Builder
    interface Builder {
        fun build(): PaymentOperationDoneComponent

        // Both bound values become injectable here, and Dagger's build fails if either setter was
        // skipped.
        @BindsInstance
        fun originalPaymentSum(originalPaymentSum: BigDecimal): Builder

        @BindsInstance
        fun paymentScript(paymentScript: PaymentScriptPresentationModel): Builder
    }

}
