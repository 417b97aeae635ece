/*
 * Application-level Dagger component that adds a factory for the settings subcomponent.
 */
package ru.altevel.settings.di

import ru.altevel.base.di.BaseAppComponent

interface SettingsAppComponent : BaseAppComponent {

    fun addSettingsComponent(supportModule: SettingsModule): SettingsComponent
}
