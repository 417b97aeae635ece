/*
 * Lazily builds the support subcomponent through the app component and caches it in a field that
 * the implementer must store; releasing clears the cache, so the next access builds a fresh one.
 */
package ru.altevel.support.di

import ru.altevel.base.di.BaseDependencyProvider

interface SupportDependencyProvider : BaseDependencyProvider {

    val supportComponent: SupportComponent
        get() {
            if (supportComponentField == null) {
                supportComponentField = castedAppComponent.addSupportComponent(SupportModule())
            }
            return supportComponentField!!
        }
    var supportComponentField: SupportComponent?

    fun releaseSupportComponent() {
        supportComponentField = null
    }

    /**
     * Unchecked cast, so appComponent must implement SupportAppComponent or this throws.
     */
    private val castedAppComponent: SupportAppComponent
        get() = appComponent as SupportAppComponent

}
