/*
 * Declares the main menu subcomponent, scoped by MainMenuScope and built with MainMenuModule,
 * whose inject methods fill the injectable members of the listed fragments and activities.
 */
package ru.altevel.mainmenu.di

import dagger.Subcomponent
import ru.altevel.mainmenu.presentation.createProduct.ui.fragment.SelectNewItemTypeFragment
import ru.altevel.mainmenu.presentation.freePrice.ui.fragment.FreePriceFragment
import ru.altevel.mainmenu.presentation.menu.ui.activity.BaseMainMenuActivity
import ru.altevel.mainmenu.presentation.menu.ui.activity.SplashScreenAfterMigration
import ru.altevel.mainmenu.presentation.menu.ui.fragment.CatalogFragment
import ru.altevel.mainmenu.presentation.menu.ui.fragment.NewMenuFragment
import ru.altevel.mainmenu.presentation.menu.ui.fragment.SearchMenuFragment

/**
 * Any binding marked with MainMenuScope is held once per instance of this subcomponent, so it
 * lives as long as the provider keeps that instance cached.
 */
@MainMenuScope
@Subcomponent(modules = [ MainMenuModule::class ])
interface MainMenuComponent {
    fun inject(fragment: FreePriceFragment)
    fun inject(fragment: CatalogFragment)
    fun inject(fragment: NewMenuFragment)
    fun inject(fragment: SearchMenuFragment)

    fun inject(activity: BaseMainMenuActivity)
    fun inject(activity: SplashScreenAfterMigration)
    fun inject(activity: SelectNewItemTypeFragment)
}
