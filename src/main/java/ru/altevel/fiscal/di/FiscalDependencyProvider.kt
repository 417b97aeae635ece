/*
 * Builds the fiscal subcomponent from the app component on first access and caches it in a field
 * until it is released.
 */
package ru.altevel.fiscal.di

import ru.altevel.base.di.BaseDependencyProvider

interface FiscalDependencyProvider : BaseDependencyProvider {

    val fiscalComponent: FiscalComponent get() {
        if (fiscalComponentField == null) {
            fiscalComponentField = getCastedAppComponent().addFiscalComponent(FiscalModule())
        }
        return fiscalComponentField!!
    }

    /**
     * Clearing the cache makes the next access build a fresh subcomponent.
     */
    fun releaseFiscalComponent() {
        fiscalComponentField = null
    }

    /**
     * The implementer supplies this storage, and null means nothing is cached. The app component
     * must implement FiscalAppComponent, or the cast throws.
     */
    var fiscalComponentField : FiscalComponent?

    private fun getCastedAppComponent(): FiscalAppComponent = appComponent as FiscalAppComponent

}
