/*
 * Dagger subcomponent under OperationsScope that injects the three operations fragments, using the
 * empty module from this package.
 */
package ru.zenlalio.operations.di

import dagger.Subcomponent
import ru.zenlalio.operations.presentation.ui.fragment.OperationsCorrectionFragment
import ru.zenlalio.operations.presentation.ui.fragment.OperationsIncomeOutcomeFragment
import ru.zenlalio.operations.presentation.ui.fragment.OperationsMenuFragment

/**
 * Bindings marked OperationsScope are shared for as long as one instance of this component lives.
 */
@OperationsScope
@Subcomponent(modules = [OperationsModule::class])
interface OperationsComponent {
    fun inject(operationsMenuFragment: OperationsMenuFragment)
    fun inject(operationsMenuFragment: OperationsCorrectionFragment)
    fun inject(operationsMenuFragment: OperationsIncomeOutcomeFragment)
}
