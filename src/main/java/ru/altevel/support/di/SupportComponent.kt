/*
 * Dagger subcomponent using SupportModule and SupportScope; injects AssistanceMenuFragment.
 */
package ru.altevel.support.di

import dagger.Subcomponent
import ru.altevel.support.presentation.ui.fragment.AssistanceMenuFragment

@Subcomponent(modules = [SupportModule::class])
@SupportScope
interface SupportComponent {
    fun inject(f: AssistanceMenuFragment)
}
