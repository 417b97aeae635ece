/*
 * Lazily builds the EGAIS subcomponent on first access and caches it in egaisComponentField;
 * releaseEgaisComponent clears the cache so the next access builds a new one.
 */
package ru.altevel.egais.di

import ru.altevel.base.di.BaseDependencyProvider

interface EgaisDependencyProvider : BaseDependencyProvider {

    var egaisComponentField: EgaisComponent?

    val egaisComponent: EgaisComponent get() {
        if (egaisComponentField == null) {

            egaisComponentField = getCastedAppComponent().addEgaisComponent(EgaisModule())
        }
        return egaisComponentField!!
    }

    fun releaseEgaisComponent() {
        egaisComponentField = null
    }

    /**
     * Throws ClassCastException if appComponent does not implement EgaisAppComponent.
     */
    private fun getCastedAppComponent() = appComponent as EgaisAppComponent

}
