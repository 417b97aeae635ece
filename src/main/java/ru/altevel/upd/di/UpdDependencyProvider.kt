package ru.altevel.upd.di

import ru.altevel.base.di.BaseDependencyProvider

interface UpdDependencyProvider : BaseDependencyProvider {

    /**
     * Throws ClassCastException if the app component doesn't implement UpdAppComponent.
     */
    private val castedAppComponent: UpdAppComponent
        get() = appComponent as UpdAppComponent

    /**
     * Holds the [UpdComponent] created by [getUpdComponent];
     * implementations provide the storage.
     */
    var updComponentField: UpdComponent?

    val updComponent: UpdComponent get() {
        // Reusing the stored component makes all UPD screens share the same scoped repository and
        // interactors.
        if (updComponentField == null) {
            updComponentField = castedAppComponent.addUpdComponent(UpdModule())
        }

        return updComponentField!!
    }

    /**
     * Drops the stored [UpdComponent], so the next [getUpdComponent] call creates a new one.
     */
    fun releaseUpdComponent() {
        // The next call builds fresh scoped objects; anything injected earlier keeps the old ones.
        updComponentField = null
    }
}
