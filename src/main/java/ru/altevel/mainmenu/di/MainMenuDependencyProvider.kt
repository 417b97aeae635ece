/*
 * Lazily creates and caches the main menu subcomponent in an implementor-held field, and releases
 * it by clearing that field.
 */
package ru.altevel.mainmenu.di

import ru.altevel.base.di.BaseDependencyProvider

interface MainMenuDependencyProvider : BaseDependencyProvider {

    /**
     * A null field means nothing is cached, so a fresh subcomponent is built and stored; the next
     * call returns that same instance.
     */
    fun getMainMenuComponent() = mainMenuComponentField ?: castedAppComponent
        .addMainMenuComponent(MainMenuModule())
        .also { mainMenuComponentField = it }

    fun releaseMainMenuComponent() {
        mainMenuComponentField = null
    }

    @Suppress("PropertyName")
    var mainMenuComponentField: MainMenuComponent?

    private val castedAppComponent get() = appComponent as MainMenuAppComponent
}
