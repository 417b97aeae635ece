/*
 * Dagger subcomponent that injects the three discount fragments and shares LoyaltyScope objects
 * for as long as it lives.
 */
package ru.altevel.loyalty.di

import dagger.Subcomponent
import ru.altevel.loyalty.presentation.ui.fragment.AddDiscountFragment
import ru.altevel.loyalty.presentation.ui.fragment.LoyaltyItemManualDiscountFragment
import ru.altevel.loyalty.presentation.ui.fragment.LoyaltyManualDiscountDialogFragment

/**
 * Компонент DI для экранов скидок
 */
@Subcomponent(modules = [(LoyaltyModule::class)])
@LoyaltyScope
interface LoyaltyComponent {

    /**
     * Each fragment must call its own inject overload before it reads any injected field.
     */
    fun inject(addDiscountFragment: AddDiscountFragment)

    fun inject(loyaltyItemManualDiscountFragment: LoyaltyItemManualDiscountFragment)

    fun inject(loyaltyManualDiscountDialogFragment: LoyaltyManualDiscountDialogFragment)

}
