/*
 * The app component must implement this interface so the feature can create its subcomponent.
 */
package com.altevel.beertap.di

import ru.altevel.base.di.BaseAppComponent

interface BeerTapAppComponent : BaseAppComponent {

    fun addBeerTapComponent(module: BeerTapModule): BeerTapComponent

}
