/*
 * Builds the beer tap subcomponent lazily, caches it in the implementer's field and reuses it
 * until releaseBeerTapComponent clears it. The next access then builds a fresh one.
 */
package com.altevel.beertap.di

import ru.altevel.base.di.BaseDependencyProvider

interface BeerTapDependencyProvider : BaseDependencyProvider {

    var beerTapComponentField: BeerTapComponent?
    val beerTapComponent: BeerTapComponent
        get() {
            if (beerTapComponentField == null) beerTapComponentField =
                castedAppComponent().addBeerTapComponent(BeerTapModule())
            return beerTapComponentField!!
        }

    fun releaseBeerTapComponent() {
        beerTapComponentField = null
    }

    private fun castedAppComponent(): BeerTapAppComponent {
        // Throws ClassCastException if appComponent does not implement BeerTapAppComponent.
        return appComponent as BeerTapAppComponent
    }

}
