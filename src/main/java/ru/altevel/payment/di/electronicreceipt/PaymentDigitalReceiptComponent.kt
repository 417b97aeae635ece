/*
 * Dagger subcomponent that injects DigitalReceiptFragment, scoped by PaymentDigitalReceiptScope.
 */
package ru.altevel.payment.di.electronicreceipt

import dagger.BindsInstance
import dagger.Subcomponent
import ru.altevel.payment.domain.model.ElectronicReceiptVM
import ru.altevel.payment.presentation.ui.fragment.DigitalReceiptFragment

@PaymentDigitalReceiptScope
@Subcomponent(modules = [PaymentDigitalReceiptModule::class])
interface PaymentDigitalReceiptComponent {

    fun inject(fragment: DigitalReceiptFragment)

    @Subcomponent.Builder
    interface Builder {
        fun build(): PaymentDigitalReceiptComponent

        // Binds the given ElectronicReceiptVM so the fragment can inject it, and Dagger's build
        // fails if this was never called.
        @BindsInstance
        fun receipt(changePaymentSum: ElectronicReceiptVM): Builder
    }

}
