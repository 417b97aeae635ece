/*
 * Dagger subcomponent under ShiftScope that injects dependencies into the open-shift and
 * close-shift fragments.
 */
package ru.zenlalio.shift.di

import dagger.Subcomponent

import ru.zenlalio.shift.presentation.ui.fragment.CloseShiftFragment
import ru.zenlalio.shift.presentation.ui.fragment.OpenShiftFragment

@ShiftScope
@Subcomponent(modules = [ShiftModule::class])
interface ShiftComponent {

    fun inject(fragment: OpenShiftFragment)

    fun inject(fragment: CloseShiftFragment)

}
