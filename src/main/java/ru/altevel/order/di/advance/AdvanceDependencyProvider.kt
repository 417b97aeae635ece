/*
 * Lazily creates and caches the advance subcomponent. Repeated access shares one instance until
 * releaseAdvanceComponent clears the field, and the next access then builds a fresh one.
 */
package ru.altevel.order.di.advance

import ru.altevel.base.di.BaseDependencyProvider

interface AdvanceDependencyProvider : BaseDependencyProvider {

    var advanceComponentField: AdvanceComponent?

    val advanceComponent: AdvanceComponent
        get() {
            if (advanceComponentField == null) {
                advanceComponentField = castedAppComponent.addAdvanceComponent(AdvanceModule())
            }
            return advanceComponentField!!
        }

    fun releaseAdvanceComponent() {
        advanceComponentField = null
    }

    /**
     * Throws ClassCastException if appComponent does not implement AdvanceAppComponent.
     */
    private val castedAppComponent: AdvanceAppComponent
        get() = appComponent as AdvanceAppComponent
}
