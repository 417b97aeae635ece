/*
 * Dagger subcomponent in EgaisScope, built from EgaisModule, that injects dependencies into
 * EgaisFragment.
 */
package ru.altevel.egais.di

import dagger.Subcomponent
import ru.altevel.egais.presentation.ui.fragment.EgaisFragment

@Subcomponent(
    modules = [
        EgaisModule::class
    ]
)
@EgaisScope
interface EgaisComponent{

    fun inject(fragment: EgaisFragment)
}
