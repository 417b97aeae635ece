/*
 * Dagger subcomponent under AdvanceScope that injects AdvanceSumInputFragment; the app component
 * builds it from an AdvanceModule.
 */
package ru.altevel.order.di.advance

import dagger.Subcomponent

import ru.altevel.order.presentation.payment.advance.ui.fragment.AdvanceSumInputFragment

@Subcomponent(modules = [AdvanceModule::class])
@AdvanceScope
interface AdvanceComponent {
    fun inject(fragment: AdvanceSumInputFragment)
}
