/*
 * Lets the app component create a new main menu subcomponent from the module it is given.
 */
package ru.altevel.mainmenu.di

import ru.altevel.base.di.BaseAppComponent

interface MainMenuAppComponent : BaseAppComponent {

    fun addMainMenuComponent(module: MainMenuModule): MainMenuComponent
}
