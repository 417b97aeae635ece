package ru.zenlalio.shift.di

import ru.altevel.base.di.BaseDependencyProvider

interface ShiftDependencyProvider : BaseDependencyProvider {

    /**
     * Throws ClassCastException if appComponent does not implement ShiftAppComponent.
     */
    private val castedAppComponent: ShiftAppComponent
        get() = appComponent as ShiftAppComponent

    /**
     * Holds the created component instance between calls to [shiftComponent]
     */
    var shiftComponentField: ShiftComponent?

    val shiftComponent: ShiftComponent
        get() {
            // Built on first access and reused; after a release, the next access builds a fresh
            // one.
            if (shiftComponentField == null) shiftComponentField = castedAppComponent.addShiftComponent(ShiftModule())
            return shiftComponentField!!
        }

    /**
     * Releases the stored component instance
     */
    fun releaseShiftComponent() {
        shiftComponentField = null
    }

}
