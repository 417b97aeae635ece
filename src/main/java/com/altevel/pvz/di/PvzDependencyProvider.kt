/*
 * Lazily builds the PVZ subcomponent from the app component and caches it in pvzComponentField.
 * releasePvzComponent clears the cache, so the next access builds a fresh one.
 */
package com.altevel.pvz.di

import ru.altevel.base.di.BaseDependencyProvider

interface PvzDependencyProvider : BaseDependencyProvider {

    var pvzComponentField: PvzComponent?

    val pvzComponent: PvzComponent
        get() {
            if (pvzComponentField == null)
                pvzComponentField = castedAppComponent.addPvzComponent(PvzModule())
            return pvzComponentField!!
        }

    fun releasePvzComponent() {
        pvzComponentField = null
    }
    private val castedAppComponent: PvzAppComponent
        get() = appComponent as PvzAppComponent
}
