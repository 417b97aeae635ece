/*
 * Lazily builds the settings subcomponent from the app component, caches it in
 * settingsComponentField, and drops it on release so the next access builds a new one. If
 * appComponent does not implement SettingsAppComponent, the cast throws ClassCastException.
 */
package ru.altevel.settings.di

import ru.altevel.base.di.BaseDependencyProvider

interface SettingsDependencyProvider : BaseDependencyProvider {

    var settingsComponentField: SettingsComponent?
    val settingsComponent: SettingsComponent get() {
        if (settingsComponentField == null) {
            settingsComponentField = getCastedAppComponent().addSettingsComponent(
                SettingsModule()
            )
        }
        return settingsComponentField!!
    }

    fun releaseSettingsComponent() {
        this.settingsComponentField = null
    }

    private fun getCastedAppComponent(): SettingsAppComponent {
        return appComponent as SettingsAppComponent
    }
}
