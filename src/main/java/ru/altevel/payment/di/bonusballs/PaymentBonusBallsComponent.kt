/*
 * Dagger subcomponent that injects the bonus-balls fragment; it has no bound inputs, so the parent
 * creates it directly.
 */
package ru.altevel.payment.di.bonusballs

import dagger.Subcomponent
import ru.altevel.payment.presentation.ui.fragment.PayFlowBonusBallsFragment

@PaymentBonusBallsScope
@Subcomponent(modules = [PaymentBonusBallsModule::class])
interface PaymentBonusBallsComponent {
    fun inject(fragment: PayFlowBonusBallsFragment)
}
