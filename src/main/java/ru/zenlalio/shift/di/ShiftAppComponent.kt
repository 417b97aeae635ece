/*
 * Application component that creates the shift subcomponent from a ShiftModule.
 */
package ru.zenlalio.shift.di

import ru.altevel.base.di.BaseAppComponent

interface ShiftAppComponent : BaseAppComponent {

    fun addShiftComponent(module: ShiftModule): ShiftComponent

}
