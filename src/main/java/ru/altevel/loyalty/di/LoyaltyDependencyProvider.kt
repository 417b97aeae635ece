/*
 * Lazily creates the LoyaltyComponent through the app component and caches it in
 * loyaltyComponentField. Releasing clears the cache, so the next access builds a new component
 * with fresh scoped objects.
 */
package ru.altevel.loyalty.di

import ru.altevel.base.di.BaseDependencyProvider

/**
 * Класс обеспечивающий использование компонента LoyaltyComponent
 */
interface LoyaltyDependencyProvider : BaseDependencyProvider {

    var loyaltyComponentField: LoyaltyComponent?

    fun releaseLoyaltyComponent() {
        loyaltyComponentField = null
    }

    val loyaltyComponent: LoyaltyComponent
        get() {
            if (loyaltyComponentField == null) {
                loyaltyComponentField = castedAppComponent.addLoyaltyComponent(LoyaltyModule())
            }
            return loyaltyComponentField!!
        }

    /**
     * Throws ClassCastException if appComponent does not implement LoyaltyAppComponent.
     */
    private val castedAppComponent: LoyaltyAppComponent
        get() = appComponent as LoyaltyAppComponent
}
